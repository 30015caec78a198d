/*
 * Relays completion and errors from a V2TIMCallback to an optional download callback; a null
 * target makes both calls no-ops.
 */
package app.webview

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMDownloadCallback

class DownloadErrorCallback(private val callback: V2TIMDownloadCallback?) : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        callback?.onError(code, desc)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}
