/*
 * Shows a comment's replies as stacked text rows in a container inflated from view_comment, with a
 * bold "more" row after them when the reply total is above two. setReplies depends on initView
 * having found the container and on initData having set the gap. Each call clears the container
 * and rebuilds every row.
 */
package com.android.jxr.video.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.android.jxr.R
import com.bean.CommentReply
import com.common.base.BaseLinearLayout2
import com.obrora.CompatTextView

import app.image.DensityHelper
import app.image.StyledText

class CommentView : BaseLinearLayout2 {

    private lateinit var mCommentRootView: LinearLayout
    /**
     * Stays 0 until initData sets it to 4dp in pixels. It is the bottom padding between reply rows
     * and the top padding of the "more" row.
     */
    private var verticalGap = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    // Highlights the target user's name and, unless the target is the author, the replier's name after it.
    private fun createReplyView(commentReply: CommentReply, isLast: Boolean): CompatTextView {
        val textView = CompatTextView(context)
        textView.textSize = 12f
        textView.setTextColorRes(R.color.c_999999)
        // The final reply gets no bottom padding, so the gap only appears between rows.
        if (!isLast) {
            textView.setPadding(0, 0, 0, verticalGap)
        }
        val str = commentReply.content
        val textSpanUtil = StyledText(str)
        val indexStart = 0
        var indexEnd = 0
        textSpanUtil.setForegroundColor(getColorRes(R.color.c_333333), indexStart,
                if (commentReply.targetUserName == null) 0 else commentReply.targetUserName!!.length)
        if (commentReply.isTargetUserAuthor == 0) {
            // Expects two characters between the names in content. For example, target "Ann"
            // (length 3) puts the start at 5, and replier "Bob" then ends the span at 8.
            val secondIndexStart = (if (commentReply.targetUserName == null) 0 else commentReply.targetUserName!!.length) + 2
            if (commentReply.replierName != null) {
                indexEnd = commentReply.replierName!!.length
            }
            val secondIndexEnd = secondIndexStart + indexEnd
            textSpanUtil.setForegroundColor(getColorRes(R.color.c_333333), secondIndexStart, secondIndexEnd)
        }
        textView.text = textSpanUtil.getSpannable()
        return textView
    }

    private fun createMoreView(commentCount: Int): CompatTextView {
        val textView = CompatTextView(context)
        textView.textSize = 12f
        textView.setTextColorRes(R.color.c_333333)
        textView.setTextStyle(Typeface.BOLD)
        // The format receives the total reply count passed to setReplies, not the number of rows
        // shown.
        textView.text = String.format(getStringRes(R.string.comment_count_more)!!, commentCount)
        textView.setPadding(0, verticalGap, 0, 0)
        return textView
    }

    override fun initView(v: View) {
        mCommentRootView = v.findViewById(R.id.comment_root_view)!!
    }
    override fun initData() {
        verticalGap = DensityHelper.dpToPx(context, 4f)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_comment
    }

    fun setReplies(commentReplyList: List<CommentReply>?, replyNumber: Int) {
        mCommentRootView.removeAllViews()
        // A null or empty list leaves the container empty and adds no "more" row, whatever
        // replyNumber is.
        if (commentReplyList != null && commentReplyList.isNotEmpty()) {
            for (commentReply in commentReplyList) {
                mCommentRootView.addView(createReplyView(commentReply, commentReplyList.indexOf(commentReply) == commentReplyList.size - 1))
            }
            if (replyNumber > 2) {
                mCommentRootView.addView(createMoreView(replyNumber))
            }
        }
    }


}
