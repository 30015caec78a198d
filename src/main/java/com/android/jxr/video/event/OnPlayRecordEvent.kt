package com.android.jxr.video.event

import eventbus.BaseEvent

class OnPlayRecordEvent() : BaseEvent()
