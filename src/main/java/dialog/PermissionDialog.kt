package dialog

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import com.android.jxr.databinding.WindowPermissionsBinding
import com.myivf.myyy.R
import extensions.ClickBinder
import popup.BasePopup

class PermissionDialog(
    context: Context?, text: String? = null,
    private val listener: PermissionListener?
) : BasePopup<WindowPermissionsBinding>(context) {
    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun applyLayoutParams(attributes: WindowManager.LayoutParams) {
        super.applyLayoutParams(attributes)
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

    override fun getAnimStyle(): Int {
        return 0
    }

    init {
        if (!TextUtils.isEmpty(text)) {
            mBinding.textView.text = text
        }
        ClickBinder.onClick(mBinding.accredit) {
            listener?.onAccredit()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context?, text: String? = null, listener: PermissionListener?) {
            PermissionDialog(context, text, listener).showAtBottom()
        }
    }

    interface PermissionListener {
        fun onAccredit()
    }
}
