/*
 * Callback for an Entity result that ignores success and logs any failure message as an error.
 */
package com.android.jxr.message.vm

import app.image.Logger
import com.bean.Entity
import com.network.callback.BaseCallBack

class CleanHistoryCallback : BaseCallBack<Entity> {
    override fun success(entity: Entity) {
    }

    override fun failed(message: String) {
        Logger.error(message)
    }
}
