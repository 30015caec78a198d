package com.bean

data class JourneyWindowBean(
    var popStyle: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var contents: MutableList<String>? = null,
    var buttonLabel: String? = null,
    var visibleClose: Boolean = false,
    var data: JourneyDataBean? = null,
) : Entity()
