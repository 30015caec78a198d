/*
 * Serializable notification item with a numeric type, avatar URL, date text and content.
 */
package com.bean

import java.io.Serializable

class NotificationEntity(
    var type: Int = 0,
    var avatarUrl: String? = null,
    var date: String? = null,
    var content: String? = null
) : Entity(), Serializable
