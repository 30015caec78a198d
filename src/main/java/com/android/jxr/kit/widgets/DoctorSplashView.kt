/*
 * Fills a splash layout with the current doctor user's logo, avatar and nickname, all read from
 * UserSession, and can fade the whole view in or out with an animation resource. initView binds
 * the child views that initData then fills, so initView has to run first.
 */
package com.android.jxr.kit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.image.ImageLoader
import app.account.UserSession
import com.android.jxr.R
import com.common.base.BaseRelativeLayout2
import com.makeramen.roundedimageview.RoundedImageView
import com.obrora.CompatTextView
import com.obrora.ImageView

class DoctorSplashView : BaseRelativeLayout2 {
    /**
     * These lateinit fields are set only in initView, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logoIcon: ImageView
    private lateinit var userHead: RoundedImageView
    private lateinit var nameView: CompatTextView
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    override fun getLayoutResId(): Int {
        return R.layout.view_doctor_splash
    }
    override fun initView(view: View) {
        nameView = view.findViewById(R.id.user_name)
        logoIcon = view.findViewById(R.id.logo_icon)
        userHead = view.findViewById(R.id.user_head)
    }
    override fun initData() {
        // doctorUser is nullable, so when no doctor user is set, each of these three calls
        // receives null instead of a value.
        ImageLoader.loadUrlWithHolderRes(logoIcon, UserSession.instance.doctorUser?.bigIconUrl, 0)
        ImageLoader.loadUrlWithDefaultHolder(userHead, UserSession.instance.doctorUser?.avatarUrl)
        nameView.setText(UserSession.instance.doctorUser?.nickName)
    }

    fun startFadeAnimation() {
        val fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_doctor)
        // Replaces any interpolator set by the animation resource, so the alpha changes at a
        // constant rate.
        fadeAnimation.interpolator = LinearInterpolator()
        startAnimation(fadeAnimation)
    }

    private fun cancelFadeAnimation() {
        clearAnimation()
    }

    /**
     * Clearing the animation here stops a running fade from continuing on this view once it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelFadeAnimation()
    }
}
