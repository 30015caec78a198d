package com.event

import h6.BaseEvent

class OnWebEvent(type: Int = 0) : BaseEvent() {
    var type = type
        set(value) {
            field = value
        }
}
