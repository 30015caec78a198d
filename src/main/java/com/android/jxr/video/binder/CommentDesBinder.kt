/*
 * Binds one reply row under a comment. The reply line starts a new reply through CommentRequester
 * that targets this replier but keeps the parent commentId given to the binder. Like and delete go
 * to the CommentListener with the reply's own id and true. Two text lines are styled over computed
 * ranges.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderCommentDesBinding
import com.bean.CommentReplyBean
import com.bean.body.BaseCommentReq
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils

import app.image.DateUtils
import app.image.NumberUtils
import app.image.StyledText

import click.bindClick

import comment.CommentListener

import request.CommentRequester

/**
 * commentId is the parent comment shared by every row this binder draws; it may be null and is
 * sent as is in reply requests.
 */
class CommentDesBinder(
    private val listener: CommentListener,
    private val commentId: String?
) :
    BaseItemViewBinder<CommentReplyBean, BinderCommentDesBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_comment_des
    override fun getSpanSize(): Int
        = 0

    override fun onBindItem(
        adapterPosition: Int, layoutPosition: Int,
        item: CommentReplyBean, binding: BinderCommentDesBinding
    ) {
        binding.replayView.bindClick {
            CommentRequester.send(
                context, req = BaseCommentReq(
                    commentId = commentId,
                    targetUserId = item.targetUserId,
                    targetUserName = item.replierName
                ), listener = listener
            )
        }
        binding.deleteView.bindClick {
            listener.onReplyClick(item.id, true, adapterPosition)
        }
        binding.nameView.text = item.replierName
        binding.descriptionView.text = item.replierTubeStageName
        // The prefix is the target's name, then the author label when isTargetUserAuthor == 1,
        // then a colon; for example "ab" with no label gives "ab:", length 3.
        val name = item.targetUserName + (if (item.isTargetUserAuthor == 1) getString(
            R.string.author
        ) else "") + ":"
        val content = String.format(
            getString(R.string.replay), name,
            item.replyContent
        )
        // The style range runs from 2 to name.length + 2, so "ab:" gives 2 to 5. It covers the
        // name only if R.string.replay puts two characters before it.
        StyledText.setStyledText(
            binding.replayContentView,
            content, -1, 2, name.length + 2, R.color.c_333333, 1
        )
        val date = DateUtils.formatTime(item.replyTime * 1000, "MM月dd日")
        val commentReplay =
            String.format(getString(R.string.comment_replay), date)
        // The range starts at date.length and ends at the whole line's length; a 6-character date
        // in a 10-character line gives 6 to 10.
        StyledText.setStyledText(
            binding.replayView,
            commentReplay,
            -1, date.length, commentReplay.length, R.color.c_333333, 1
        )
        binding.commentLikeView.bindClick {
            // Like the comment row, it sends the toggled state, but with true and the reply id.
            listener.onLoveChanged(!item.isLoving(), true, item.id)
        }
        binding.commentLikeView.text = NumberUtils.formatWithUnit(item.likeCount.toString(), "w")
        binding.commentLikeView.isSelected = item.whetherLoving == 1
        ViewUtils.setVisible(binding.deleteView, item.isSelfReply == 1)
    }
}
