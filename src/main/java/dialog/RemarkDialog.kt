/*
 * A dialog that shows an applicant's avatar and nickname, with agree and refuse buttons. Either
 * button dismisses the dialog and passes STATUS_AGREE (1) or STATUS_REFUSE (9) to the listener.
 * The close icon only dismisses, and the listener is not called.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.image.ImageLoader
import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowRelevanceBinding

/**
 * 账号关联申请：显示申请人，同意(1)或拒绝(9)后回调处理结果
 */
class RemarkDialog(
    context: Context?, avatarUrl: String?, nickName: String?, sex: Int?,
    private val listener: (Int) -> Unit
) : BaseCommonDialog<WindowRelevanceBinding, Any>(context) {

    init {
        ImageLoader.loadDoctor(mBinding.userIcon, avatarUrl, sex)
        mBinding.nameView.text = nickName
        mBinding.okBtn.text = "同意"
        mBinding.cancelBtn.text = "拒绝"
        ClickBinder.bind(mBinding.okBtn) { onResult(STATUS_AGREE) }
        ClickBinder.bind(mBinding.cancelBtn) { onResult(STATUS_REFUSE) }
        // Closing with the icon leaves the request undecided, because no status is passed on.
        ClickBinder.bind(mBinding.closeIcon) { dismiss() }
    }

    /**
     * Dismisses first, then hands the status to the listener.
     */
    private fun onResult(status: Int) {
        dismiss()
        listener(status)
    }

    override fun getLayoutId(): Int = R.layout.window_relevance

    /**
     * The dialog is full width and centered.
     */
    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
    }

    companion object {
        const val STATUS_AGREE = 1
        const val STATUS_REFUSE = 9

        /**
         * With a null context nothing is shown, and the listener is never called.
         */
        fun show(context: Context?, avatarUrl: String?, nickName: String?, sex: Int?, listener: (Int) -> Unit) {
            context ?: return
            RemarkDialog(context, avatarUrl, nickName, sex, listener).show()
        }
    }
}
