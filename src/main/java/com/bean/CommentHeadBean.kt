/*
 * Data for a top-level comment: the commenter's details, content, createTime, like and reply
 * counts, and several Int fields such as whetherDoctor and hasAttention. It extends Entity and is
 * Serializable.
 */
package com.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommentHeadBean(
    var avatarUrl: String? = null,
    var commentId: String? = null,
    var commentatorId: String? = null,
    var commentatorName: String? = null,
    var content: String? = null,
    var createTime: Long = 0,
    var likeCount: Int = 0,
    var replyNumber: Int = 0,
    var sex: Int = 0,
    var tubeStageName: String? = null,
    var userStatus: Int = 0,
    var whetherDoctor: Int = 0,
    var whetherLoving: Int = 0,
    var hasAttention: Int = 0,
    ):Entity(),Serializable
