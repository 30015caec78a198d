package com.android.jxr.user.event

import event.BaseEvent

/**
 * 发布日记后通知 WebFragment 调用页面的 goToPublishPage
 */
class WebViewEvent(
    var sign: Int = 0,
    var id: String? = null,
    var type: Int = 0,
    var circleConfig: String? = null
) : BaseEvent()
