/*
 * Wraps Handler message dispatch so an exception thrown by the delegate goes to the error callback
 * or the log instead of propagating.
 */
package app.message

import android.os.Handler
import android.os.Message
import app.image.Logger
import callback.ErrorCallback

/**
 * 安全的Handler回调
 *
 */
class SafeHandlerCallback
/**
 * 构造
 * @param targetHandler 目标Handler
 * @param targetCallback 目标回调
 * @param errorCallback 错误回调
 */
(
    // 目标Handler
    private val targetHandler: Handler?,
    // 目标Handler回调
    private val targetCallback: Handler.Callback?,
    // 错误回调
    private val errorCallback: ErrorCallback?
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        try {
            // When a target callback is set, it wins and its return value is passed through. The
            // handler is used only when the callback is null.
            if (null != targetCallback) {
                return targetCallback.handleMessage(msg)
            }
            if (null != targetHandler) {
                targetHandler.handleMessage(msg)
            }
        } catch (th: Throwable) {
            if (null != errorCallback) {
                errorCallback.onError(th)
            } else {
                Logger.error(th.toString())
            }
        }
        // Reached after the handler path, after an exception or when there is no delegate, and
        // reports the message as handled.
        return true
    }
}
