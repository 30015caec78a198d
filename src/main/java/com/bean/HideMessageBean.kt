/*
 * Carries conversation, user, status and creation-time fields as an Entity.
 */
package com.bean

class HideMessageBean: Entity() {
    var conversationId: String? = null
    var createTime: Long = 0
    var status = 0
    var userId: String? = null
}
