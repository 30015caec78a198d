package com.android.jxr.video.event

import eventbus.BaseEvent

class OnCommentEvent(var isDelete: Boolean) : BaseEvent()
