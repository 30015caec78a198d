/*
 * Shows a bottom sheet for entering or editing a short tag, with a live character counter, and
 * hands the validated text back through TagListener. The constructor stores the listener and the
 * optional existing TagBean, then initViews focuses the field, prefills it from the bean and wires
 * the buttons. Completing checks the text and calls onTagChosen with the original bean, or null
 * for a new tag. Dismissing notifies onDismiss, hides the keyboard and drops the listener.
 */
package popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image.StringUtils
import app.image.ViewUtils
import ui.popup.BasePopup
import click.ClickBinder
import com.android.jxr.databinding.WindowTagBinding
import com.bean.TagBean
import com.myivf.myyy.R

class TagPopup(context: Context?, listener: TagListener?, tag: TagBean?) : BasePopup<WindowTagBinding>(context),
    TextWatcher {

    /**
     * Declared before init, so this null initializer runs first and the constructor's assignment
     * below is not overwritten.
     */
    private var listener: TagListener? = null
    private var tag: TagBean? = null

    companion object {
        fun show(context: Context?, listener: TagListener?, tag: TagBean? = null) {
            TagPopup(context, listener, tag).show()
        }

        private fun showKeyboard(simpleEditPopup: TagPopup) {
            ViewUtils.showSoftInput(simpleEditPopup.mBinding.tagEdit)
        }
    }

    init {
        this.listener = listener
        this.tag = tag
        initViews()
    }

    private fun initViews() {
        mBinding?.tagEdit?.apply {
            requestFocus()
            // Posted 20 ms later instead of called directly, so the keyboard request runs from the
            // view's queue after focus was requested.
            postDelayed({ showKeyboard(this@TagPopup) }, 20)
        }
        // Registered before the prefill below, so setting an existing name also updates the
        // counter.
        mBinding?.tagEdit?.addTextChangedListener(this)
        val cancelButton: View = mBinding.cancelButton
        ClickBinder.bind(cancelButton) {
            dismiss()
        }
        // Allows at most 10 characters, matching the n/10 counter, and the filter also applies to
        // the prefilled text.
        mBinding.tagEdit.filters = arrayOf(
            InputFilter.LengthFilter(10)
        )
        val completeButton: View = mBinding.completeButton
        ClickBinder.bind(completeButton) {
            val editable: Editable? = mBinding?.tagEdit?.text
            val tag = editable?.toString()
            // Checks run in order and stop at the first failure: empty text, then fewer than 2
            // characters, then a false result from StringUtils.isChinese. For example, a single
            // character shows custom_tag_min.
            if (tag?.isEmpty() == true) {
                showToastRes(R.string.place_input_tag)
                return@bind
            } else if (tag!!.length < 2) {
                showToastRes(R.string.custom_tag_min)
                return@bind
            } else if (!StringUtils.isChinese(tag)) {
                this@TagPopup.showToastText(getString(R.string.validator_chinese))
                return@bind
            }
            listener?.onTagChosen(tag, this@TagPopup.tag)
            dismiss()
        }

        val closeIcon = mBinding.closeIcon
        ClickBinder.bind(closeIcon) {
            // Clearing resets the counter to 0/10 explicitly.
            mBinding?.tagEdit?.setText("")
            mBinding?.textLength?.text = "0/10"
        }

        tag?.apply {
            if (name?.isNotEmpty() == true) {
                mBinding?.tagEdit?.setText(this.name)
                mBinding?.tagEdit?.setSelection(name!!.length)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun show() {
        softInputMode = 0x0001
        softInputMode = 0x0010
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.window_tag
    }

    override fun createAnimation(): Nothing? {
        return null
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    interface TagListener {
        fun onTagChosen(tag: String?, bean: TagBean?)

        fun onDismiss()
    }

    override fun dismiss() {
        // onDismiss fires before the listener is cleared, and nulling it afterwards means a
        // repeated dismiss no longer reaches the caller.
        listener?.onDismiss()
        ViewUtils.apply {
            setVisible(mBinding?.rootView, false)
            hideKeyboard(mBinding?.tagEdit)
        }
        listener = null
        super.dismiss()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mBinding?.textLength?.text = "${s?.length}/10"
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
