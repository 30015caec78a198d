/*
 * A single operation history entry with its actor, referenced id and creation time.
 */
package com.bean

import app.image.DateUtils

class OperateHistoryRecord : Entity() {
    var actionType = 0

    var createTime: Long = 0

    var id: String? = null

    var refId: String? = null

    var title: String? = null

    var userId: String? = null

    var userName: String? = null

    /**
     * Formats createTime through DateUtils; an unset record passes 0.
     */
    fun time() = DateUtils.formatTime(createTime)
}
