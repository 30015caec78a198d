/*
 * Opens the comment input window and keeps unsent text per target in an in-memory map. A reply is
 * keyed by comment id and target user, and a top-level comment by video id. A saved draft is
 * prefilled with the cursor at its end. Sending removes the draft; closing without sending stores
 * the text or removes it when empty; both paths turn the listener's shadow off.
 */
package request

import android.content.Context
import com.android.jxr.video.window.EmojiWindow
import com.bean.body.BaseCommentReq
import comment.CommentListener
import comment.CommitListener

/**
 * 打开评论 / 回复输入框；未发送的文字按评论对象保存为草稿，再次打开时继续编辑
 */
object CommentRequester {

    private val drafts = HashMap<String, String>()

    @JvmStatic
    fun send(context: Context?, isReply: Boolean = true, req: BaseCommentReq, listener: CommentListener) {
        // For example, commentId "c1" and targetUserId "u2" give "c1@u2"; a top-level comment with
        // a null videoId falls back to "", which all such comments share.
        val key = (if (isReply) req.commentId + "@" + req.targetUserId else req.videoId) ?: ""
        if (req.hint == null) {
            req.hint = req.targetUserName
        }
        val draft = drafts[key]
        // Delegation forwards every other CommentListener call to listener unchanged; only
        // sendComment is wrapped.
        val sender = object : CommentListener by listener {
            override fun sendComment(comment: String, isReply: Boolean, data: BaseCommentReq) {
                drafts.remove(key)
                listener.setShadow(false)
                listener.sendComment(comment, isReply, data)
            }
        }
        listener.setShadow(true)
        // The draft length puts the cursor at the end of the restored text, or at 0 when there is
        // no draft.
        EmojiWindow.show(context, isReply, draft, draft?.length ?: 0, req, sender, object : CommitListener {
            override fun onCommit(outside: Boolean, text: String, selection: Int) {
                if (text.isEmpty()) {
                    drafts.remove(key)
                } else {
                    drafts[key] = text
                }
                listener.setShadow(false)
            }
        })
    }
}
