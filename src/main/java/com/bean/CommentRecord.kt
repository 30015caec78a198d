/*
 * Holds one comment's data and its list of replies. Text fields are nullable and integer flags
 * default to zero; isLoving turns the whetherLoving flag into a Boolean.
 */
package com.bean

import androidx.annotation.Keep

@Keep
data class CommentRecord(
        var avatarUrl: String? = null,
        var commentId: String? = null,
        var commentReplyList: List<CommentReply>? = null,
        var commentatorId: String? = null,
        var commentatorName: String? = null,
        var content: String? = null,
        var createTime: Long = 0,
        var likeCount: Int = 0,
        var replyNumber: Int = 0,
        var sex: Int = 0,
        var tubeStageName: String? = null,
        var userStatus: Int = 0, // 0:正常，1:注销账号
        var whetherDoctor: Int = 0,
        var whetherLoving: Int = 0,
        var hasAttention: Int = 0, // 是否已关注,0:否，1:是
        var isSelfComment: Int = 0 //是否是自己的留言
):Entity() {
    /**
     * True only when whetherLoving is exactly 1; 0 or any other value gives false.
     */
    val isLoving: Boolean
        get() = whetherLoving == 1
}
