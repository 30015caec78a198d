/*
 * Callback for a SearchUserBean result: success is ignored, and failure messages go to the error
 * log.
 */
package com.android.jxr.message.vm

import app.image.Logger
import com.bean.SearchUserBean
import com.network.callback.BaseCallBack

class DelContactHistoryCallback : BaseCallBack<SearchUserBean> {
    override fun success(result: SearchUserBean) {

    }

    override fun failed(message: String) {
        Logger.error(message)
    }
}
