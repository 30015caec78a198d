package com.android.jxr.video.event

import eventbus.BaseEvent

class OnCommentFinishEvent : BaseEvent()
