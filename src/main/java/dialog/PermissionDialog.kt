/*
 * Shows a full-screen permission prompt that does not take focus and ignores outside touches. It
 * can replace its message with text from the caller, and it closes itself once the grant button is
 * tapped.
 */
package dialog

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import com.android.jxr.databinding.WindowPermissionsBinding
import com.myivf.myyy.R
import click.ClickBinder
import ui.popup.BasePopup

class PermissionDialog(
    context: Context?, text: String? = null,
    private val listener: PermissionListener?
) : BasePopup<WindowPermissionsBinding>(context) {
    override fun isOutsideDismissable(): Boolean {
        return false
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = false
    }

    override fun getAnchorView(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_permissions
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    init {
        // Null or empty text keeps the message the layout already holds.
        if (!TextUtils.isEmpty(text)) {
            mBinding.textView.text = text
        }
        ClickBinder.bind(mBinding.accreditView) {
            // The listener is notified before dismiss(). A null listener still closes the dialog.
            listener?.onAccredit()
            dismiss()
        }
    }

    companion object {
        /**
         * Builds a new dialog on each call and shows it with showAtBottom. text defaults to null,
         * which leaves the layout's message in place.
         */
        fun show(context: Context?, text: String? = null, listener: PermissionListener?) {
            PermissionDialog(context, text, listener).showAtBottom()
        }
    }

    interface PermissionListener {
        fun onAccredit()
    }
}
