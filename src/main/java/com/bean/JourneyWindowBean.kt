/*
 * Groups an integer type, text fields, a close-icon flag and an optional JourneyDataBean into one
 * mutable record.
 */
package com.bean

data class JourneyWindowBean(
    var type: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var contentList: List<String>? = null,
    var submit: String? = null,
    var isShowCloseIcon: Boolean = false,
    var journeyBean: JourneyDataBean? = null,
) : Entity()
