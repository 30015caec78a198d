package com.android.jxr.video.ui

import android.annotation.SuppressLint
import android.os.Bundle

import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentTxVodBinding
import com.android.jxr.video.event.OnCommentEvent
import com.android.jxr.video.event.OnFirstVideoEvent
import com.android.jxr.video.event.OnPlayRecordEvent
import com.android.jxr.video.event.TxPlayCompleteEvent
import com.android.jxr.video.vm.VodVM
import com.bean.VideoBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayerAuthBuilder
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.utils.ViewUtil

import eventbus.EventBus
import player.PlayerManager
import util.CacheFolder
import util.DensityUtil
import util.Logger
import click.ClickBinder
import stats.PlayStatsReporter
import config.AuthConfig
import view.RoundOutlineProvider
import view.TxControlListener

import rx.Disposable

/**
 * 单个点播播放器：负责渲染、控制条交互以及与 ViewModel 的联动。
 */
class VodView : BaseCommonFragment<FragmentTxVodBinding, VodVM>(), TxControlListener,
    VodVM.Callback {
    private lateinit var vodPlayer: TXVodPlayer
    private var isPaused = false

    // ITXVodPlayListener
    private var playListener: ITXVodPlayListener? = object : ITXVodPlayListener {
        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            player?.let {
                if (mViewModel != null) {
                    mBinding?.controlView?.handlePlayEvent(event)
                    mBinding?.controlView?.updateProgress(it.currentPlaybackTime, it.duration)
                    if (it.currentPlaybackTime.toInt() == 1 && (System.currentTimeMillis() - lastRecordTime) > 1000) {
                        lastRecordTime = System.currentTimeMillis()
                        PlayStatsReporter.ReasonStore.getInstance()
                            .recordPlayRecord(mViewModel.mVideo.fileId)
                    }
                }
            }
        }

        override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
        }
    }

    private var lastRecordTime = 0L

    private val authBuilder = TXPlayerAuthBuilder()
    private lateinit var commentSubscription: Disposable

    @SuppressLint("AutoDispose")
    private fun subscribeCommentEvents() {
        commentSubscription = EventBus.instance.toObservable(OnCommentEvent::class.java)
            .subscribe {
                if (it.isDelete) {
                    mViewModel.mVideo.commentCount = mViewModel.mVideo.commentCount - 1
                } else {
                    mViewModel.mVideo.commentCount = mViewModel.mVideo.commentCount + 1
                }
                mBinding.controlView.updateCommentCount(mViewModel.mVideo.commentCount)
            }
    }

    // 首个视频事件订阅，收到后隐藏手势提示并取消订阅
    private lateinit var firstVideoSubscription: Disposable

    @SuppressLint("AutoDispose")
    private fun subscribeFirstVideoEvent() {
        firstVideoSubscription = EventBus.instance.toObservable(OnFirstVideoEvent::class.java)
            .subscribe {
                ViewUtil.updateViewVisibility(mBinding.viewGestureIcon, false)
                EventBus.instance.unRegister(firstVideoSubscription)
            }
    }

    private fun pausePlayback() {
        if (mViewModel.isPlaybackLocked || mViewModel.isAdPlaying) return
        vodPlayer.pause()
    }

    // 恢复播放，isStart是否重头开始播放
    private fun resumePlayback(isStart: Boolean) {
        if (isStart) {
            Logger.debug(logTag(), "onVideoResume 2")
            vodPlayer.seek(0)
        }
        Logger.debug(logTag(), "onVideoResume 3")
        vodPlayer.resume()
    }

    private fun playIfVisible() {
        if (isVisible && !mViewModel.isPlaybackLocked && !mViewModel.isAdPlaying) {
            mViewModel.startPlayback()
        }
    }

    // 点赞更新
    override fun onPraiseResult(success: Boolean, praise: Int) {
        mBinding.controlView.setPraise(success, praise)
    }

    override fun createViewModel(): VodVM {
        return VodVM(context, this)
    }

    override fun seekTo(time: Int) {
        vodPlayer.seek(time)
    }

    // TxControlListener
    override fun onPlayStateChanged(play: Boolean) {
    }

    override fun isAutoPlayEnabled(): Boolean = false // 不自动播放

    /**
     * 初始化参数
     */
    override fun loadArguments() {
        if (arguments != null && arguments!!.containsKey(VIDEO_KEY)) {
            mViewModel.mVideo = arguments!!.getSerializable(VIDEO_KEY) as VideoBean
            mViewModel.isAlbumMode = arguments!!.getBoolean(IS_ALBUM_KEY)
        }
    }

    override fun onControlPlayComplete() {
        Logger.debug(logTag(), "onControlPlayComplete")
        if (mViewModel.isPlaybackLocked || mViewModel.isAdPlaying) return
        if (isPaused) return
        Logger.debug(logTag(), "onControlPlayComplete event post")
        EventBus.instance.post(TxPlayCompleteEvent())
    }

    override fun togglePlayState() {
        if (vodPlayer.isPlaying) {
            pausePlayback()
            mBinding.controlView.setPlayState(false)
        } else {
            resumePlayback(false)
            mBinding.controlView.setPlayState(true)
        }
    }

    override fun onControlReplay() {
        mViewModel.replay()
    }

    override fun setupPlayer() {
        if (PlayerManager.getInstance().isLoggedIn && PlayStatsReporter.ReasonStore.getInstance()
                .lastFileId == mViewModel.mVideo.fileId
        ) {
            subscribeFirstVideoEvent()
            ViewUtil.updateViewVisibility(mBinding.viewGestureIcon, true)
            ClickBinder.bind(mBinding.viewGestureIcon) {}
        }

        mBinding.controlView.setUserData(mViewModel.mVideo)
        if (!::vodPlayer.isInitialized) {
            vodPlayer = TXVodPlayer(context)
            vodPlayer.setRenderMode(1)
            vodPlayer.setRenderRotation(0)
            vodPlayer.isLoop = !mViewModel.isLoopEnabled
            vodPlayer.setBitrateIndex(-1)
            val config = TXVodPlayConfig()
            config.isAutoRotate = false
            config.connectRetryCount = 5
            config.cacheFolderPath = CacheFolder.getCachePath()
            config.maxCacheItems = 100
            config.firstStartPlayBufferTime = 10 * 1000
            config.maxBufferSize = 1
            config.progressInterval = 1
            vodPlayer.setConfig(config)
            vodPlayer.setPlayerView(mBinding.videoView)
            mBinding.videoView.videoView.outlineProvider =
                RoundOutlineProvider(DensityUtil.dpToPx(getContext(), 4.0f))

            mBinding.videoView.videoView.clipToOutline = true
            mBinding.controlView.setOnTxControlListener(this)
        }
        vodPlayer.setVodListener(playListener)

        ClickBinder.bind(mBinding.rootView) {
            if (!vodPlayer.isPlaying && vodPlayer.currentPlaybackTime <= 0) {
                resumePlayback(false)
            } else {
                pausePlayback()
            }
        }
        subscribeCommentEvents()
    }

    override fun updateLooping() {
        if (mViewModel.isLoopEnabled) {
            vodPlayer.isLoop = (mViewModel.isPlaybackLocked || mViewModel.isAdPlaying)
            Logger.debug(logTag(), "updateCommentingVideoLooper ${vodPlayer.isLoop}")
        }
    }

    override fun onDocStatusChanged(docStatus: Int) {
        if (docStatus == 1) {
            showMessage(R.string.album_status_error)
            hideLoading()
        } else {
            if (mViewModel.mVideo.videoUrl?.isNotEmpty() == true) {
                vodPlayer.startPlay(mViewModel.mVideo.videoUrl)
            } else {
                authBuilder.setAppId(AuthConfig.getAppId())
                authBuilder.setFileId(mViewModel.mVideo.fileId)
                vodPlayer.startPlay(authBuilder)
            }
        }
    }

    override fun onControlRetry() {
        mViewModel.retry()
    }

    override fun onControlReload() {
        mViewModel.reload()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tx_vod
    }

    override fun getTopOffset(): Int {
        return 0
    }

    override fun onDestroyView() {
        playListener = null
        vodPlayer.stopPlay(true)
        mBinding.videoView.onDestroy()
        if (::firstVideoSubscription.isInitialized) {
            EventBus.instance.unRegister(firstVideoSubscription)
        }
        if (::commentSubscription.isInitialized) {
            EventBus.instance.unRegister(commentSubscription)
        }
        EventBus.instance.post(OnPlayRecordEvent())
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        playIfVisible()
    }

    companion object Factory {
        const val VIDEO_KEY = "Video"
        const val IS_ALBUM_KEY = "isAlbum"

        fun newInstance(videoBean: VideoBean, isAlbum: Boolean): VodView {
            val fragment = VodView()
            val args = Bundle()
            args.putSerializable(VIDEO_KEY, videoBean)
            args.putBoolean(IS_ALBUM_KEY, isAlbum)
            fragment.arguments = args
            return fragment
        }
    }
}
