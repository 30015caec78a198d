/*
 * Serves as the progress listener of a download. onError forwards the code and description to the
 * optional download callback and does nothing when it is null.
 */
package app.webview

import com.tencent.imsdk.message.DownloadProgressInfo
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

class DownloadValueCallback(private val callback: V2TIMDownloadCallback?) :
    V2TIMValueCallback<DownloadProgressInfo> {
    override fun onSuccess(downloadProgressInfo: DownloadProgressInfo?) {

    }

    override fun onError(code: Int, desc: String) {
        callback?.onError(code, desc)
    }
}
