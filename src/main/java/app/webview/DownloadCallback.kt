/*
 * Adapts a V2TIMCallback to the SDK's IMCallback type; both overrides only defer to the
 * superclass.
 */
package app.webview

import com.tencent.imsdk.common.IMCallback
import com.tencent.imsdk.v2.V2TIMCallback

class DownloadCallback(private val callback: V2TIMCallback) : IMCallback<Any>(callback) {
    override fun fail(code: Int, errorMessage: String) {
        super.fail(code, errorMessage)
    }

    override fun success(data: Any?) {
        super.success(data)
    }
}
