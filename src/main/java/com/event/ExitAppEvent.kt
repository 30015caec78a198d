/*
 * Event object that carries an index, a type code, two flags and two optional strings.
 */
package com.event

import event.BaseEvent

class ExitAppEvent : BaseEvent() {
    var index = 0
    var joinHospital = false
    var type = 0
    var status = false
    var userBackImg: String? = null
    var hospitalName: String? = null
}
