/*
 * Adapts a value callback carrying DownloadProgressInfo to the IMCallback type the message center
 * expects; both overrides only call the superclass.
 */
package app.webview

import com.tencent.imsdk.common.IMCallback
import com.tencent.imsdk.message.DownloadProgressInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class DownloadProgressCallback(private val callback: V2TIMValueCallback<DownloadProgressInfo>) :
    IMCallback<DownloadProgressInfo>(callback) {
    override fun fail(code: Int, errorMessage: String) {
        super.fail(code, errorMessage)
    }

    override fun success(data: DownloadProgressInfo?) {
        super.success(data)
    }
}
