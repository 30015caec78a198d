/*
 * Logs the error message of a failed string-list request and ignores any successful result.
 */
package com.android.jxr.message.vm

import app.image.Logger
import com.network.callback.BaseCallBack

class SearchCallback : BaseCallBack<List<String>> {
    override fun failed(e: String) {
        Logger.error(e)
    }

    override fun success(d: List<String>) {}
}
