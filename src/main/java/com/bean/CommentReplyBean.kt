/*
 * Holds one reply to a comment: who replied, to whom, its text, time and like count, with the
 * liked state read through isLoving.
 */
package com.bean

import androidx.annotation.Keep

@Keep
data class CommentReplyBean
(
    var id: String? = null,
    var isAuthor: Int = 0,
    var isTargetUserAuthor: Int = 0,
    var likeCount: Int = 0,
    var replierId: String? = null,
    var replierName: String? = null,
    var replyContent: String? = null,
    var targetUserId: String? = null,
    var targetUserName: String? = null,
    var replierAvatar: String? = null,
    var replierTubeStageName: String? = null,
    var replyTime: Long = 0L,
    var whetherLoving: Int = 0,

    var isSelfReply: Int = 0,
) : Entity() {

    /**
     * 是否已经点赞
     */
    fun isLoving(): Boolean {
        // Only the value 1 means liked, so 0 or any other value reads as not liked.
        return this.whetherLoving == 1
    }
}
