/*
 * Gives the base player its own layout and looks up the root, bottom control bar, play icon,
 * fullscreen icon and ratio view during init. The play and pause drawables can be swapped through
 * setters. The private pause and resume helpers act on the current player and switch the play
 * icon's image to match.
 */
package com.android.jxr.common.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.android.jxr.R
import com.obrora.ImageView

class CustomVideoPlayer : BaseVideoPlayer {
    /**
     * These are lateinit, so reading any of them before init has run throws.
     */
    lateinit var playIcon: ImageView
    lateinit var radioView: RatioImageView
    lateinit var screenIcon: ImageView
    lateinit var mControlView: LinearLayout
    private lateinit var rootView: RelativeLayout

    @DrawableRes
    private var playIconRes = R.mipmap.video_play_icon

    @DrawableRes
    private var pauseIconRes = R.mipmap.video_pause_icon

    var mPadUrl: String? = ""
    var mTvUrl: String? = ""

    val play: ImageView
        get() = playIcon

    override fun getLayoutId(): Int {
        return R.layout.view_custom_video
    }

    constructor(context: Context) : super(context)
    /**
     * A null fullFlag throws here through the !!.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The lookups come after super.init so they search the view tree set up there.
     */
    override fun init(context: Context) {
        super.init(context)
        rootView = findViewById(R.id.rootView)
        mControlView = findViewById(R.id.layout_bottom)
        playIcon = findViewById(R.id.playIcon)
        screenIcon = findViewById(R.id.fullscreen)
        radioView = findViewById(R.id.radio_view)
    }

    private fun videoPause() {
        currentPlayer.currentPlayer.onVideoPause()
        // Pausing shows pauseIconRes, while resuming shows playIconRes.
        playIcon.setImageResource(pauseIconRes)
    }

    private fun videoResume() {
        currentPlayer.onVideoResume()
        playIcon.setImageResource(playIconRes)
    }

    /**
     * This only affects later pause or resume calls; the image already on screen stays as it is.
     */
    fun setPlayIcon(@DrawableRes res: Int) {
        playIconRes = res
    }

    fun setPauseIcon(@DrawableRes res: Int) {
        pauseIconRes = res
    }
}
