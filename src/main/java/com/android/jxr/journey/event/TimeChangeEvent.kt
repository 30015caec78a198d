package com.android.jxr.journey.event

import base.BaseEvent

class TimeChangeEvent : BaseEvent() {

}
