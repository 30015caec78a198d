/*
 * Requests one page of contacts from the search-contact endpoint and passes its records and page
 * count to the view given at construction; failures are only logged, so the view gets no call on
 * error.
 */
package com.android.jxr.contacts.vm

import android.content.Context
import app.image.Logger
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.bean.SearchUserBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class ContactVM(context: Context?, private val navigator: ContactListView):BaseViewModel(context) {

    /**
     * Each call asks for up to 100 records; pageNo defaults to the first page.
     */
    fun fetchContacts(pageNo: Int = 1) {
        ApiClient.getInstance().commService
            .requestSearchContact(pageNo = pageNo, pageSize = 100)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchUserBean> {
                override fun success(data: SearchUserBean) {
                    navigator.showContacts(data.records, data.pages);
                }
                override fun failed(message: String) {
                    Logger.error(message)
                }
            }));
    }

    interface ContactListView {
        fun showContacts(records: List<DoctorUserBean>?, pages: Int);
    }
}
