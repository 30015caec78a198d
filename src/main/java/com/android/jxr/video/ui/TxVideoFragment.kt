package com.android.jxr.video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import bus.EventBus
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
import com.utils.ViewUtil
import log.Logger
import navigation.Navigator
import player.PlayerManager
import stats.PlayStatsReporter
import ta.c
import timer.CountdownTimer
import z6.f

/**
 * 视频播放页
 */
class TxVideoFragment :
    BaseCommonFragment<FragmentVideoTxBinding, TxVM>(), TxVM.VideoListener {
    private var dragging = false
    private var lastPageSwitchTime = 0L
    private var pageChangeEnabled = true
    private var firstLoad = true

    private lateinit var eventBus: c

    @SuppressLint("AutoDispose")
    private fun subscribeEvents() {
        Logger.e(TAG, "onControlPlayComplete event register")
        eventBus = EventBus.instance
            .toObservable(TxPlayCompleteEvent::class.java)
            .subscribe { event: TxPlayCompleteEvent ->
                this.onPlayComplete(
                    event
                )
            }
    }

    private fun onPlayComplete(event: TxPlayCompleteEvent) {
        Logger.e(TAG, "onControlPlayComplete event response")
        val index = viewModel.videoIndex
        if ((index + 1) < viewModel.videos.size) {
            viewModel.videoIndex = (index + 1)
            binding.viewPager.setCurrentItem(viewModel.videoIndex, true)
            viewModel.updateAlbumName()
        } else {
            showToast(R.string.no_anymore_video)
        }
    }

    private fun registerPageCallback() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
                // 距上次处理超过1秒才再次处理
                if (PlayerManager.instance.isFirstVideo()
                    && System.currentTimeMillis() - lastPageSwitchTime > 1000
                ) {
                    PlayerManager.instance.resetFirstVideo()
                    viewModel.onFirstVideoShown()
                    EventBus.instance.post(OnFirstVideoEvent())
                    lastPageSwitchTime = System.currentTimeMillis()
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if ((position == 0 || (position + 1) == viewModel.videos.size)
                    && dragging && positionOffsetPixels == 0 && pageChangeEnabled
                ) {
                    Logger.e(TAG, "initGlobalParams onPageScrolled")
                    if (position == 0) {
                        if (viewModel.pageNo > 1) {
                            pageChangeEnabled = false
                            viewModel.pageNo = viewModel.pageNo-1
                            viewModel.loadData()
                            Logger.e(
                                TAG,
                                "initGlobalParams onPageScrolled 向上翻页 pageNo " + viewModel.pageNo
                            )
                            pageChangeEnabled = true
                        } else {
                            showToast(R.string.first_video)
                            Logger.e(
                                TAG,
                                "initGlobalParams onPageScrolled 已经翻到第一页了"
                            )
                        }
                    } else {
                        if (viewModel.totalPages > viewModel.pageNo) {
                            pageChangeEnabled = false
                            viewModel.pageNo = viewModel.pageNo+1
                            viewModel.loadData()
                            Logger.e(
                                TAG,
                                "initGlobalParams onPageScrolled 向下翻页 pageNo " + viewModel.pageNo
                            )
                            pageChangeEnabled = true
                        } else {
                            showToast(R.string.no_anymore_video)
                            Logger.e(
                                TAG,
                                "initGlobalParams onPageScrolled 已经翻到最后一页了"
                            )
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.e(TAG, "initGlobalParams onPageSelected position:$position")
                viewModel.videoIndex = (position)
                viewModel.updateAlbumName()
            }
        })
    }

    private fun showLoading() {
        startTimer()
        ViewUtil.setVisible(binding.loadingView, true)
    }

    // 30秒后仍未加载完成则显示错误页
    private fun startTimer() {
        CountdownTimer.start(30,
            object : CountdownTimer.TimerCallback {
                override fun onTick(number: Long) {}
                override fun onComplete() {
                    ViewUtil.setVisible(binding.errorView, true)
                    cancelTimer()
                }
            })
    }

    private fun cancelTimer() {
        CountdownTimer.cancel()
    }

    private fun hideLoading() {
        cancelTimer()
        ViewUtil.setVisible(binding.loadingView, false)
    }

    override fun onLoadError() {
        hideLoading()
        ViewUtil.setVisible(binding.errorView, true)
        cancelTimer()
    }

    override fun createViewModel(): TxVM {
        return TxVM(context, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_tx
    }

    override fun getBindingVariableId(): Int {
        return 29
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun readArguments() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey(VIDEO_PARAMS_KEY)) {
            val obj = arguments.getSerializable(VIDEO_PARAMS_KEY)
            viewModel.params = obj as WebNativeBean
            viewModel.albumObservable.set(viewModel.params.isAlbum)
            viewModel.videoIndex = viewModel.params.videoIndex
            viewModel.pageNo = viewModel.params.pageNo
        }
    }

    override fun initViews() {
        subscribeEvents()
        ClickBinder.onClick(binding.backIcon) {
            finish() }
        ClickBinder.onClick(binding.errorView) {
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
        binding.viewPager.adapter?.notifyDataSetChanged()
        if (firstLoad) {
            firstLoad = false
            binding.viewPager.setCurrentItem(viewModel.videoIndex, false)
            PlayStatsReporter.instance
                .onVideoPlay(viewModel.videos[viewModel.videoIndex].fileId)
        }
        hideLoading()
    }

    override fun jumpToVideo(videoIndex: Int) {
        binding.viewPager.setCurrentItem(videoIndex, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f.z1(this).M0(R.color.black).T()
    }

    override fun onDestroyView() {
        hideLoading()
        EventBus.instance.unregister(eventBus)
        f.z1(this).z()
        super.onDestroyView()
    }

    override fun onFinish() {
        finish()
    }

    override fun retryLoad() {
        if (!NetworkMonitor.getInstance().isNetworkAvailable) {
            ViewUtil.setVisible(binding.errorView, true)
            return
        }
        ViewUtil.setVisible(binding.errorView, false)
        showLoading()
        viewModel.loadData()
    }
    companion object Companion {
        private const val VIDEO_PARAMS_KEY = "video_params"
        private const val VIDEO_INDEX_KEY = "videoIndex"
        private const val ALBUM_KEY = "album"

        fun startWithParams(context: Context?, params: WebNativeBean) {
            val bundle = Bundle()
            bundle.putSerializable(VIDEO_PARAMS_KEY, params)
            Navigator.startFragment(context, TxVideoFragment::class.java, bundle)
        }

        fun startWithIndex(context: Context?, album: Boolean, videoIndex: Int) {
            val bundle = Bundle()
            bundle.putBoolean(ALBUM_KEY, album)
            bundle.putInt(VIDEO_INDEX_KEY, videoIndex)
            Navigator.startFragment(context, TxVideoFragment::class.java, bundle)
        }
    }
}
