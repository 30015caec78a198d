/*
 * View and system helpers that return quietly when given a null view, activity or path. setVisible
 * switches a view between VISIBLE and GONE, either at once or with a 200 ms alpha fade, and it
 * cancels any running fade before each change. Other helpers resize views, show or hide the soft
 * keyboard, release an ImageView's bitmap, and open this app's system settings page. installApk
 * reads ContextProvider.context, so ContextProvider.init must run before it is called.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

object ViewUtils {

    /**
     * Length of setVisible's fade in milliseconds.
     */
    private const val ANIM_DURATION = 200L

    /**
     * 显示/隐藏(GONE) 控件，animate 为 true 时淡入淡出
     */
    @JvmOverloads
    fun setVisible(view: View?, visible: Boolean, animate: Boolean = false) {
        if (view == null) return
        val target = if (visible) View.VISIBLE else View.GONE
        if (!animate) {
            // Cancelling first stops a pending fade-out's end action from setting GONE after this
            // call. A cancelled fade can leave alpha part-way, so alpha is reset to 1.
            view.animate().cancel()
            view.alpha = 1f
            view.visibility = target
            return
        }
        view.animate().cancel()
        // The view is already at the target visibility. When showing, a fade-in that was cancelled
        // part-way (say at alpha 0.4) is finished up to 1. When hiding, the view is already GONE
        // and nothing more is needed.
        if (view.visibility == target) {
            if (visible) view.animate().alpha(1f).setDuration(ANIM_DURATION).setListener(null).start()
            return
        }
        if (visible) {
            // Alpha is set to 0 before the view becomes VISIBLE, so it never shows for a frame at
            // full opacity.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(ANIM_DURATION).setListener(null).start()
        } else {
            // The view stays VISIBLE while it fades and is set GONE only at the end. Alpha goes
            // back to 1 so that a later show without animation is not left invisible.
            view.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    fun getDrawable(context: Context?, resId: Int): Drawable? {
        // A resource id of 0 means no drawable.
        if (context == null || resId == 0) return null
        return ContextCompat.getDrawable(context, resId)
    }

    fun setPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    /**
     * 设置 TextView 四周的图标(资源 id，0 表示无)
     */
    fun setCompoundDrawables(textView: TextView?, left: Int, top: Int, right: Int, bottom: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    fun setViewSize(view: View?, width: Int, height: Int) {
        // A view whose layoutParams are null, for example one never added to a parent, is left
        // unchanged. Assigning the params back triggers a new layout pass.
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    fun setViewWidth(view: View?, width: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // Falls back to the window's decor view when nothing has focus, since hiding only needs a
        // window token.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View?) {
        if (view == null) return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The show request is posted so it runs after requestFocus, on a later pass of the view's
        // message queue.
        view.post {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun recycleImage(imageView: ImageView?) {
        if (imageView == null) return
        val drawable = imageView.drawable
        // The drawable is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap.
        imageView.setImageDrawable(null)
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    fun gotoSettings(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: URI with this app's package name opens this app's details page.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    /**
     * 安装下载好的 apk
     */
    fun installApk(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (!file.exists()) return
        val context = ContextProvider.context
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".uikit.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
