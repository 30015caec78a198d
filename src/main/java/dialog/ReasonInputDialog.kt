/*
 * A popup that fills the window, where the user types a report reason. The back, cancel and shadow
 * views all close it and report onCancel. The submit button trims the text and shows a toast when
 * the text is empty. Otherwise it hides the keyboard, dismisses the popup and reports the text
 * through onReasonSelected.
 */
package dialog

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import com.android.jxr.R
import com.android.jxr.databinding.WindowInformInputBinding
import app.image.ViewUtils
import click.ClickBinder
import ui.popup.BasePopup

/**
 * 举报：填写其他原因
 */
class ReasonInputDialog(context: Context?, private val callback: ReasonCallback) :
    BasePopup<WindowInformInputBinding>(context) {

    interface ReasonCallback {
        fun onCancel()

        fun onReasonSelected(text: String?)

        fun hideList()
    }

    init {
        ClickBinder.bind(mBinding.backBtn) { close() }
        ClickBinder.bind(mBinding.cancelBtn) { close() }
        ClickBinder.bind(mBinding.shadowView) { close() }
        ClickBinder.bind(mBinding.refuseBtn) {
            // Trimming makes input of only spaces count as empty, so the popup stays open with the
            // toast.
            val text = mBinding.informInputView.text?.toString()?.trim()
            if (TextUtils.isEmpty(text)) {
                showToastRes(R.string.inform_empty)
                return@bind
            }
            ViewUtils.hideKeyboard(mBinding.informInputView)
            dismiss()
            callback.onReasonSelected(text)
        }
    }

    /**
     * All three close routes share this path, so each of them reports onCancel after hiding the
     * keyboard.
     */
    private fun close() {
        ViewUtils.hideKeyboard(mBinding.informInputView)
        dismiss()
        callback.onCancel()
    }

    /**
     * Outside taps do not close it; only the bound views do, so every close reaches the callback.
     */
    override fun isOutsideDismissable(): Boolean {
        return false
    }

    override fun isDimBackground(): Boolean {
        return false
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams) {
        super.adjustLayoutParams(params)
        // Both sizes match the parent, so the popup covers the whole window.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.window_inform_input
    }

    companion object {
        /**
         * hideList runs before the popup is built and shown.
         */
        fun show(context: Context?, callback: ReasonCallback) {
            callback.hideList()
            ReasonInputDialog(context, callback).showAtBottom()
        }
    }
}
