/*
 * Shows a full-width, non-focusable popup that greets the user with a hospital logo loaded from a
 * URL and the hospital name placed into a formatted string resource. Tapping the close icon
 * notifies the optional dismiss listener and then closes the popup, and the companion show call
 * builds and displays it in one step.
 */
package app.popup

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import ui.popup.BasePopup
import com.android.jxr.databinding.WindowSpashUserBinding
import com.myivf.myyy.R
import click.ClickBinder
import app.image.ImageLoader

class HospitalWelcomePopup(context: Context?, logoUrl:String?, hospital: String?, private val lis:PopupWindow.OnDismissListener?) : BasePopup<WindowSpashUserBinding>(context) {

    init {
        ImageLoader.loadUrlWithDefaultHolder(mBinding?.logoIcon,logoUrl)
        mBinding?.nameView?.text = String.format(getString(R.string.hospital_welcome), hospital)
        mBinding?.closeIcon?.let {
            // The listener runs before dismiss, so callers hear about the close-icon tap while the
            // popup is still showing.
            ClickBinder.bind(it){
                lis?.onDismiss()
                dismiss()
            }
        }
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        // Only the width is forced to fill the screen; the height keeps whatever the base class
        // set.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getTransition(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_spash_user
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    /**
     * Returning false keeps the popup from taking focus.
     */
    override fun isPopupFocusable(): Boolean {
        return false
    }

    companion object {
        fun show(context: Context?, logoUrl:String?, hospital: String?,lis:PopupWindow.OnDismissListener?=null) {
            HospitalWelcomePopup(context, logoUrl, hospital,lis).show()
        }
    }
}
