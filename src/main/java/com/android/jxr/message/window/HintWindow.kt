/*
 * Shows a full-screen dialog with a message and an OK button. When whiteBg is true, it swaps the
 * text colour and the backgrounds for a white style. Pressing OK calls the optional dismiss
 * listener and then dismisses. That button is the only place in this class that calls the
 * listener.
 */
package com.android.jxr.message.window

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowTagHintBinding

/**
 * 提示标签的弹窗
 */
class HintWindow(context: Context?, private val text: String?, private val whiteBg: Boolean, lis: PopupWindow.OnDismissListener?) : BaseCommonDialog<WindowTagHintBinding, Any>(context) {
    override fun getLayoutId(): Int {
        return R.layout.window_tag_hint
    }

    /**
     * Overrides the base size with full screen after the base settings are applied, then
     * applyWindowAttributes applies them.
     */
    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }

    companion object {
        /**
         * By default the dialog uses the non-white style and has no listener.
         */
        fun show(context: Context?, text: String?, isWhiteBg: Boolean = false, lis: PopupWindow.OnDismissListener? = null) {
            HintWindow(context, text, isWhiteBg, lis).show()
        }
    }

    init {
        mBinding.textView.text = text
        if (whiteBg) {
            mBinding.textView.setTextColorRes(R.color.c_333333)
            mBinding.background.setBackgroundResource(R.drawable.border_tag_bg_white)
            mBinding.okButton.setBackgroundResource(R.drawable.border_tag_button_pink)
        }
        ClickBinder.bind(mBinding.okButton) {
            // lis is a plain constructor parameter, not a field; the click lambda captures it
            // here.
            if (lis != null) {
                lis!!.onDismiss()
            }
            dismiss()
        }
    }

    override val customView: Nothing?
        get() = null
    val themeRes: Int
        get() = 0
}
