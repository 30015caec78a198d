package dialog2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.dorrevio.photoselector.R
import com.dorrevio.photoselector.databinding.WindowSelectorPermissionsBinding

class PermissionDialog(
    context: Context?,
    text: String? = null,
    private val mOnPermissionsLis: OnPermissionsListener?
) : BaseDialog2<WindowSelectorPermissionsBinding>(context) {

    interface OnPermissionsListener {
        fun onConfirm()
    }

    override fun getLayoutId() = R.layout.window_selector_permissions

    init {
        if (!TextUtils.isEmpty(text)) {
            binding.tvContent.text = text
        }
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)
    }

    companion object {
        fun show(
            context: Context?,
            text: String? = null,
            mOnPermissionsLis: OnPermissionsListener?
        ) {
            PermissionDialog(context, text, mOnPermissionsLis).showWindow()
        }
    }

    override fun configureWindow(attributes: WindowManager.LayoutParams) {
        super.configureWindow(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        setFocusable(false)
    }

    override val isFullScreen: Boolean
        get() = false

    private fun onConfirmClicked(v: View) {
        this.mOnPermissionsLis?.onConfirm()
        dismiss()
    }

}
