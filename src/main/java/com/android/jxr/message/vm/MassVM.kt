/*
 * Requests one page of contact search results from the server and hands the records and page count
 * to the navigator supplied at construction; failures are only logged.
 */
package com.android.jxr.message.vm

import android.content.Context
import app.image.Logger
import glide.api.RxTransformer
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.bean.SearchUserBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny

class MassVM(context: Context?, private val navigator: MassNavigator) : BaseViewModel(context) {

    interface MassNavigator {
        fun onSearchResult(records: List<DoctorUserBean>?, pages: Int)
    }

    /**
     * pageNo defaults to 1 when omitted; each call sends one request.
     */
    fun searchContacts(pageNo: Int = 1) {
        ApiClient.getInstance().commService
            .requestSearchContact(pageNo = pageNo)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchUserBean> {
                override fun success(d: SearchUserBean) {
                    // Records may be null, as the navigator's signature allows; pages is passed on
                    // unchanged.
                    navigator.onSearchResult(d.records, d.pages)
                }

                override fun failed(e: String) {
                    // The navigator is not called on failure, so the caller receives nothing for
                    // that page.
                    Logger.error(e)
                }
            }))
    }

}
