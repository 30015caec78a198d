/*
 * A splash overlay shows a rotating image, a hospital logo and name, a looping loading GIF and the
 * doctor's QR code, which appears and hides on tap. The views are lateinit and must be filled by
 * initView before initData or any public method runs. startRotation shows the rotating section,
 * and showSplash hides it and the QR code to show the loading row, logo and name instead. The
 * frame animation drawable is cached on the first showSplash call, so stopAnimations can stop it
 * when the view leaves the window.
 */
package com.android.jxr.kit.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.android.jxr.R
import com.common.base.BaseRelativeLayout2
import com.obrora.CompatTextView
import com.obrora.ImageView
import app.account.UserSession
import app.image.ImageLoader
import app.image.ViewUtils

/**
 * 描述:用户的闪屏引导view
 */
class UserSplashView : BaseRelativeLayout2 {

    /**
     * Reading any of these before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var nameView: CompatTextView
    private lateinit var animView: ImageView
    private lateinit var qrIcon: ImageView
    private lateinit var logoIcon: ImageView
    private lateinit var animParent: FrameLayout
    private lateinit var animLoadingParent: LinearLayout
    private lateinit var animLoadingView: ImageView

    private lateinit var loadingText: CompatTextView

    /**
     * Null until showSplash first runs; afterwards the same drawable is reused for start and stop.
     */
    private var animDrawable: AnimationDrawable? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutResId(): Int {
        return R.layout.view_kit_splash
    }

    override fun initView(v: View) {
        animView = v.findViewById(R.id.anim_view)
        qrIcon = v.findViewById(R.id.qr_icon)
        logoIcon = v.findViewById(R.id.logo_icon)
        animParent = v.findViewById(R.id.anim_parent)
        animLoadingParent = v.findViewById(R.id.anim_loading_parent)
        animLoadingView = v.findViewById(R.id.loading_anim_view)
        loadingText = v.findViewById(R.id.loading)
        nameView = v.findViewById(R.id.name_view)
    }

    override fun initData() {
        animParent.setOnClickListener {
            // Each tap on the rotating area flips the QR code between visible and hidden.
            if (qrIcon.visibility == View.VISIBLE) ViewUtils.setVisible(qrIcon, false) else ViewUtils.setVisible(qrIcon, true)
        }
        // The QR URL is null when the session holds no doctor user.
        ImageLoader.loadUrlWithDefaultHolder(qrIcon, UserSession.instance.doctorUser?.qrCode)
    }


    /**
     * 开始旋转动画
     */
    fun startRotation() {
        ViewUtils.setVisible(animParent, true)
        val rotation = AnimationUtils.loadAnimation(context, R.anim.rotation_user)
        // Replaces the interpolator from the resource with a linear one so the rotation speed
        // stays constant.
        rotation.interpolator = LinearInterpolator()
        animView.startAnimation(rotation)
    }

    /**
     * 透明动画
     */
    private fun playFadeAnimation() {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.alpha_doctor)
        fadeIn.interpolator = LinearInterpolator()
        startAnimation(fadeIn)
    }


    fun showSplash(url: String?, hospitalName: String?) {
        // Hides the QR code and the rotating section before showing the loading row, logo and
        // name, so the two states never show together.
        ViewUtils.setVisible(qrIcon, false)
        ViewUtils.setVisible(animParent, false)
        ViewUtils.setVisible(animLoadingParent, true)
        ViewUtils.setVisible(logoIcon, true)
        ViewUtils.setVisible(nameView, true)
        ImageLoader.loadUrlWithHolderRes(logoIcon, url,0)
        nameView.text = hospitalName

        ImageLoader.loadGif(animLoadingView, "file:///android_asset/sperm.gif")
        if (animDrawable == null) {
            // The cast requires the loading view's background to be an AnimationDrawable and
            // throws otherwise.
            animDrawable = animLoadingView.background as AnimationDrawable
        }
        animDrawable?.start()
    }

    /**
     * 停止动画
     */
    private fun stopAnimations() {
        clearAnimation() // 停止主视图的动画
        animView.clearAnimation() // 停止旋转动画
        animDrawable?.stop() // 停止帧动画
        animLoadingView.clearAnimation() // 停止加载视图的动画
    }

    /**
     * Stops the rotation and frame animations so they do not keep running after the view is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations() // 在视图分离时停止所有动画
    }
}
