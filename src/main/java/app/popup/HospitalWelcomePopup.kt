package app.popup

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow
import base.BasePopup
import com.android.jxr.databinding.WindowSpashUserBinding
import com.myivf.myyy.R
import ext.ClickBinder
import app.image.ImageLoader

class HospitalWelcomePopup(context: Context?, logoUrl:String?, hospital: String?, private val lis:PopupWindow.OnDismissListener?) : BasePopup<WindowSpashUserBinding>(context) {

    init {
        ImageLoader.loadUrlWithDefaultHolder(mBinding?.logoIcon,logoUrl)
        mBinding?.nameView?.text = String.format(getStringRes(R.string.hospital_welcome), hospital)
        mBinding?.closeIcon?.let {
            ClickBinder.bind(it){
                lis?.onDismiss()
                dismiss()
            }
        }
    }

    override fun applyLayoutParams(attributes: WindowManager.LayoutParams) {
        super.applyLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getTransition(): Void? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_spash_user
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    override fun isPopupFocusable(): Boolean {
        return false
    }

    companion object {
        fun show(context: Context?, logoUrl:String?, hospital: String?,lis:PopupWindow.OnDismissListener?=null) {
            HospitalWelcomePopup(context, logoUrl, hospital,lis).show()
        }
    }
}
