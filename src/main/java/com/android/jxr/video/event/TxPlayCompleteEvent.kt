package com.android.jxr.video.event

import eventbus.BaseEvent

class TxPlayCompleteEvent() : BaseEvent()
