/*
 * Mutable BaseEvent payload holding an index, two boolean flags, an image string, a hospital name
 * and a type.
 */
package com.event

import event.BaseEvent

class MainAppEvent(type: Int = 0) : BaseEvent() {
    var index = 0
    var status = false
    var userBackImg:String? = null
    var hospitalName:String? = null
    var joinHospital = false


    var type = type
        set(value) {
            field = value
        }

}
