/*
 * Fetches pages of group-send records and clears them all on request, reporting results through
 * the navigator. A load failure goes to onLoadFailed, while a clear failure is only logged and
 * toasted.
 */
package com.android.jxr.message.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.Entity
import com.bean.GroupSendBean
import com.bean.GroupSendPageBean
import com.bean.body.PageBody
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.image.Logger

class MassSendVM(context: Context?, private val mNavigator: MassSendNavigator) : BaseViewModel(
    context
) {
    interface MassSendNavigator {
        fun onGroupSendListLoaded(records: List<GroupSendBean>?)

        fun onClearSuccess()

        fun onLoadFailed()
    }

    /**
     * pageNo defaults to 1 and is sent inside PageBody. The page's records are passed on as
     * received, possibly null.
     */
    fun loadGroupSendList(pageNo: Int? = 1) {
        ApiClient.getInstance().commService.getGroupSendList(PageBody(pageNo))
                .compose(RxTransformer().transformer<GroupSendPageBean>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<GroupSendPageBean> {
                    override fun success(d: GroupSendPageBean) {
                        mNavigator.onGroupSendListLoaded(d.records)
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                        mNavigator.onLoadFailed()
                    }

                })
                )
    }

    /**
     * Asks the server to clear the group-send records. Only success reaches the navigator; a
     * failure shows the error text as a toast and does not call onLoadFailed.
     */
    fun clearSendRecords() {
        ApiClient.getInstance().commService.clearGroupSend()
            .compose(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    mNavigator.onClearSuccess()
                }

                override fun failed(e: String) {
                    Logger.error(e)
                    showToastText(e)
                }
            }))
    }
}
