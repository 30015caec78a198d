/*
 * Holds one reply under a comment and builds its display text. fromUser and toUser add the author
 * mark to the replier and target names when their flags are 1. content joins these names with
 * replyContent, using a short form or a "回复" form depending on isTargetUserAuthor.
 */
package com.bean

import androidx.annotation.Keep

/**
 * 评论回复内容
 */
@Keep
data class CommentReply(
                        /**
                         * 回复Id
                         */
                        var id: String? = null,
                        /**
                         * 回复者是否为作者(1:是，0:否)
                         */
                        var isAuthor: Int = 0,
                        /**
                         * 目标用户是否为作者
                         */
                        var isTargetUserAuthor: Int = 0,
                        /**
                         * 点赞数
                         */
                        var likeCount: Int = 0,
                        /**
                         * 回复者Id
                         */
                        var replierId: String? = null,
                        /**
                         * 回复者名称
                         */
                        var replierName: String? = null,
                        /**
                         * 回复内容
                         */
                        var replyContent: String? = null,
                        /**
                         * 回复目标用户Id
                         */
                        var targetUserId: String? = null,
                        /**
                         * 回复目标用户名称
                         */
                        var targetUserName: String? = null
):Entity(){
    fun fromUser(): String? {
        // A null replierName with isAuthor 1 gives the text "null(作者)"; otherwise the name passes
        // through unchanged and may be null.
        return if (isAuthor == 1) "$replierName(作者)" else replierName
    }

    fun toUser(): String? {
        return if (isTargetUserAuthor == 1) "$targetUserName(作者)" else targetUserName
    }

    /**
     * 回复人姓名: 回复内容（目标用户非作者时为"回复人回复被回复人:回复内容"）
     */
    val content: String
        get() = if (isTargetUserAuthor == 1) {
            // The target name is left out when the target is the author: replier A with isAuthor 1
            // and replyContent hi gives "A(作者)：hi".
            fromUser().toString() + "：" + replyContent
        } else {
            // For example, A replying to B with hi gives "A回复B:hi"; a null name or content is
            // written as "null".
            fromUser().toString() + "回复" + toUser() + ":" + replyContent
        }
}
