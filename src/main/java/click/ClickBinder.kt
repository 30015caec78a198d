/*
 * Wraps a view's click handling so that clicks less than 500 ms after the last accepted one are
 * dropped. Each bound view keeps its own timestamp, the first click is always accepted, and
 * bindClick is an extension shorthand for bind.
 */
package click

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一控件在间隔内只响应一次
 */
object ClickBinder {

    private const val CLICK_INTERVAL_MS = 500L

    fun bind(view: View?, action: () -> Unit) {
        view?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = SystemClock.elapsedRealtime()
                if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return
                lastClickTime = now
                action()
            }
        })
    }
}

fun View.bindClick(action: () -> Unit) {
    ClickBinder.bind(this, action)
}
