/*
 * Fetches paged inspection records and per-user pharmacy lists from the common service and passes
 * the results to the navigator. Each request is run through RxTransformer, tied to the view
 * model's lifecycle with autoDisposable2, and answered through a BaseCallBack wrapped in Destiny.
 * The two methods handle failure differently: loadInspects still reports to the navigator, but
 * loadPharmacies only shows a toast.
 */
package com.android.jxr.kit.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.Drug4UserReq
import com.bean.InspectBean
import com.bean.InspectRecord
import com.bean.PharmacyBean
import com.bean.body.InspectReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.account.UserSession
import app.image.Logger

class InspectVm(context: Context?, private val navigator: InspectNavigator) : BaseViewModel(context) {

    /**
     * The userId default is read from UserSession on each call that omits it, so it is null when
     * no doctor user is signed in.
     */
    fun loadInspects(pageNo: Int = 1,
                     phases: Int = 0,
                     userId: String? = UserSession.instance.doctorUser?.id) {
        ApiClient.getInstance().commService.getInspect(InspectReq(pageNo, phases = phases, userId = userId))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<InspectBean> {
                override fun success(bean: InspectBean) {
                    // The requested pageNo is passed back unchanged next to the records.
                    navigator.showRecords(bean.records, pageNo)
                }

                override fun failed(e: String) {
                    Logger.error(e)
                    // On failure the navigator still gets a call, with null records and the same
                    // pageNo.
                    navigator.showRecords(null, pageNo)
                }
            }))
    }

    fun loadPharmacies(phases: Int = 0, userId: String? = UserSession.instance.doctorUser?.id) {
        ApiClient.getInstance().commService.getDetails4User(Drug4UserReq(phases, userId = userId))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<PharmacyBean>> {
                override fun success(bean: List<PharmacyBean>) {
                    navigator.showPharmacies(bean)
                }

                override fun failed(e: String) {
                    // showPharmacies is never called on failure, so the navigator is not told of
                    // it.
                    showToastText(e)
                }
            }))
    }

    interface InspectNavigator {
        fun showRecords(lists: List<InspectRecord>?, pageNo: Int)
        fun showPharmacies(lists: List<PharmacyBean>?)
    }
}
