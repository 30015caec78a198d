package com.android.jxr.message.vm

import com.bean.Entity
import com.network.callback.BaseCallBack

// The result of opening a message is not used.
class OpenMsgCallback : BaseCallBack<Entity> {
    override fun success(d: Entity) {
    }

    override fun failed(s: String) {
    }
}
