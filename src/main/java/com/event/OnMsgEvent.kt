/*
 * Event that carries an integer type, which defaults to zero, and two optional strings, which
 * default to null.
 */
package com.event

import event.BaseEvent

class OnMsgEvent(
    var type: Int = 0,
    var id: String? = null,
    var remark: String? = null
) : BaseEvent()
