/*
 * Binds the header of a reply thread from a CommentHeadBean, the object CommentBinder builds when
 * it opens CommentReplyActivity. It shows the author, content, date and reply count. Follow taps
 * go to the CommentListener.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderCommentHeadBinding
import com.bean.CommentHeadBean
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils

import app.image.DateUtils
import app.image.ImageLoader

import click.bindClick

import comment.CommentListener

class CommentHeadBinder(private val listener: CommentListener) :
    BaseItemViewBinder<CommentHeadBean, BinderCommentHeadBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_comment_head
    override fun getSpanSize(): Int
        = 0

    override fun onBindItem(
        adapterPosition: Int, layoutPosition: Int,
        item: CommentHeadBean, binding: BinderCommentHeadBinding
    ) {
        // Sends the current follow state, not a toggled one, along with the row position and the
        // commentator id; the listener decides the change.
        binding.commentAttentionView.bindClick {
            listener.onAttentionChanged(
                item.hasAttention == 1,
                adapterPosition, item.commentatorId
            )
        }
        ImageLoader.loadObject(binding.headView, item.avatarUrl, item.sex)
        binding.nameView.text = item.commentatorName
        binding.descriptionView.text = item.tubeStageName
        binding.commentView.text = item.content
        binding.dateView.text = DateUtils.formatTime(item.createTime * 1000, "MM月dd日")
        // The count is hidden at zero, yet its text is still formatted on the next line.
        ViewUtils.setVisible(binding.replayCountView, item.replyNumber > 0)
        binding.replayCountView.text =
            String.format(getString(R.string.replay_count), item.replyNumber)
        binding.commentAttentionView.isSelected = item.hasAttention == 1
    }
}
