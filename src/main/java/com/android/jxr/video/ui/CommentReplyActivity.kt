/*
 * Shows one root comment with its replies; a CommentHeadBean sits at the top of the list, and a
 * like counter sits outside the list. start passes the root comment id, the header bean, the liked
 * state and the like count, and initView copies them into the view model before building the list.
 * Loading goes through loadData, which calls loadReplies when online, and each non-empty result
 * replaces the whole list. onClose posts OnCommentFinishEvent so that a subscribed CommentActivity
 * also finishes, then this screen exits with the dialog animation.
 */
package com.android.jxr.video.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.common.widgets.ErrorView
import com.android.jxr.databinding.ActCommentDesBinding
import com.android.jxr.video.binder.CommentDesBinder
import com.android.jxr.video.binder.CommentHeadBinder
import com.android.jxr.video.event.OnCommentFinishEvent
import com.android.jxr.video.vm.CommentVM
import com.bean.CommentHeadBean
import com.bean.CommentReplyBean
import com.bean.body.BaseCommentReq
import com.common.RefreshRecyclerView
import com.network.NetworkMonitor
import app.image.ViewUtils
import event.RxBus
import app.navigation.Navigator
import app.image.DensityHelper
import app.image.NumberUtils
import comment.CommentListener
import java.util.ArrayList

class CommentReplyActivity : BaseCommonActivity<ActCommentDesBinding, CommentVM>(),
    CommentVM.ViewCallback, CommentListener {

    companion object Launcher {
        private const val EXTRA_COMMENT_ID = "commentId"
        private const val EXTRA_WHETHER_LOVING = "whetherLoving"
        private const val EXTRA_LIKE_COUNT = "likeCount"
        private const val EXTRA_HEAD = "head"

        /**
         * head travels as a Serializable extra, which initView reads back with
         * getSerializableExtra and casts.
         */
        fun start(context: Context, commentId: String?, whetherLoving: Boolean, likeCount: Int, head: CommentHeadBean) {
            val intent = Intent(context, CommentReplyActivity::class.java)
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            intent.putExtra(EXTRA_HEAD, head)
            intent.putExtra(EXTRA_WHETHER_LOVING, whetherLoving)
            intent.putExtra(EXTRA_LIKE_COUNT, likeCount)
            Navigator.startActivity(context, intent)
        }
    }

    // 1 when the whole comment panel is being closed, which switches the exit animation
    private var closeMode = 0

    private fun initAdapter() {
        val rv: RefreshRecyclerView = mBinding.commentRv
        // rootCommentId is read here, so initView must set it before calling initAdapter.
        rv.registerItemBinder(CommentReplyBean::class.java, CommentDesBinder(this, mViewModel.rootCommentId))
        rv.registerItemBinder(CommentHeadBean::class.java, CommentHeadBinder(this))

        rv.setLayoutManager(CommonLayoutManager(this))

        rv.showSkeleton(R.layout.binder_comment_skeleton_des, hasHeader = true, shimmerColor = R.color.shimmer_color_white)
    }

    private fun updateHeader() {
        // The count comes from the view model through NumberUtils with the unit "w", and
        // isSelected carries the liked state.
        mBinding.commentLikeView.text = NumberUtils.formatWithUnit(mViewModel.loveCount.toString(), "w")
        mBinding.commentLikeView.isSelected = mViewModel.isLoved
    }

    /**
     * Assumes the header stays at index 0: after a reply is removed, replyNumber drops by one (for
     * example 5 to 4) and the updated header is written back to position 0.
     */
    override fun removeItem(position: Int) {
        mBinding.commentRv.list.removeAt(position)
        mViewModel.headComment.replyNumber--
        mBinding.commentRv.list.set(0, mViewModel.headComment)
        mBinding.commentRv.notifyDataChanged()
    }

    override fun onLoveChanged(whetherLoving: Boolean, isReply: Boolean, commentId: String?) {
        mViewModel.onLoveChanged(whetherLoving, isReply, commentId)
    }

    override fun onAttentionChanged(hasAttention: Boolean, adapterPosition: Int, commentatorId: String?) {
        mViewModel.onAttentionChanged(hasAttention, adapterPosition, commentatorId)
    }

    override fun getLayoutId(): Int = R.layout.act_comment_des

    override fun getVariableId(): Int = 6

    override fun initView() {
        mViewModel.rootCommentId = intent.getStringExtra(EXTRA_COMMENT_ID)
        // The cast throws if the head extra is missing, so this screen must be opened through
        // start.
        mViewModel.headComment = intent.getSerializableExtra(EXTRA_HEAD) as CommentHeadBean
        mViewModel.isLoved = intent.getBooleanExtra(EXTRA_WHETHER_LOVING, false)
        mViewModel.loveCount = intent.getIntExtra(EXTRA_LIKE_COUNT, 0)
        initAdapter()
        updateHeader()
        // The hint uses the replay_other format string with the header commenter's name.
        mBinding.hintView.text = String.format(getStringRes(R.string.replay_other), mViewModel.headComment.commentatorName)
        mBinding.errorView.setOnErrorClickListener(object : ErrorView.OnErrorClickListener{
            override fun onErrorClick() {
                loadData()
            }
        })

        // setCompoundDrawables uses the drawable's current bounds, so a 20dp square is set first
        // and the icon is placed above the text.
        val drawable: Drawable = resources.getDrawable(R.drawable.comment_like_selector)
        val size: Int = DensityHelper.dpToPx(this, 20f)
        drawable.setBounds(0, 0, size, size)
        mBinding.commentLikeView.setCompoundDrawables(null, drawable, null, null)
    }

    override fun createViewModel(): CommentVM = CommentVM(this, this)

    override fun setShadow(isShadow: Boolean) {
        ViewUtils.setVisible(mBinding.shadowView1, isShadow)
    }

    override fun loadData() {
        val networkIsAvailable: Boolean = NetworkMonitor.getInstance().isNetworkAvailable
        if (!networkIsAvailable) {
            ViewUtils.setVisible(mBinding.errorView, true)
        } else {
            ViewUtils.setVisible(mBinding.errorView, false)
            // loadReplies takes no page, so every load fetches the full reply list.
            mViewModel.loadReplies()
        }
    }

    override fun showComments(list: ArrayList<Any>?) {
        val rv: RefreshRecyclerView = mBinding.commentRv
        if (list != null && list.isNotEmpty()) {
            // Unlike CommentActivity, a non-empty result always replaces the list and there is no
            // empty view; a null or empty result keeps what is shown.
            rv.list.clear()
            rv.list.addAll(list)
            rv.notifyDataChanged()
        }
        rv.finishLoading()
    }

    override fun onFollowResult(success: Boolean, adapterPosition: Int) {
        if (!success) return
        // Only a header row is rewritten from the view model's headComment; a follow result for a
        // reply row changes nothing here.
        if (mBinding.commentRv.list[adapterPosition] is CommentHeadBean) {
            mBinding.commentRv.list[adapterPosition] = mViewModel.headComment
            mBinding.commentRv.notifyDataChanged()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            if (closeMode == 0) R.anim.back_exit else R.anim.dialog_exit
        )
    }

    override fun sendComment(comment: String, isReply: Boolean, data: BaseCommentReq) {
        mViewModel.sendComment(comment, isReply, data)
    }

    override fun onCommentSent() {
        loadData()
    }

    override fun onLikeChanged(isCancel: Boolean) {
        loadData()
    }

    override fun onLikeUpdated() {
        // Redraws the like count and liked state from the view model's current values.
        updateHeader()
    }

    override fun onClose() {
        // Set before finish so that finish picks dialog_exit.
        closeMode = 1
        RxBus.instance.post(OnCommentFinishEvent())
        finish()
    }

    override fun onFinish() {
        finish()
    }

    override fun onReplyClick(id: String?, isReply: Boolean, position: Int) {
        mViewModel.onReplyClick(id, isReply, position)
    }
}
