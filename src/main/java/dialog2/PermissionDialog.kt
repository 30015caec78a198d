/*
 * Popup that shows a permission message over the whole window and reports a single confirm tap to
 * the caller. The text and click handler are bound at construction through the binding supplied by
 * BasePopup, and the companion show creates and displays it in one call.
 */
package dialog2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.dorrevio.photoselector.R
import com.dorrevio.photoselector.databinding.WindowSelectorPermissionsBinding
import ui.popup.BasePopup

class PermissionDialog(
    context: Context?,
    text: String? = null,
    private val mOnPermissionsLis: OnPermissionsListener?
) : BasePopup<WindowSelectorPermissionsBinding>(context) {

    interface OnPermissionsListener {
        fun onConfirm()
    }

    override fun getLayoutId() = R.layout.window_selector_permissions

    init {
        // Null or empty text keeps the layout's default message.
        if (!TextUtils.isEmpty(text)) {
            mBinding.tvContent.text = text
        }
        mBinding.btnConfirm.setOnClickListener(::onConfirmClicked)
    }

    companion object {
        fun show(
            context: Context?,
            text: String? = null,
            mOnPermissionsLis: OnPermissionsListener?
        ) {
            PermissionDialog(context, text, mOnPermissionsLis).show()
        }
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        setFocusable(false)
    }

    val isFullScreen: Boolean
        get() = false

    private fun onConfirmClicked(v: View) {
        // The listener runs before dismiss; with a null listener the tap only closes the popup.
        this.mOnPermissionsLis?.onConfirm()
        dismiss()
    }

}
