package com.android.jxr.journey.event

import base.BaseEvent

class OnJoyFinishEvent(var clickToPageNum: String? = null) : BaseEvent() {

}
