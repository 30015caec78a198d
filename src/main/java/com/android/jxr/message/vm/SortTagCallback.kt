/*
 * Logs the error message of a failed Entity request and does nothing with a successful result.
 */
package com.android.jxr.message.vm

import app.image.Logger
import com.bean.Entity
import com.network.callback.BaseCallBack

class SortTagCallback : BaseCallBack<Entity> {
    override fun failed(e: String) {
        Logger.error(e)
    }

    override fun success(d: Entity) {}
}
