/*
 * Shows a paged list of comments for one video, with CommentVM fetching the data and calling back
 * through ViewCallback. start puts the video id in the intent, and initView copies it into the
 * view model, subscribes to the finish event and sets up the list. Refresh, load-more, error
 * clicks, resume, sent comments and like changes all go through loadData, which shows the error
 * view when offline or else asks the view model for the current page. Item actions from the binder
 * arrive through CommentListener and are passed on to the view model.
 */
package com.android.jxr.video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.common.widgets.ErrorView
import com.android.jxr.databinding.ActCommentBinding
import com.android.jxr.video.binder.CommentBinder
import com.android.jxr.video.event.OnCommentFinishEvent
import com.android.jxr.video.vm.CommentVM
import com.bean.CommentRecord
import com.bean.body.BaseCommentReq
import com.common.RefreshRecyclerView
import com.network.NetworkMonitor
import app.image.ViewUtils
import event.RxBus
import app.navigation.Navigator
import io.reactivex.disposables.Disposable
import comment.CommentListener
import java.util.ArrayList

class CommentActivity : BaseCommonActivity<ActCommentBinding, CommentVM>(), CommentVM.ViewCallback,
    CommentListener {

    companion object Launcher {
        private const val EXTRA_VIDEO_ID = "videoId"

        fun start(context: Context?, videoId: String?) {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_ID, videoId)
            Navigator.startActivity(context, intent, 3)
        }
    }

    /**
     * Set by subscribeFinishEvent from initView and disposed in onDestroy, so initView must run
     * before onDestroy or the lateinit read throws.
     */
    private lateinit var event: Disposable

    @SuppressLint("AutoDispose")
    private fun subscribeFinishEvent() {
        // Any OnCommentFinishEvent closes this screen, including the one
        // CommentReplyActivity.onClose posts.
        event = RxBus.instance.toObservable(
            OnCommentFinishEvent::class.java
        ).subscribe { finish() }
    }

    private fun initRecyclerView() {
        val rv: RefreshRecyclerView = mBinding.commentRv
        // The binder gets this activity, which is how item actions reach the CommentListener
        // methods below.
        rv.registerItemBinder(CommentRecord::class.java, CommentBinder(this))

        rv.setLayoutManager(CommonLayoutManager(this))

        rv.showSkeleton(
            R.layout.binder_comment_skeleton,
            shimmerColor = R.color.shimmer_color_white
        )
        // Both paths call loadData, which reads the page from mCurPage, so the curPage argument
        // goes unused.
        rv.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener {
            override fun onRefresh(curPage: Int) {
                loadData()
            }

            override fun onLoadMore(curPage: Int) {
                loadData()
            }
        })
    }

    /**
     * position must be a valid index into the list, or removeAt throws.
     */
    override fun removeItem(position: Int) {
        mBinding.commentRv.list.removeAt(position)
        mBinding.commentRv.notifyDataChanged()
    }

    override fun onLoveChanged(whetherLoving: Boolean, isReply: Boolean, commentId: String?) {
        mViewModel.onLoveChanged(whetherLoving, isReply, commentId)
    }

    override fun onAttentionChanged(hasAttention: Boolean, adapterPosition: Int, commentatorId: String?) {
        mViewModel.onAttentionChanged(hasAttention, adapterPosition, commentatorId)
    }

    override fun getLayoutId(): Int = R.layout.act_comment

    override fun getVariableId(): Int = 6

    override fun initView() {
        // May be null if the activity was not opened through start.
        mViewModel.videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        // initView does not load data; the first load comes from onResume.
        subscribeFinishEvent()
        initRecyclerView()
        mBinding.errorView.setOnErrorClickListener(object : ErrorView.OnErrorClickListener{
            override fun onErrorClick() {
                loadData()
            }
        })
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
            mViewModel.loadComments(mBinding.commentRv.mCurPage)
        }
    }

    override fun showComments(list: ArrayList<Any>?) {
        val rv: RefreshRecyclerView = mBinding.commentRv
        // A null or empty result leaves the list unchanged. Page 1 replaces the list and later
        // pages append: page 1 with 10 items gives 10, and page 2 with 10 more gives 20.
        if (list != null && list.isNotEmpty()) {
            if (rv.mCurPage == 1) rv.list.clear()
            rv.list.addAll(list)
            rv.notifyDataChanged()
        }
        // Runs whatever the result, so loading is closed even when nothing came back.
        rv.finishLoading()
        // The empty view follows the list after the update, so a failed later page keeps earlier
        // items visible.
        ViewUtils.setVisible(mBinding.emptyCommentView, rv.list.isEmpty())
    }

    override fun finish() {
        // shadowView is hidden before super.finish, and dialog_exit is set as the exit animation
        // after it.
        ViewUtils.setVisible(mBinding.shadowView, false, true)
        super.finish()
        overridePendingTransition(
            0,
            R.anim.dialog_exit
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

    /**
     * The subscription is disposed before the post, so this activity does not receive its own
     * finish event, but other subscribers do.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.instance.disposeOne(event)
        RxBus.instance.post(OnCommentFinishEvent())
    }

    override fun onFinish() {
        finish()
    }

    /**
     * Reloads on every return to the screen, so changes made on the reply screen show up here.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onReplyClick(id: String?, isReply: Boolean, position: Int) {
        mViewModel.onReplyClick(id, isReply, position)
    }

    /**
     * Follow results, close and like updates need no action on this screen.
     */
    override fun onFollowResult(success: Boolean, adapterPosition: Int) {}

    override fun onClose() {}

    override fun onLikeUpdated() {}
}
