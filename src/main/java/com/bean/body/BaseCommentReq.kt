/*
 * Comment request data covering the video, parent comment, target user and hint.
 */
package com.bean.body

import com.bean.Entity

/**
 * Every field is nullable and defaults to null.
 */
class BaseCommentReq(
    var videoId: String? = null,
    var commentId: String? = null,
    var targetUserId: String? = null,
    var targetUserName: String? = null,
    var content: String? = null,
    var hint: String? = null,
): Entity()
