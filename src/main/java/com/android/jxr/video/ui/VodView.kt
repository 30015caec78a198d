/*
 * Plays one video in a fragment through a Tencent VOD player, links its control bar to the view
 * model and reacts to bus events. setupPlayer builds and configures the player once, attaches the
 * play listener, binds the root tap and subscribes to comment events. onDocStatusChanged then
 * starts playback, by URL or by app id plus file id. Pausing follows the fragment lifecycle
 * through isPaused, and a playback lock or a playing ad blocks pausing and the completion post.
 * onDestroyView stops the player, disposes subscriptions and posts a play record event.
 */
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
import app.image.ViewUtils

import event.RxBus
import app.account.UserSession
import app.util.PathUtils
import app.image.DensityHelper
import app.image.Logger
import click.ClickBinder
import stats.PlayStatsReporter
import app.util.AppConstants
import view.RoundOutlineProvider
import view.TxControlListener

import io.reactivex.disposables.Disposable

/**
 * 单个点播播放器：负责渲染、控制条交互以及与 ViewModel 的联动。
 */
class VodView : BaseCommonFragment<FragmentTxVodBinding, VodVM>(), TxControlListener,
    VodVM.Callback {
    /**
     * Created only in setupPlayer, so seekTo, togglePlayState and onDestroyView must run after it,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var vodPlayer: TXVodPlayer
    /**
     * Set in onPause and cleared in onResume; onControlPlayComplete checks it so no completion is
     * posted while the fragment is paused.
     */
    private var isPaused = false

    // ITXVodPlayListener
    private var playListener: ITXVodPlayListener? = object : ITXVodPlayListener {
        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            player?.let {
                if (viewModel != null) {
                    // Each callback sends the event code and the current position and duration to
                    // the control bar.
                    binding?.controlView?.handlePlayEvent(event)
                    binding?.controlView?.updateProgress(it.currentPlaybackTime, it.duration)
                    // toInt() truncates, so any position from 1 up to but not including 2 matches;
                    // the 1000 ms gap stops repeated callbacks in that window from reporting
                    // again, e.g. 1.2 s records and 1.5 s, 300 ms later, is skipped.
                    if (it.currentPlaybackTime.toInt() == 1 && (System.currentTimeMillis() - lastRecordTime) > 1000) {
                        lastRecordTime = System.currentTimeMillis()
                        PlayStatsReporter
                            .recordPlayRecord(viewModel.mVideo.fileId)
                    }
                }
            }
        }

        // Network status callbacks are ignored.
        override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
        }
    }

    /**
     * Wall-clock milliseconds of the last report; starting at 0 lets the first qualifying event
     * always pass the gap check.
     */
    private var lastRecordTime = 0L

    /**
     * Reused on every start in onDocStatusChanged, with app id and file id overwritten each time.
     */
    private val authBuilder = TXPlayerAuthBuilder()
    private lateinit var commentSubscription: Disposable

    @SuppressLint("AutoDispose")
    private fun subscribeCommentEvents() {
        // Each event changes the shared video bean's count by one, down on delete and up
        // otherwise, then pushes the new count to the control bar.
        commentSubscription = RxBus.instance.toObservable(OnCommentEvent::class.java)
            .subscribe {
                if (it.isDelete) {
                    viewModel.mVideo.commentCount = viewModel.mVideo.commentCount - 1
                } else {
                    viewModel.mVideo.commentCount = viewModel.mVideo.commentCount + 1
                }
                binding.controlView.setCommentCount(viewModel.mVideo.commentCount)
            }
    }

    // 首个视频事件订阅，收到后隐藏手势提示并取消订阅
    private lateinit var firstVideoSubscription: Disposable

    @SuppressLint("AutoDispose")
    private fun subscribeFirstVideoEvent() {
        // The subscription disposes itself on its first event, so the gesture hint is hidden only
        // once.
        firstVideoSubscription = RxBus.instance.toObservable(OnFirstVideoEvent::class.java)
            .subscribe {
                ViewUtils.setVisible(binding.viewGestureIcon, false)
                RxBus.instance.disposeOne(firstVideoSubscription)
            }
    }

    private fun pausePlayback() {
        // While locked or showing an ad, the player keeps running even on onPause or a toggle.
        if (viewModel.isPlaybackLocked || viewModel.isAdPlaying) return
        vodPlayer.pause()
    }

    // 恢复播放，isStart是否重头开始播放
    private fun resumePlayback(isStart: Boolean) {
        if (isStart) {
            Logger.debugWithTag(tagName, "onVideoResume 2")
            // Seeking to 0 before resume makes playback restart from the beginning.
            vodPlayer.seek(0)
        }
        Logger.debugWithTag(tagName, "onVideoResume 3")
        vodPlayer.resume()
    }

    private fun playIfVisible() {
        // Called from onResume; hidden fragments and locked or ad states never start playback
        // here.
        if (isVisible && !viewModel.isPlaybackLocked && !viewModel.isAdPlaying) {
            viewModel.startPlayback()
        }
    }

    // 点赞更新
    override fun onPraiseResult(success: Boolean, praise: Int) {
        binding.controlView.setPraiseState(success, praise)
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
    override fun initGlobalParams() {
        // Arguments come from newInstance; without VIDEO_KEY the view model keeps its own mVideo,
        // and a non-VideoBean value makes the cast throw.
        if (arguments != null && arguments!!.containsKey(VIDEO_KEY)) {
            viewModel.mVideo = arguments!!.getSerializable(VIDEO_KEY) as VideoBean
            viewModel.isAlbumMode = arguments!!.getBoolean(IS_ALBUM_KEY)
        }
    }

    override fun onControlPlayComplete() {
        Logger.debugWithTag(tagName, "onControlPlayComplete")
        if (viewModel.isPlaybackLocked || viewModel.isAdPlaying) return
        if (isPaused) return
        Logger.debugWithTag(tagName, "onControlPlayComplete event post")
        RxBus.instance.post(TxPlayCompleteEvent())
    }

    override fun togglePlayState() {
        // The control bar's play state is set right after the player call so both stay in step.
        if (vodPlayer.isPlaying) {
            pausePlayback()
            binding.controlView.setPlayState(false)
        } else {
            resumePlayback(false)
            binding.controlView.setPlayState(true)
        }
    }

    override fun onPraiseClick() {
        viewModel.praise()
    }

    override fun onCommentClick() {
        viewModel.openComments()
    }

    override fun onMoreClick() {
        viewModel.report()
    }

    override fun onControlReplay() {
        viewModel.replay()
    }

    override fun setupPlayer() {
        // The gesture hint shows only with a valid IM signature and when the last reported file id
        // equals this video's; OnFirstVideoEvent hides it again.
        if (UserSession.instance.isImSigValid() && PlayStatsReporter
                .lastFileId == viewModel.mVideo.fileId
        ) {
            subscribeFirstVideoEvent()
            ViewUtils.setVisible(binding.viewGestureIcon, true)
            ClickBinder.bind(binding.viewGestureIcon) {}
        }

        binding.controlView.setUserData(viewModel.mVideo)
        // The player is built once per instance, while the listener, root tap handler and comment
        // subscription are set on every call.
        if (!::vodPlayer.isInitialized) {
            vodPlayer = TXVodPlayer(context)
            vodPlayer.setRenderMode(1)
            vodPlayer.setRenderRotation(0)
            // Looping starts as the inverse of isLoopEnabled; updateLooping replaces it later when
            // looping is enabled.
            vodPlayer.isLoop = !viewModel.isLoopEnabled
            vodPlayer.setBitrateIndex(-1)
            val config = TXVodPlayConfig()
            config.isAutoRotate = false
            config.connectRetryCount = 5
            config.cacheFolderPath = PathUtils.cacheDir(context).absolutePath
            config.maxCacheItems = 100
            // 10 * 1000 gives a first-start buffer time of 10000.
            config.firstStartPlayBufferTime = 10 * 1000
            config.maxBufferSize = 1
            config.progressInterval = 1
            vodPlayer.setConfig(config)
            vodPlayer.setPlayerView(binding.videoView)
            // A 4 dp radius is converted to pixels, and clipToOutline below makes the rounded
            // outline actually clip the video.
            binding.videoView.videoView.outlineProvider =
                RoundOutlineProvider(DensityHelper.dpToPx(getContext(), 4.0f))

            binding.videoView.videoView.clipToOutline = true
            binding.controlView.setOnTxControlListener(this)
        }
        vodPlayer.setVodListener(playListener)

        ClickBinder.bind(binding.rootFrame) {
            // Resume happens only when stopped at or before position 0; every other state,
            // including a mid-video pause, goes to pausePlayback.
            if (!vodPlayer.isPlaying && vodPlayer.currentPlaybackTime <= 0) {
                resumePlayback(false)
            } else {
                pausePlayback()
            }
        }
        subscribeCommentEvents()
    }

    override fun updateLooping() {
        if (viewModel.isLoopEnabled) {
            // With looping enabled, the player loops only while locked or showing an ad, e.g.
            // locked gives true and neither gives false.
            vodPlayer.isLoop = (viewModel.isPlaybackLocked || viewModel.isAdPlaying)
            Logger.debugWithTag(tagName, "updateCommentingVideoLooper ${vodPlayer.isLoop}")
        }
    }

    override fun onDocStatusChanged(docStatus: Int) {
        // Status 1 shows an error toast and stops loading without playing; any other value starts
        // playback, using a non-empty videoUrl directly or else the app id and file id.
        if (docStatus == 1) {
            showToastRes(R.string.album_status_error)
            hideLoading()
        } else {
            if (viewModel.mVideo.videoUrl?.isNotEmpty() == true) {
                vodPlayer.startPlay(viewModel.mVideo.videoUrl)
            } else {
                authBuilder.setAppId(AppConstants.VIDEO_APP_ID)
                authBuilder.setFileId(viewModel.mVideo.fileId)
                vodPlayer.startPlay(authBuilder)
            }
        }
    }

    override fun onControlRetry() {
        viewModel.retry()
    }

    override fun onControlReload() {
        viewModel.reload()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tx_vod
    }

    override fun getTopOffset(): Int {
        return 0
    }

    override fun onDestroyView() {
        // Teardown order: stop the player, destroy the video view, dispose both subscriptions if
        // they were created, post the play record event, then call super.
        playListener = null
        vodPlayer.stopPlay(true)
        binding.videoView.onDestroy()
        if (::firstVideoSubscription.isInitialized) {
            RxBus.instance.disposeOne(firstVideoSubscription)
        }
        if (::commentSubscription.isInitialized) {
            RxBus.instance.disposeOne(commentSubscription)
        }
        RxBus.instance.post(OnPlayRecordEvent())
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // isPaused is set before pausing so a completion callback during the pause is not posted.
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

        /**
         * Packs the bean and album flag under the keys that initGlobalParams reads back.
         */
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
