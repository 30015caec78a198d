/*
 * A video overlay view that switches between two states: user info (avatar, name, foldable intro)
 * or playback controls (play button, shadow, seek bar with clock labels). Tapping the root toggles
 * the state. When the controls are showing, a one-second CountDownTimer counts idle ticks and
 * switches back after four of them; play clicks, play-state updates and seek-bar drags reset the
 * count. Player callbacks feed updateProgress, which sets the total duration once and moves the
 * seek bar. Seek-bar drags pause updates and end in a seekTo call on the listener.
 */
package com.android.jxr.video.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.android.jxr.R
import com.android.jxr.common.widgets.DrawableTextView
import com.android.jxr.im.uikit.component.view.FoldTextView
import com.bean.VideoBean
import com.common.base.BaseRelativeLayout2
import com.makeramen.roundedimageview.RoundedImageView
import app.image.ViewUtils
import com.obrora.CompatTextView
import com.obrora.ImageView
import app.image.DateUtils
import app.image.ImageLoader
import app.image.Logger
import app.image.NumberUtils
import click.ClickBinder
import view.TxControlListener
import view.TxPlayerCallback

class TxControlView : BaseRelativeLayout2, TxPlayerCallback,
    SeekBar.OnSeekBarChangeListener, FoldTextView.OnFoldTouchListener {

    private lateinit var mRootView: RelativeLayout

    private lateinit var mShadowView: View
    private lateinit var mThumbView: RoundedImageView

    private lateinit var mUserParentView: RelativeLayout
    private lateinit var mUserImgView: RoundedImageView
    private lateinit var mUserNameView: CompatTextView
    private lateinit var mUserFoldView: FoldTextView

    private lateinit var mControlView: LinearLayout
    private lateinit var mPlayView: ImageView
    private lateinit var mCurrent: CompatTextView
    private lateinit var mTotal: CompatTextView
    private lateinit var mProgress: SeekBar

    private lateinit var mBottomView: LinearLayout
    private lateinit var mPraiseView: DrawableTextView
    private lateinit var mCommentView: DrawableTextView
    private lateinit var mMoreView: ImageView

    /**
     * Always shown in the opposite visibility to controlViews by setViewVisibleState.
     */
    private lateinit var userViews: Array<View>
    private lateinit var controlViews: Array<View>

    private var mOnTxControlListener: TxControlListener? = null
    /**
     * True while the user views are hidden and the control views shown; the root click flips it.
     */
    private var controlsHidden = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set from the first positive total passed to updateProgress; while it is 0, every
     * progress/time conversion yields 0 for time.
     */
    private var duration = 0
    /**
     * Idle ticks counted by the timer; resetState runs once it passes 3, which is roughly four
     * seconds at INTERVAL_MS.
     */
    private var tickCount = 0
    /**
     * True while the user drags the seek bar, so player progress does not move the thumb under the
     * finger.
     */
    private var tracking = false

    companion object {
        /**
         * Far longer than the four-tick idle limit, so the timer is cancelled by resetState before
         * it finishes.
         */
        private const val TIMEOUT_MS = 200000L

        private const val INTERVAL_MS = 1000L

        private const val TAG = "TxControlView"
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_tx_control
    }

    override fun initView(view: View) {
        // Each `!!` throws if the layout lacks the id; initData reads these fields, so it must run
        // after this method.
        mRootView = findViewById(R.id.root_view)!!
        mShadowView = findViewById(R.id.shadow_view)!!
        mPlayView = findViewById(R.id.video_play_view)!!
        mUserImgView = findViewById(R.id.user_img_view)!!
        mUserNameView = findViewById(R.id.user_name_view)!!
        mUserFoldView = findViewById(R.id.user_fold_view)!!
        mControlView = findViewById(R.id.progress_control_view)!!
        mCurrent = findViewById(R.id.current)!!
        mTotal = findViewById(R.id.total)!!
        mProgress = findViewById(R.id.progress)!!
        mBottomView = findViewById(R.id.bottom_view)!!
        mPraiseView = findViewById(R.id.praise_view)!!
        mCommentView = findViewById(R.id.comment_view)!!
        mMoreView = findViewById(R.id.more_view)!!
        mThumbView = findViewById(R.id.thumb_view)!!
        mUserParentView = findViewById(R.id.user_parent_view)!!
    }

    override fun initData() {
        mUserFoldView.movementMethod = LinkMovementMethod.getInstance()
        mUserFoldView.setOnFoldTouchListener(this)

        userViews = arrayOf(mUserFoldView, mUserImgView, mUserNameView)
        controlViews = arrayOf(mControlView, mShadowView, mPlayView)

        // Hiding the user views starts the idle timer; showing them again goes through resetState,
        // which cancels the timer.
        mRootView.setOnClickListener {
            controlsHidden = !controlsHidden
            if (controlsHidden) {
                setViewVisibleState(false)
                startTimer()
            } else {
                resetState()
            }
        }

        ClickBinder.bind(mPraiseView) { mOnTxControlListener?.onPraiseClick() }
        ClickBinder.bind(mCommentView) { mOnTxControlListener?.onCommentClick() }
        ClickBinder.bind(mMoreView) { mOnTxControlListener?.onMoreClick() }
        // Clearing tickCount means a play/pause tap restarts the idle countdown.
        ClickBinder.bind(mPlayView) {
            tickCount = 0
            mOnTxControlListener?.togglePlayState()
        }
        mProgress.setOnSeekBarChangeListener(this)
    }

    override fun handlePlayEvent(event: Int) {
        if (event == 2004) {
            // For event 2004 the cover thumbnail is hidden 100 ms later, posted through
            // mBottomView's handler.
            mBottomView.postDelayed({ ViewUtils.setVisible(mThumbView, false) }, 100L)
        } else if (event == 2006) {
            mOnTxControlListener?.onControlPlayComplete()
        }
    }

    override fun onFoldTouch(v: View) {
        Logger.infoWithTag(TAG, "onFoldTouch isExpand" + mUserFoldView.isExpand())
        // Resource 0 clears the background, so the shadow shows only while the intro is expanded.
        mUserParentView.setBackgroundResource(if (mUserFoldView.isExpand()) R.drawable.shadow_control_bg else 0)
    }

    override fun updateProgress(current: Float, total: Float) {
        if (!tracking) {
            setCurrent(current.toInt())
        }
        // The total is taken only while duration is not positive, so the first positive total is
        // kept; a zero total is retried on the next call.
        if (duration <= 0) {
            setTotal(total)
        }
    }

    override fun onDetachedFromWindow() {
        resetState()
        super.onDetachedFromWindow()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Integer math, e.g. progress 50 with duration 120 gives 60.
        val time = progress * duration / 100
        if (fromUser) {
            setCurrent(time)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Tracking stops updateProgress from moving the bar, and the timer keeps tickCount at 0
        // until the drag ends.
        val time = seekBar.progress * duration / 100
        Logger.infoWithTag(TAG, "onStartTrackingTouch time $time")
        tracking = true
        mOnTxControlListener?.onPlayStateChanged(false)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val time = seekBar.progress * duration / 100
        Logger.infoWithTag(TAG, "onStartTrackingTouch time $time")
        tracking = false
        // The target comes from the thumb position at release, using the same progress * duration
        // / 100 formula.
        mOnTxControlListener?.seekTo(time)
    }

    private fun resetState() {
        tickCount = 0
        // The timer is dropped so the next startTimer creates a new one.
        countDownTimer?.cancel()
        countDownTimer = null
        controlsHidden = false
        setViewVisibleState(true)
    }

    // Restores the default views after more than three ticks without seeking.
    private fun startTimer() {
        // A timer that already exists is reused; start() restarts its countdown from the
        // beginning.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(TIMEOUT_MS, INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    // A drag in progress keeps the count at zero, so the controls stay visible
                    // while seeking.
                    if (tracking) {
                        tickCount = 0
                        return
                    }
                    tickCount++
                    if (tickCount > 3) {
                        resetState()
                    }
                }

                override fun onFinish() {}
            }
        }
        countDownTimer?.start()
    }

    private fun setCurrent(current: Int) {
        // Converts time back to a percentage, e.g. current 30 of duration 120 gives 25.
        mProgress.progress = (current.toFloat() / duration * 100).toInt()
        // The bar still moves when the label is GONE; only the text update is skipped.
        if (mCurrent.visibility == View.GONE) return
        val time = DateUtils.formatClock(current)
        // Text is set only when the formatted clock changes, which avoids redundant updates on
        // every callback.
        if (time != mCurrent.text?.toString()) {
            mCurrent.text = DateUtils.formatClock(current)
        }
    }

    private fun setTotal(duration: Float) {
        val value = duration.toInt()
        Logger.infoWithTag(TAG, "setDuration$value")
        // This parameter shadows the field, hence the explicit this.
        this.duration = value
        mTotal.text = DateUtils.formatClock(value)
    }

    private fun setViewVisibleState(visible: Boolean) {
        // visible = true shows user info and hides controls; false does the reverse.
        userViews.forEach { ViewUtils.setVisible(it, visible) }
        controlViews.forEach { ViewUtils.setVisible(it, !visible) }
    }

    fun setCommentCount(commentCount: Int) {
        mCommentView.text = NumberUtils.formatWithUnit(commentCount.toString(), "w")
    }

    fun setPraiseState(success: Boolean, praise: Int) {
        mPraiseView.isSelected = success
        mPraiseView.text = NumberUtils.formatWithUnit(praise.toString(), "w")
    }

    fun setOnTxControlListener(mOnTxControlListener: TxControlListener) {
        this.mOnTxControlListener = mOnTxControlListener
    }

    fun setPlayState(isPlaying: Boolean) {
        Logger.infoWithTag(TAG, "setPlayState isPlaying $isPlaying")
        // A play-state change also restarts the idle countdown.
        tickCount = 0
        mPlayView.setImageResource(if (isPlaying) R.mipmap.video_play_icon else R.mipmap.video_pause_icon)
    }

    fun setUserData(bean: VideoBean) {
        ImageLoader.loadUrl(
            mThumbView,
            bean.playCoverUrl,
            R.drawable.default_placeholder_black,
            false
        )
        ImageLoader.loadObject(mUserImgView, bean.avatarUrl, bean.sex)
        mUserNameView.text = bean.doctorNickname
        mUserFoldView.text = bean.introduction
        // Only the value 1 marks the praise view as selected.
        mPraiseView.isSelected = bean.hasMyLoving == 1
        mPraiseView.text = NumberUtils.formatWithUnit(bean.lovingCount.toString(), "w")
        mCommentView.text = NumberUtils.formatWithUnit(bean.commentCount.toString(), "w")
    }
}
