/*
 * Binds a top-level comment row: avatar, name, stage text, content, like count, date line and a
 * preview of its replies. Taps go one of three ways. The reply line sends a new reply request
 * through CommentRequester, with this comment and its author as the target. The like and delete
 * buttons report to the CommentListener with false as the second argument. A tap anywhere else
 * opens CommentReplyActivity for the full thread. One listener serves every row.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderCommentBinding
import com.android.jxr.video.ui.CommentReplyActivity
import com.bean.CommentHeadBean
import com.bean.CommentRecord
import com.bean.body.BaseCommentReq
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils

import app.image.DateUtils
import app.image.DensityHelper
import app.image.ImageLoader
import app.image.NumberUtils
import app.image.StyledText

import click.bindClick

import comment.CommentListener

import request.CommentRequester

class CommentBinder(private val listener: CommentListener) :
    BaseItemViewBinder<CommentRecord, BinderCommentBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_comment
    override fun getSpanSize(): Int
        = 0

    override fun onBindItem(
        adapterPosition: Int, layoutPosition: Int,
        item: CommentRecord, binding: BinderCommentBinding
    ) {
        val padding = DensityHelper.dpToPx(context, 16f)
        // The first row gets 20dp of top padding and each later row 8dp. The sides get 16dp and
        // the bottom 0, set together on the next line.
        val topPadding =
            DensityHelper.dpToPx(context, if (adapterPosition == 0) 20f else 8f)
        binding.commentRootView.setPadding(padding, topPadding, padding, 0)
        binding.replayView.bindClick {
            CommentRequester.send(
                context, req = BaseCommentReq(
                    commentId = item.commentId,
                    targetUserId = item.commentatorId,
                    targetUserName = item.commentatorName
                ), listener = listener
            )
        }
        // Sends the toggled state, the opposite of isLoving, with false. CommentDesBinder passes
        // true for replies, so the listener can tell a comment like from a reply like.
        binding.commentLikeView.bindClick {
            listener.onLoveChanged(!item.isLoving, false, item.commentId)
        }
        binding.root.bindClick {
            openReply(item)
        }
        // Reports the comment id with false and the bound position; the button is only visible
        // when isSelfComment == 1.
        binding.deleteView.bindClick {
            listener.onReplyClick(item.commentId, false, adapterPosition)
        }
        ImageLoader.loadObject(binding.headView, item.avatarUrl, item.sex)
        binding.nameView.text = item.commentatorName
        binding.descriptionView.text = item.tubeStageName
        binding.commentLikeView.text = NumberUtils.formatWithUnit(item.likeCount.toString(), "w")
        binding.commentLikeView.isSelected = item.whetherLoving == 1
        binding.commentView.text = item.content
        // The date is formatted into the comment_replay string before StyledText gets the range 0
        // to 6 and the colour c_999999.
        StyledText.setStyledText(
            binding.replayView,
            String.format(
                getString(R.string.comment_replay),
                DateUtils.formatTime(item.createTime * 1000, "MM月dd日")
            ), -1, 0, 6, R.color.c_999999, 0
        )
        ViewUtils.setVisible(binding.deleteView, item.isSelfComment == 1)
        // The preview is hidden when commentReplyList is null or empty. setReplies still receives
        // that list and replyNumber.
        ViewUtils.setVisible(
            binding.commentParentView,
            !item.commentReplyList.isNullOrEmpty()
        )
        binding.commentParentView.setReplies(item.commentReplyList, item.replyNumber)
    }

    /**
     * Copies the fields the thread header needs into a CommentHeadBean, which CommentHeadBinder
     * then shows. Like state (whetherLoving == 1 as a Boolean) and like count are also passed on
     * their own.
     */
    private fun openReply(record: CommentRecord) {
        CommentReplyActivity.start(
            context, record.commentId, record.whetherLoving == 1, record.likeCount,
            CommentHeadBean(
                record.avatarUrl, record.commentId, record.commentatorId,
                record.commentatorName, record.content, record.createTime,
                record.likeCount, record.replyNumber, record.sex,
                record.tubeStageName, record.userStatus, record.whetherDoctor,
                record.whetherLoving, record.hasAttention
            )
        )
    }
}
