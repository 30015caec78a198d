/*
 * Plays a one-shot GIF from the assets, then fades the whole view out, hides it, notifies a
 * listener, and frees the GIF. The GIF view is built in the constructor, and `startAnim` hands it
 * the drawable. The drawable's completion callback starts a 2000 ms alpha fade, and the fade's end
 * calls `finishAnim`. After that the drawable is recycled and the GIF view is removed.
 */
package com.android.jxr.journey.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.image.DensityHelper
import pl.droidsonroids.gif.GifImageView
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException

class TransitionAnimView : LinearLayout, AnimationListener {

    private lateinit var mAnimView: GifImageView

    private lateinit var mGifDrawable: GifDrawable

    private var listener: OnAnimFinishListener? = null

    constructor(context: Context) : super(context) {
        initAnimView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAnimView()
    }

    interface OnAnimFinishListener {
        fun onAnimFinished()
    }

    private fun initAnimView() {
        // On an `IOException` only the stack trace is printed. The GIF view is then not added, and
        // `mGifDrawable` stays uninitialised, so later uses of it throw.
        try {
            mAnimView = GifImageView(context)
            mAnimView.scaleType = ImageView.ScaleType.CENTER_CROP
            mGifDrawable = GifDrawable(context.assets, "CATransition.gif")
            // With one loop, `onAnimationCompleted` fires once, after the first pass.
            mGifDrawable.loopCount = 1
            mGifDrawable.addAnimationListener(this)
            // The view is as tall as the status bar plus the action bar, and as wide as the
            // screen.
            val height = DensityHelper.statusBarHeight + DensityHelper.actionBarHeight()

            addView(mAnimView, DensityHelper.getScreenWidth(context), height)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun finishAnim() {
        // The view is hidden before the listener runs, so it is already gone when the callback
        // fires.
        visibility = GONE
        if (listener != null) {
            listener!!.onAnimFinished()
        }
        mAnimView.clearAnimation()
        mGifDrawable.stop()
        // `recycle` comes after `stop` and frees the drawable, so it cannot be shown again.
        mGifDrawable.recycle()
        removeView(mAnimView)
    }

    override fun onAnimationCompleted(loopNumber: Int) {
        // This fades the whole layout, not only the GIF, from alpha 1 to 0.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(2000)
        animator.repeatCount = 0
        animator.start()
        // Adding the listener after `start()` still catches the end, because the fade finishes on
        // a later frame.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                finishAnim()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    override fun onDetachedFromWindow() {
        mAnimView.clearAnimation()
        super.onDetachedFromWindow()
    }

    fun startAnim(l: OnAnimFinishListener) {
        // The listener is stored before the drawable is set, so completion can reach it.
        listener = l
        mAnimView.setImageDrawable(mGifDrawable)
    }
}
