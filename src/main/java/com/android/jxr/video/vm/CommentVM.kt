/*
 * Backs a video comment panel: it loads a video's top-level comments or the replies under one root
 * comment, posts comments and replies, deletes either after a confirm dialog, and toggles likes
 * and follows. Each action is one video-service call, passed through the shared RxTransformer and
 * auto-disposal, whose outcome goes back to the screen through ViewCallback or a toast. videoId,
 * rootCommentId and headComment are read straight from the fields, so callers must set them before
 * the load, reply, like or follow actions that use them. As a CommentListener it also receives
 * send, delete, like and follow events from the input dialog and the list.
 */
package com.android.jxr.video.vm

import android.content.Context
import android.view.View
import event.RxBus
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.video.event.OnCommentEvent
import com.bean.CommentBean
import com.bean.CommentHeadBean
import com.bean.CommentReplyBean
import com.bean.Entity
import com.bean.body.BaseCommentReq
import com.bean.body.CommentReplyReq
import com.bean.body.CommentReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.util.ClickDebouncer
import request.CommentRequester
import dialog.DialogHelper
import comment.CommentListener
import app.image.Logger
import glide.api.RxTransformer

class CommentVM(context: Context?, private val mNavigator: ViewCallback) : BaseViewModel(
    context
), CommentListener {
    var videoId: String? = null
    var rootCommentId: String? = null
    /**
     * Read by onReplyClick, loadReplies and both follow callbacks; as lateinit, touching it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var headComment: CommentHeadBean
    /**
     * isLoved and loveCount describe the root comment's like state and are changed only by the
     * mChanging branch of loveComment or unloveComment.
     */
    var isLoved = false
    var loveCount = 0
    /**
     * Set to true only by onLikeClick and cleared only in the comment like or unlike success
     * branches; it tells a header like-button tap apart from a like coming from the list.
     */
    var mChanging = false
    private fun showError(message: String) {
        showToastText(message)
    }

    /**
     * On success the header's hasAttention becomes 1 and the position is reported as true; failure
     * logs, toasts the server message and reports false for the same position.
     */
    private fun followUser(targetUserId: String?, position: Int) {
        ApiClient.getInstance().videoService.attentionUser(targetUserId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    headComment.hasAttention = 1
                    mNavigator.onFollowResult(true, position)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                    mNavigator.onFollowResult(false, position)
                }
            }))
    }

    /**
     * Mirror of followUser: success sets hasAttention to 0.
     */
    private fun unfollowUser(targetUserId: String?, position: Int) {
        ApiClient.getInstance().videoService.attentionUserCancel(targetUserId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    headComment.hasAttention = 0
                    mNavigator.onFollowResult(true, position)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                    mNavigator.onFollowResult(false, position)
                }
            }))
    }

    /**
     * Unlike reply deletion, success also posts OnCommentEvent(true) on RxBus before removing the
     * row, so other subscribers hear of the removal.
     */
    private fun requestDeleteComment(commentId: String?, position: Int) {
        ApiClient.getInstance().videoService.commentDelete(commentId).compose<Entity>(
            RxTransformer().transformer()
        ).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    showToastRes(R.string.success)
                    RxBus.instance.post(OnCommentEvent(true))
                    mNavigator.removeItem(position)
                }

                public override fun failed(errorMsg: String) {
                    showError(errorMsg)
                }
            }))
    }

    /**
     * Failure shows a fixed resource message, not the server's text.
     */
    private fun replyComment(reply: CommentReplyReq) {
        ApiClient.getInstance().videoService.commentReply(reply)
            .compose<Entity>(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    mNavigator.onCommentSent()
                    showToastRes(R.string.comment_reply_success)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showToastRes(R.string.comment_reply_error)
                }
            }))
    }

    private fun requestDeleteReply(commentId: String?, position: Int) {
        ApiClient.getInstance().videoService.commentReplyDelete(commentId)
            .compose<Entity>(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    showToastRes(R.string.success)
                    mNavigator.removeItem(position)
                }

                public override fun failed(errorMsg: String) {
                    showError(errorMsg)
                }
            }))
    }

    /**
     * The request carries only videoId; sendComment reads data.videoId from it when isReply is
     * false.
     */
    fun onInputClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        val data = BaseCommentReq(videoId)
        CommentRequester.send(context, false, data, this)
    }

    /**
     * Addresses the reply to the root comment and its author, both taken from headComment.
     */
    fun onReplyClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        val data = BaseCommentReq(
            commentId = rootCommentId,
            targetUserId = headComment.commentatorId,
            targetUserName = headComment.commentatorName
        )
        CommentRequester.send(context, req = data, listener = this)
    }

    fun onCloseClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        mNavigator.onClose()
    }

    fun onFinishClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        mNavigator.onFinish()
    }

    /**
     * Flips the current state and routes it as a non-reply like on rootCommentId. Example: isLoved
     * false, loveCount 3 calls loveComment; on success isLoved becomes true, loveCount 4 and
     * onLikeUpdated fires.
     */
    fun onLikeClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        mChanging = true
        onLoveChanged(!isLoved, false, rootCommentId)
    }

    /**
     * A null or empty records list reaches the view as null rather than as an empty list; on
     * failure showComments is not called at all.
     */
    fun loadComments(pageNo: Int) {
        ApiClient.getInstance().videoService.commentList(videoId, pageNo)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<CommentBean> {
                override fun success(entity: CommentBean) {
                    val records = entity.records
                    if (records != null && !records.isEmpty()) {
                        // Copied into ArrayList<Any> because showComments takes a mixed list.
                        val list: ArrayList<Any> = ArrayList()
                        list.addAll(records)
                        mNavigator.showComments(list)
                    } else {
                        mNavigator.showComments(null)
                    }
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    /**
     * Builds a list with headComment first and the replies after it, and sets replyNumber to the
     * fetched count. Example: 5 replies give a 6-item list with the header at index 0 and
     * replyNumber 5.
     */
    fun loadReplies() {
        ApiClient.getInstance().videoService.commentListReply(rootCommentId)
            .compose<List<CommentReplyBean>>(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<CommentReplyBean>> {
                override fun success(entity: List<CommentReplyBean>) {
                    val list: ArrayList<Any> = ArrayList()
                    headComment.replyNumber = entity.size
                    list.add(headComment)
                    list.addAll(entity)
                    mNavigator.showComments(list)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    /**
     * This listener callback shows a delete confirmation; isReply picks the reply-delete or the
     * comment-delete endpoint, and the adapter position is passed on for removal.
     */
    override fun onReplyClick(id: String?, isReply: Boolean, position: Int) {
        DialogHelper.getInstance().showConfirm(context,
            getStringRes(R.string.delete_comment),
            getStringRes(R.string.delete_comment_hint),
            getStringRes(R.string.cancel),
            getStringRes(R.string.ok),
            object : DialogHelper.Listener {
                override fun onConfirm() {
                    if (isReply) {
                        requestDeleteReply(id, position)
                    } else {
                        requestDeleteComment(id, position)
                    }
                }

                // Cancelling leaves everything unchanged.
                override fun onCancel() {}
            })
    }

    /**
     * Four-way dispatch: isReply chooses the reply or comment endpoints, whetherLoving chooses
     * like or cancel.
     */
    override fun onLoveChanged(whetherLoving: Boolean, isReply: Boolean, commentId: String?) {
        if (isReply) {
            if (whetherLoving) {
                loveReply(commentId)
            } else {
                unloveReply(commentId)
            }
        } else {
            if (whetherLoving) {
                loveComment(commentId)
            } else {
                unloveComment(commentId)
            }
        }
    }

    private fun loveComment(commentId: String?) {
        ApiClient.getInstance().videoService.loving(commentId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    // Header tap: update the local like state and count, then refresh the header;
                    // otherwise a list row changed and onLikeChanged is called with the default
                    // false.
                    if (mChanging) {
                        mChanging = false
                        isLoved = true
                        loveCount++
                        mNavigator.onLikeUpdated()
                    } else {
                        mNavigator.onLikeChanged()
                    }
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    private fun unloveComment(commentId: String?) {
        ApiClient.getInstance().videoService.lovingCancel(commentId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    // Same split as loveComment, but the count goes down and the list path passes
                    // true to mark a cancellation.
                    if (mChanging) {
                        mChanging = false
                        isLoved = false
                        loveCount--
                        mNavigator.onLikeUpdated()
                    } else {
                        mNavigator.onLikeChanged(true)
                    }
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    /**
     * Reply likes never look at mChanging; success always goes to onLikeChanged.
     */
    private fun loveReply(commentId: String?) {
        ApiClient.getInstance().videoService.lovingReply(commentId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    mNavigator.onLikeChanged()
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    private fun unloveReply(commentId: String?) {
        ApiClient.getInstance().videoService.lovingCancelReply(commentId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    mNavigator.onLikeChanged(true)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showError(errorMsg)
                }
            }))
    }

    /**
     * hasAttention is the current state, so true unfollows and false follows the commentator.
     */
    override fun onAttentionChanged(hasAttention: Boolean, adapterPosition: Int, commentatorId: String?) {
        if (hasAttention) {
            unfollowUser(commentatorId, adapterPosition)
        } else {
            followUser(commentatorId, adapterPosition)
        }
    }

    /**
     * Success posts OnCommentEvent(false), the flag value that distinguishes a new comment from a
     * deletion, then tells the view and toasts.
     */
    fun postComment(commentBo: CommentReq) {
        ApiClient.getInstance().videoService.comment(commentBo)
            .compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    RxBus.instance.post(OnCommentEvent(false))
                    mNavigator.onCommentSent()
                    showToastRes(R.string.comment_success)
                }

                public override fun failed(errorMsg: String) {
                    Logger.error(errorMsg)
                    showToastRes(R.string.comment_error1)
                }
            }))
    }

    /**
     * A reply takes its commentId and targetUserId from the request built in onReplyClick;
     * targetUserName is not forwarded. A top-level comment uses only data.videoId.
     */
    override fun sendComment(comment: String, isReply: Boolean, data: BaseCommentReq) {
        if (isReply) {
            val reply = CommentReplyReq(comment, data.commentId, data.targetUserId)
            replyComment(reply)
        } else {
            val commentReq = CommentReq(comment, data.videoId)
            postComment(commentReq)
        }
    }

    /**
     * Forwarded unchanged to the view.
     */
    override fun setShadow(isShadow: Boolean) {
        mNavigator.setShadow(isShadow)
    }

    /**
     * onClose, onFinish and onLikeUpdated have empty defaults, so implementers may skip them; the
     * remaining members must be implemented. onLikeChanged defaults isCancel to false, which the
     * like paths rely on.
     */
    interface ViewCallback {
        fun showComments(list: ArrayList<Any>?)
        fun removeItem(position: Int)
        fun onFollowResult(success: Boolean, adapterPosition: Int)
        fun onCommentSent()
        fun onClose() {}
        fun onFinish() {}
        fun onLikeUpdated() {}
        fun onLikeChanged(isCancel: Boolean = false)
        fun setShadow(isShadow: Boolean)
    }
}
