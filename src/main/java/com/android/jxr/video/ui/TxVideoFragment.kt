/*
 * Shows a horizontally swiped pager of videos backed by TxVM, which loads pages of videos and
 * reports back through the VideoListener callbacks shown here: showLoading, hideLoading,
 * onRefresh, onLoadError, jumpToVideo and onFinish. Launch arguments set the start index, album
 * flag and page number before initView builds the adapter over the view model's video list and
 * registers a page callback. Swiping against the first or last item requests the previous or next
 * page, and a play-complete event from RxBus moves to the next item. A load shows a spinner with a
 * 30-second countdown that reveals the error view unless hideLoading cancels it first.
 */
package com.android.jxr.video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import event.RxBus
import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentVideoTxBinding
import com.android.jxr.video.adapter.TxPageAdapter
import com.android.jxr.video.event.OnFirstVideoEvent
import com.android.jxr.video.event.TxPlayCompleteEvent
import com.android.jxr.video.vm.TxVM
import com.bean.WebNativeBean
import com.network.NetworkMonitor
import app.image.ViewUtils
import app.image.Logger
import app.navigation.Navigator
import app.account.UserSession
import stats.PlayStatsReporter
import io.reactivex.disposables.Disposable as c
import app.webview.TimerUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 视频播放页
 */
class TxVideoFragment :
    BaseCommonFragment<FragmentVideoTxBinding, TxVM>(), TxVM.VideoListener {
    /**
     * True only while the scroll state is DRAGGING, so scrolls started by setCurrentItem do not
     * trigger the page loads in onPageScrolled.
     */
    private var dragging = false
    /**
     * Time of the last first-video handling, used as the start of the one-second gap checked in
     * onPageScrollStateChanged.
     */
    private var lastPageSwitchTime = 0L
    /**
     * Cleared when a page load is requested and set again in hideLoading, so repeated scroll
     * callbacks at an edge request only one load until the current one finishes.
     */
    private var pageChangeEnabled = true
    /**
     * Lets onRefresh jump to the start index and report playback only on the first refresh.
     */
    private var firstLoad = true

    /**
     * Assigned in subscribeEvents, which initView calls, and disposed in onDestroyView; because it
     * is lateinit, initView has to run before onDestroyView.
     */
    private lateinit var eventBus: c

    @SuppressLint("AutoDispose")
    private fun subscribeEvents() {
        Logger.errorWithTag(TAG, "onControlPlayComplete event register")
        eventBus = RxBus.instance
            .toObservable(TxPlayCompleteEvent::class.java)
            .subscribe { event: TxPlayCompleteEvent ->
                this.onPlayComplete(
                    event
                )
            }
    }

    /**
     * Moves only within the list that is already loaded and never loads a new page. For example,
     * at index 4 with 5 videos, 5 < 5 is false, so only the toast is shown.
     */
    private fun onPlayComplete(event: TxPlayCompleteEvent) {
        Logger.errorWithTag(TAG, "onControlPlayComplete event response")
        val index = viewModel.videoIndex
        if ((index + 1) < viewModel.videos.size) {
            viewModel.videoIndex = (index + 1)
            binding.viewPager.setCurrentItem(viewModel.videoIndex, true)
            viewModel.updateAlbumName()
        } else {
            showToastRes(R.string.no_anymore_video)
        }
    }

    private fun registerPageCallback() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Every state change arrives here, so the first-video block below can run on a
                // drag, a settle or an idle state.
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
                // 距上次处理超过1秒才再次处理
                if (UserSession.instance.isFirstVideo()
                    && System.currentTimeMillis() - lastPageSwitchTime > 1000
                ) {
                    // The flag is reset first, so later state changes skip this block until the
                    // session sets it again.
                    UserSession.instance.resetFirstVideo()
                    viewModel.onFirstVideoShown()
                    RxBus.instance.post(OnFirstVideoEvent())
                    lastPageSwitchTime = System.currentTimeMillis()
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Runs when the pager reports zero pixel offset during a drag on the first or last
                // item, which includes pushing against either end.
                if ((position == 0 || (position + 1) == viewModel.videos.size)
                    && dragging && positionOffsetPixels == 0 && pageChangeEnabled
                ) {
                    Logger.errorWithTag(TAG, "initGlobalParams onPageScrolled")
                    // Position 0 is checked first. With a single video both edge tests hold, so
                    // only the previous-page branch runs.
                    if (position == 0) {
                        // Page numbers start at 1, so on page 1 there is nothing before it and
                        // only the toast is shown.
                        if (viewModel.pageNo > 1) {
                            pageChangeEnabled = false
                            viewModel.pageNo = viewModel.pageNo-1
                            viewModel.loadData()
                            Logger.errorWithTag(
                                TAG,
                                "initGlobalParams onPageScrolled 向上翻页 pageNo " + viewModel.pageNo
                            )
                        } else {
                            showToastRes(R.string.first_video)
                            Logger.errorWithTag(
                                TAG,
                                "initGlobalParams onPageScrolled 已经翻到第一页了"
                            )
                        }
                    } else {
                        // For example, with pageNo 3 and totalPages 3 the test fails and the end
                        // toast is shown; with pageNo 2 it loads page 3.
                        if (viewModel.totalPages > viewModel.pageNo) {
                            pageChangeEnabled = false
                            viewModel.pageNo = viewModel.pageNo+1
                            viewModel.loadData()
                            Logger.errorWithTag(
                                TAG,
                                "initGlobalParams onPageScrolled 向下翻页 pageNo " + viewModel.pageNo
                            )
                        } else {
                            showToastRes(R.string.no_anymore_video)
                            Logger.errorWithTag(
                                TAG,
                                "initGlobalParams onPageScrolled 已经翻到最后一页了"
                            )
                        }
                    }
                }
            }

            // Keeps videoIndex in step with both user swipes and setCurrentItem calls, including
            // the one in onPlayComplete.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.errorWithTag(TAG, "initGlobalParams onPageSelected position:$position")
                viewModel.videoIndex = (position)
                viewModel.updateAlbumName()
            }
        })
    }

    override fun showLoading() {
        startTimer()
        ViewUtils.setVisible(binding.loadingView, true)
    }

    // 30秒后仍未加载完成则显示错误页
    private fun startTimer() {
        // onTick does nothing. If 30 seconds pass without cancelTimer, onComplete shows the error
        // view on top of the loading view.
        TimerUtils.startCountdown(30,
            object : TimerUtils.CountdownListener {
                override fun onTick(number: Long) {}
                override fun onComplete() {
                    ViewUtils.setVisible(binding.errorView, true)
                    cancelTimer()
                }
            })
    }

    private fun cancelTimer() {
        TimerUtils.cancelTimer()
    }

    /**
     * Called from onRefresh, onLoadError and onDestroyView, so any finished or failed load allows
     * edge paging again.
     */
    override fun hideLoading() {
        pageChangeEnabled = true
        cancelTimer()
        ViewUtils.setVisible(binding.loadingView, false)
    }

    /**
     * hideLoading already cancels the timer, and then the error view is shown.
     */
    override fun onLoadError() {
        hideLoading()
        ViewUtils.setVisible(binding.errorView, true)
        cancelTimer()
    }

    override fun createViewModel(): TxVM {
        return TxVM(context, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_tx
    }

    override fun getVariableId(): Int {
        return 29
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * The serialized params take precedence over the index arguments. The cast throws if the
     * stored value is not a WebNativeBean. The index branch leaves pageNo at the view model's own
     * value.
     */
    override fun initGlobalParams() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey(VIDEO_PARAMS_KEY)) {
            val obj = arguments.getSerializable(VIDEO_PARAMS_KEY)
            viewModel.params = obj as WebNativeBean
            viewModel.albumObservable.set(viewModel.params.isAlbum())
            viewModel.videoIndex = viewModel.params.getVideoIndex()
            viewModel.pageNo = viewModel.params.getPageNo()
        } else if (arguments != null && arguments.containsKey(VIDEO_INDEX_KEY)) {
            viewModel.albumObservable.set(arguments.getBoolean(ALBUM_KEY))
            viewModel.videoIndex = arguments.getInt(VIDEO_INDEX_KEY)
        }
    }

    /**
     * The adapter reads the album flag once here, so initGlobalParams must have set it before this
     * runs.
     */
    override fun initView() {
        subscribeEvents()
        ClickBinder.bind(binding.backIcon) {
            close() }
        ClickBinder.bind(binding.errorView) {
            retryLoad() }
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        binding.viewPager.setAdapter(
            TxPageAdapter(
                this,
                viewModel.videos,
                viewModel.albumObservable.get()
            )
        )
        registerPageCallback()
    }

    override fun onRefresh() {
        // The adapter holds the view model's list, so new data appears only after this notify.
        binding.viewPager.adapter?.notifyDataSetChanged()
        if (firstLoad) {
            firstLoad = false
            // The jump is not animated. The index must fall inside the loaded list, otherwise the
            // lookup on the next line throws.
            binding.viewPager.setCurrentItem(viewModel.videoIndex, false)
            PlayStatsReporter
                .onVideoPlay(viewModel.videos[viewModel.videoIndex].fileId)
        }
        hideLoading()
    }

    override fun jumpToVideo(videoIndex: Int) {
        binding.viewPager.setCurrentItem(videoIndex, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar black; the matching ImmersionBar.destroy call is in onDestroyView.
        ImmersionBar.with(this).statusBarColor(R.color.black).init()
    }

    override fun onDestroyView() {
        hideLoading()
        // Stops play-complete events from reaching a fragment whose binding is gone.
        RxBus.instance.disposeOne(eventBus)
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

    override fun onFinish() {
        close()
    }

    override fun loadData() {
        retryLoad()
    }

    override fun retryLoad() {
        // When offline, only the error view is shown. No spinner, timer or load is started, and
        // tapping the error view calls this method again.
        if (!NetworkMonitor.getInstance().isNetworkAvailable) {
            ViewUtils.setVisible(binding.errorView, true)
            return
        }
        ViewUtils.setVisible(binding.errorView, false)
        showLoading()
        viewModel.loadData()
    }
    companion object Companion {
        private const val TAG = "TxVideoFragment"
        private const val VIDEO_PARAMS_KEY = "video_params"
        private const val VIDEO_INDEX_KEY = "videoIndex"
        private const val ALBUM_KEY = "album"

        /**
         * Its bundle matches the first branch of initGlobalParams, which also restores the page
         * number.
         */
        fun startWithParams(context: Context?, params: WebNativeBean) {
            val bundle = Bundle()
            bundle.putSerializable(VIDEO_PARAMS_KEY, params)
            Navigator.navigate(context, TxVideoFragment::class.java, bundle)
        }

        /**
         * Its bundle matches the second branch, so pageNo keeps the view model's own value.
         */
        fun startWithIndex(context: Context?, album: Boolean, videoIndex: Int) {
            val bundle = Bundle()
            bundle.putBoolean(ALBUM_KEY, album)
            bundle.putInt(VIDEO_INDEX_KEY, videoIndex)
            Navigator.navigate(context, TxVideoFragment::class.java, bundle)
        }
    }
}
