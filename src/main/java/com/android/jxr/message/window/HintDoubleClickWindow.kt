/*
 * Shows a full-screen confirmation popup with a message, an OK button and a cancel button, and the
 * companion show builds and opens it in one call. The init block fills in the three texts and can
 * switch the popup to a white theme. OK calls the given dismiss listener and then closes the
 * popup. Cancel only closes it, so the listener serves as the confirm callback.
 */
package com.android.jxr.message.window

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowTagDoubleClickHintBinding
import click.bindClick

class HintDoubleClickWindow(
    context: Context?,
    text: String?,
    okStr: String?,
    cancelStr: String?,
    isWhiteBg: Boolean,//窗口背景是否是白色的
    lis: PopupWindow.OnDismissListener?) :
    BaseCommonDialog<WindowTagDoubleClickHintBinding, Void>(context) {

    companion object {
        fun show(
            context: Context?,
            text: String?,
            okStr: String?,
            cancelStr: String?,
            isWhiteBg: Boolean = false,//窗口背景是否是白色的
            lis: PopupWindow.OnDismissListener? = null,
        ) {
            HintDoubleClickWindow(context, text, okStr, cancelStr, isWhiteBg, lis).show()
        }
    }

    init {
        mBinding.textView.text = text
        mBinding.okBtn.text = okStr
        mBinding.cancelBtn.text = cancelStr
        // The white theme changes the text colour, the panel background and the OK button
        // drawable; otherwise the layout's defaults stay.
        if (isWhiteBg) {
            mBinding.textView.setTextColorRes(R.color.c_333333)
            mBinding.bg.setBackgroundResource(R.drawable.border_tag_bg_white)
            mBinding.okBtn.setBackgroundResource(R.drawable.border_tag_button_pink)
        }
        mBinding.okBtn.bindClick {
            lis?.onDismiss()
            dismiss()
        }
        // Cancel closes without calling lis.
        mBinding.cancelBtn.bindClick {
            dismiss()
        }
    }

    override fun createViewModel() = null

    override fun getLayoutId() = R.layout.window_tag_double_click_hint

    override fun getVariableId() = 0

    /**
     * Width and height are set after super so they replace its values, and applyWindowAttributes
     * then applies them, which makes the window fill the screen.
     */
    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }
}
