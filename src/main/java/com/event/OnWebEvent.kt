/*
 * BaseEvent subclass carrying only a mutable integer type, defaulting to zero.
 */
package com.event

import event.BaseEvent

class OnWebEvent(type: Int = 0) : BaseEvent() {
    var type = type
        set(value) {
            field = value
        }
}
