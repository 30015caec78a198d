/*
 * Error placeholder view built from view_error. Styled attributes set its icon, message,
 * background color and refresh-button visibility, and taps anywhere on it or on the button call
 * one OnErrorClickListener. initAttrs fills the fields, initView looks up the child views, and
 * initData applies the fields to those views and binds the clicks. initData therefore shows only
 * attributes read before it runs. The setters write straight to the lateinit child views, so
 * calling them before initView throws.
 */
package com.android.jxr.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import click.ClickBinder
import com.android.jxr.R
import com.common.base.BaseLinearLayout2
import app.image.ViewUtils
import com.obrora.CompatTextView
import com.obrora.ImageView

/**
 *  错误页面
 * **/

class ErrorView : BaseLinearLayout2 {
    private lateinit var errorBtn: CompatTextView// 刷新按钮
    private lateinit var errorImage: ImageView// 错误图标
    private lateinit var errorText: CompatTextView// 错误文本
    private lateinit var rootView: LinearLayout// 根布局
    private var errorDrawable: Drawable? = null

    private var errorBgColor =0
    private var errorMessage: String? = null
    /**是否显示刷新按钮**/
    private var errorBtnVisible: Boolean = true
    private var errorClickListener: OnErrorClickListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initAttrs(attrs: AttributeSet?) {
        // With no attrs nothing is read, and the fields keep their defaults.
        val typedArray: TypedArray? = attrs?.let { context.obtainStyledAttributes(it,R.styleable.ErrorView) }
        typedArray?.let {
            // The indices are positions in R.styleable.ErrorView; the background falls back to the
            // white color resource when unset.
            errorDrawable = it.getDrawable(1)
            errorBtnVisible = it.getBoolean(3, true)
            errorMessage = it.getString(2)
            errorBgColor =it.getColor(0,getColorRes(R.color.white))
            it.recycle()
       }

    }

    override fun getLayoutResId(): Int = R.layout.view_error

    override fun initView(v: View) {
        errorBtn = v.findViewById(R.id.error_btn)
        errorImage = v.findViewById(R.id.error_image)
        errorText = v.findViewById(R.id.error_text)
        rootView = v.findViewById(R.id.error_root_view)
    }

    override fun initData() {
        /**点击监听**/
        ClickBinder.bind(this){
            // The listener is read at click time, so a listener set later still receives taps.
            errorClickListener?.onErrorClick()
        }
        ClickBinder.bind(errorBtn){
            errorClickListener?.onErrorClick()
        }


        errorDrawable?.let {
            errorImage.setImageDrawable(it)
        }

        if( !TextUtils.isEmpty(errorMessage))errorText.setText(errorMessage)

        // A color value of 0 is skipped, so a transparent attribute keeps the layout's own
        // background.
        if( 0!=errorBgColor)rootView.setBackgroundColor(errorBgColor)

        ViewUtils.setVisible(errorBtn,errorBtnVisible)

    }

    /**
     * 设置错误布局点击
     */
    fun setOnErrorClickListener(lis: OnErrorClickListener?) {
        errorClickListener = lis
    }

    /**
     * 设置错误布局是否显示刷新按钮
     */
    fun setErrorBtnVisible(visible: Boolean) {
        // Changes only the button; errorBtnVisible keeps the value read from attributes.
        ViewUtils.setVisible(errorBtn,visible)

    }

    /**
     * 设置错误布局图标
     */
    fun setErrorDrawable(errorDrawable: Drawable) {
        errorImage.setImageDrawable(errorDrawable);
    }

    /**
     * 设置错误布局文本
     */
    fun setErrorText(errorTextStr: String) {
        errorText.setText(errorTextStr);
    }

    fun setErrorText(errorTextStr: Int) {
        errorText.setText(getStringRes(errorTextStr));
    }


    interface OnErrorClickListener {
        fun onErrorClick()
    }
}
