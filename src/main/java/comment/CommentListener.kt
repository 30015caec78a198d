/*
 * Callbacks from a comment list to its host: like and follow toggles, deleting a comment or reply,
 * sending a comment or reply, and turning a shadow on or off.
 */
package comment

import com.bean.body.BaseCommentReq

/**
 * 评论列表的操作回调
 */
interface CommentListener {
    fun onLoveChanged(whetherLoving: Boolean, isReply: Boolean, commentId: String?)

    fun onAttentionChanged(hasAttention: Boolean, adapterPosition: Int, commentatorId: String?)

    /**
     * 删除评论/回复
     */
    fun onReplyClick(id: String?, isReply: Boolean, position: Int)

    fun sendComment(comment: String, isReply: Boolean, data: BaseCommentReq)

    fun setShadow(isShadow: Boolean)
}
