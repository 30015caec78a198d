/*
 * Event object that carries two optional strings, both null unless they are passed to the
 * constructor.
 */
package com.event

import event.BaseEvent

class JoinHospitalEvent(
    var userBackImg: String? = null,
    var hospitalName: String? = null
) : BaseEvent()
