/*
 * Wraps a CustomVideoPlayer from the GSYVideoPlayer library in a frame layout that sizes it as a
 * width-filling 16:9 box and routes fullscreen rotation through an OrientationUtils instance.
 * findViewById binds the child views and must run before initView, which configures the player and
 * registers this class for its callbacks. Library callbacks and the public control methods (pause,
 * resume, start) update one piece of shared state, isPlayState, through setPlayIconState, which
 * also swaps the play icon. Progress ticks and auto-completion are passed on to an optional
 * ProgressListener that the host installs with setProgressListener.
 */
package com.android.jxr.common.widgets.video

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.android.jxr.R
import com.common.base.BaseFrameLayout2
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.Serializable
import app.image.DensityHelper
import app.image.Logger
import app.image.ViewUtils

class VideoPlayer : BaseFrameLayout2, VideoAllCallBack, GSYVideoProgressListener, Serializable {

    override fun getLayoutResId(): Int
        = R.layout.view_video_player

    /**
     * Last play state given to setPlayIconState; it is written on each icon change and read only
     * to choose the icon.
     */
    private var isPlayState: Boolean = false
    /**
     * Null until setProgressListener is called; the forwarding callbacks check for null, so events
     * before that are dropped.
     */
    private var progressListener: ProgressListener? = null

    /**
     * Created in initView, so onConfigurationChanged, onQuitFullscreen and onDetachedFromWindow
     * may only run after initView.
     */
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Fills the three lateinit view fields from the inflated layout; initView reads videoPlayer,
     * so it fails unless this ran first.
     */
    override fun findViewById(v: View) {
        this.videoPlayer = v.findViewById(R.id.video_player)
        this.maskView = v.findViewById(R.id.mask_view)
        this.rootView = v.findViewById(R.id.root_view)
    }

    override fun initView() {
        videoPlayer.setVideoAllCallBack(this)
        videoPlayer.setGSYVideoProgressListener(this)
        val params = videoPlayer.layoutParams
        // 16:9 box spanning the screen width minus 32dp of margins
        val width: Int = DensityHelper.getScreenWidth(context) - DensityHelper.dpToPx(context, 32f)
        params.width = width
        // Integer maths gives the height; for a 1080px screen at density 3, 32dp is 96px, so width
        // is 984 and height is 984 * 9 / 16 = 553, with the remainder dropped.
        params.height = width * 9 / 16
        // Set on GSYVideoType rather than on this player instance, while the line below sets the
        // ratio of this player's own view.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9)
        videoPlayer.radioView.setRatio(16, 9)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.setRotateWithSystem(false)
        videoPlayer.setRotateViewAuto(true)
        videoPlayer.setLockLand(true)
        videoPlayer.setShowFullAnimation(true)
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setNeedAutoAdaptation(true)
        videoPlayer.setDismissControlTime(5000)
        videoPlayer.setSeekRatio(5f)
        videoPlayer.setEnlargeImageRes(R.mipmap.video_full_icon)
        videoPlayer.setShrinkImageRes(R.mipmap.video_full_icon)
        // The view's context must be an Activity, or this cast throws a ClassCastException.
        orientationUtils = OrientationUtils(context as Activity, videoPlayer.currentPlayer)
        orientationUtils.setEnable(true)
        // The screen icon asks OrientationUtils to rotate first, then opens the fullscreen window
        // with action bar and status bar flags both true.
        videoPlayer.screenIcon.setOnClickListener {
            orientationUtils.resolveByClick()
            videoPlayer.currentPlayer.startWindowFullscreen(context, true, true)
        }
        videoPlayer.setThumbPlay(true)
        setDefaultThumb()

        ViewUtils.setVisible(videoPlayer.thumbImageViewLayout, true)

    }

    private fun setDefaultThumb() {
        // A plain View carrying only the bg_thumb background stands in as the thumbnail until
        // playback starts.
        val imageView = View(context)
        imageView.setBackgroundResource(R.drawable.bg_thumb)
        videoPlayer.setThumbImageView(imageView)
    }

    /**
     * The listener is told first, then the icon is reset to the not-playing state.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        if (progressListener != null) {
            progressListener!!.onAutoComplete()
        }
        setPlayIconState(false)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        Logger.error("onClickResume")
        setPlayIconState(true)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        Logger.error("onClickResumeFullscreen")
        setPlayIconState(true)
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        Logger.error("onClickStartError")
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        Logger.error("onClickStartIcon")
        setPlayIconState(true)
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        Logger.error("onClickStartThumb")
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        Logger.error("onClickStop")
        setPlayIconState(false)
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        Logger.error("onComplete")

    }

    /**
     * Rotation is passed to the player only while it is playing; when paused or idle the new
     * configuration goes no further than the superclass.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (videoPlayer.currentPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            if (videoPlayer.currentPlayer.currentState != GSYVideoView.CURRENT_STATE_PAUSE) {
                videoPlayer.currentPlayer.onConfigurationChanged(context as Activity,
                    newConfig, orientationUtils, true, true)
            }
        }

    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationUtils.releaseListener()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        Logger.error("onEnterFullscreen")
        // The fullscreen player's icon follows the current state: any state other than paused
        // counts as playing.
        setPlayIconState(videoPlayer.currentPlayer.currentState != GSYVideoView.CURRENT_STATE_PAUSE)

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        Logger.error("onPlayError")
        setPlayIconState(false)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if (progressListener != null) {
            progressListener!!.onProgress(progress, secProgress, currentPosition, duration)
        }
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        Logger.error("onQuitFullscreen")
        // Portrait is restored before the icon is worked out from the player's state.
        orientationUtils.backToProtVideo()
        setPlayIconState(videoPlayer.currentPlayer.currentState != GSYVideoView.CURRENT_STATE_PAUSE)
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        Logger.error("onStartPrepared")
        setPlayIconState(true)
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    /**
     * The player is paused first and the icon updated after it; resume below does the same two
     * steps in the opposite order.
     */
    fun onVideoPause() {
        Logger.error("onVideoPause")
        videoPlayer.currentPlayer.onVideoPause()
        setPlayIconState(false)
    }

    fun onVideoResume() {
        Logger.error("onVideoResume")
        setPlayIconState(true)
        videoPlayer.currentPlayer.onVideoResume()
    }

    /**
     * Same as onVideoResume(), but passes the seek flag to the player's own resume call.
     */
    fun onVideoResume(seek: Boolean) {
        Logger.error("onVideoResumeSeek")
        setPlayIconState(true)
        videoPlayer.currentPlayer.onVideoResume(seek)
    }

    fun release() {
        videoPlayer.currentPlayer.release()
    }

    fun setProgressListener(l: ProgressListener) {
        this.progressListener = l
    }

    fun setSeekOnStart(seekOnStart: Long) {
        // Stored on the current player, which may be the fullscreen instance rather than the
        // inline one.
        videoPlayer.currentPlayer.seekOnStart = seekOnStart
    }

    fun setUp(url: String?) {
        // Passes the url with caching turned off.
        videoPlayer.setUp(url, false, "")
    }

    fun startPlayLogic() {
        Logger.error("startPlayLogic")
        videoPlayer.startPlayLogic()
    }

    private lateinit var videoPlayer: CustomVideoPlayer
    private lateinit var maskView: View
    private lateinit var rootView: FrameLayout


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    /**
     * Receives the progress that onProgress passes on unchanged, plus one call when playback
     * completes by itself.
     */
    interface ProgressListener {
        /**
         * @param progress           百分比(0-100)
         * @param secProgress        缓冲的百分比(0-100)
         * @param currentTime        当前播放位置
         * @param duration           总时长
         */
        fun onProgress(progress: Int, secProgress: Int, currentTime: Int, duration: Int)
        fun onAutoComplete()
    }
    /**
     * True selects video_play_icon and false selects video_pause_icon; every icon change in this
     * class goes through here so the flag and the image stay in step.
     */
    private fun setPlayIconState(playing: Boolean) {
        isPlayState = playing
        videoPlayer.playIcon.setImageResource(if (isPlayState) R.mipmap.video_play_icon else R.mipmap.video_pause_icon)
    }

}
