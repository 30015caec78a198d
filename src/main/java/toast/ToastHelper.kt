/*
 * Shows a toast from any thread, with every overload ending in the three-argument show: a null
 * context or empty text shows nothing, the application context is used when there is one, and
 * calls made off the main thread are posted to the main looper.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.image.ContextProvider

object ToastHelper {

    @JvmOverloads
    fun show(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || text.isNullOrEmpty()) return
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, text, duration).show() }
        }
    }

    fun show(text: CharSequence?) {
        show(ContextProvider.context, text)
    }

    fun showRes(context: Context?, resId: Int) {
        // A resource id of zero is treated as no text, so nothing is shown.
        if (context == null || resId == 0) return
        show(context, context.getString(resId))
    }
}
