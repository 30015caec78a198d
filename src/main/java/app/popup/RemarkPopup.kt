/*
 * Bottom-anchored popup for entering a remark of up to 25 characters for the item at a given
 * position, with a live "count/25" counter. Setup focuses the field, opens the keyboard after a
 * 100 ms delay and registers itself as the text watcher, so each edit refreshes the counter.
 * Confirming with empty text shows a toast and keeps the popup open; otherwise the listener
 * receives the position and text before the popup dismisses. Dismissing calls onDismiss, hides the
 * view and keyboard, and drops the listener.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.PopupWindow
import ui.popup.BasePopup
import com.android.jxr.databinding.WindowPharmacyRemarkBinding
import com.myivf.myyy.R
import click.ClickBinder
import app.image.StyledText
import app.image.ViewUtils

class RemarkPopup(context: Context?, private var listener: Listener?, private var remark: String?, private val position: Int) : BasePopup<WindowPharmacyRemarkBinding>(context), TextWatcher {
    init {
        initView()
    }

    private fun initView() {
        updateCount(0)
        mBinding?.tagEdit?.requestFocus()
        // The keyboard request is delayed so it runs after the focus request above has been
        // handled.
        mBinding?.tagEdit?.postDelayed({ showKeyboard() }, 100)
        mBinding?.tagEdit?.addTextChangedListener(this)
        ClickBinder.bind(mBinding.cancel){dismiss()}

        // Caps typed input at 25 characters, matching the counter's denominator.
        mBinding.tagEdit.filters = arrayOf(InputFilter.LengthFilter(25))

        ClickBinder.bind(mBinding.complete){
            val des = mBinding?.tagEdit?.text?.toString()
            if (des?.isEmpty() == true) {
                showToastRes(R.string.place_input_remark)
                return@bind
            }
            // Completing calls onConfirm and then dismiss, so the listener gets onConfirm followed
            // by onDismiss.
            listener?.onConfirm(position, des!!)
            dismiss()
        }
        ClickBinder.bind(mBinding.closeIcon){
            mBinding?.tagEdit?.setText("")
            updateCount(0)
        }

        // The prefill happens after the watcher is attached, so the counter shows its length, and
        // the cursor is placed at the end.
        if (!remark.isNullOrEmpty()) {
            mBinding?.tagEdit?.setText(remark)
            mBinding?.tagEdit?.setSelection(remark!!.length)
        }
    }

    private fun showKeyboard() {
        ViewUtils.showSoftInput(mBinding.tagEdit)
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.window_pharmacy_remark
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getTransition(): Nothing? {
        return null
    }

    override fun dismiss() {
        listener?.onDismiss()
        ViewUtils.setVisible(mBinding?.rootView, false)
        ViewUtils.hideKeyboard(mBinding?.tagEdit)
        // Clearing the listener means any later dismiss call no longer reaches it.
        listener = null
        super.dismiss()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        updateCount(s.length)
    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun updateCount(length: Int = 0) {
        val value = "${length}/25"
        // Styles only the count's digits, e.g. "7/25" styles range 0–1 and "12/25" styles range
        // 0–2, using colour c_333333.
        StyledText.setStyledText(mBinding?.textLength, value, -1, 0, length.toString().length, R.color.c_333333, -1)
    }

    interface Listener {
        fun onConfirm(position: Int, remark: String)
        fun onDismiss()
    }

    companion object {
        fun show(context: Context?, position: Int, remark: String? = null, listener: Listener?) {
            RemarkPopup(context, listener, remark, position).show()
        }
    }

    @SuppressLint("WrongConstant")
    override fun show() {
        softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        // This assignment overwrites the one above, so the mode in effect is adjust-resize,
        // letting the window resize around the keyboard.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }
}
