/*
 * Shows two kinds of dialog through one shared instance: a two-button confirm dialog, and a single
 * loading spinner. The confirm dialog's buttons dismiss it and then report the choice to a
 * Listener. The shorter showConfirm overloads resolve their strings from the context and delegate
 * to the full one with an empty title. The spinner is kept in loadingDialog between showLoading
 * and dismissLoading, so only one is shown at a time, and dismissLoading is needed to close it and
 * release it.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.android.jxr.R

/**
 * 确认对话框(左边取消、右边确定)与加载框
 */
class DialogHelper private constructor() {

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    private var loadingDialog: Dialog? = null

    fun showConfirm(
        context: Context?, title: String?, content: String?,
        cancelText: String?, confirmText: String?, listener: Listener?
    ) {
        // Does nothing when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (context == null || (context is Activity && context.isFinishing)) return
        val builder = AlertDialog.Builder(context)
        // A null or empty title leaves the dialog without a title area.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title)
        builder.setMessage(content)
        // Back presses and outside taps cannot close it, so only the two buttons do, and each of
        // them reports to the listener.
        builder.setCancelable(false)
        // Each handler dismisses first and then notifies the listener, which may be null.
        builder.setNegativeButton(cancelText) { dialog, _ ->
            dialog.dismiss()
            listener?.onCancel()
        }
        builder.setPositiveButton(confirmText) { dialog, _ ->
            dialog.dismiss()
            listener?.onConfirm()
        }
        builder.show()
    }

    fun showConfirm(context: Context?, content: String?, listener: Listener?) {
        if (context == null) return
        // Passes an empty title, which the full overload treats as no title; the button texts come
        // from the cancel and ok string resources.
        showConfirm(context, "", content, context.getString(R.string.cancel), context.getString(R.string.ok), listener)
    }

    /**
     * Resource-id variant: all three texts are looked up from the context before delegating, also
     * with no title.
     */
    fun showConfirm(context: Context?, contentRes: Int, cancelRes: Int, confirmRes: Int, listener: Listener?) {
        if (context == null) return
        showConfirm(
            context, "", context.getString(contentRes),
            context.getString(cancelRes), context.getString(confirmRes), listener
        )
    }

    fun showLoading(context: Context?) {
        if (context == null || (context is Activity && context.isFinishing)) return
        // While a spinner is still showing, a repeated call returns here instead of stacking a
        // second dialog.
        if (loadingDialog?.isShowing == true) return
        val dialog = Dialog(context)
        val parent = FrameLayout(context)
        parent.addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        dialog.setContentView(parent)
        // The transparent window background leaves only the progress bar visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps do not close it, but the back key still can, because the dialog stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        loadingDialog = dialog
    }

    fun dismissLoading(context: Context?) {
        // The field is cleared first, so a later showLoading builds a new spinner even when the
        // dismiss below is skipped.
        val dialog = loadingDialog ?: return
        loadingDialog = null
        // The dismiss is skipped for an activity that is already destroyed; the reference has been
        // dropped either way.
        if (dialog.isShowing && !(context is Activity && context.isDestroyed)) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * The single shared instance is created lazily, under a lock, on the first getInstance().
         */
        private val helper: DialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogHelper() }

        fun getInstance(): DialogHelper = helper
    }
}
