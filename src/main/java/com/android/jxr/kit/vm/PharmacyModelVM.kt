/*
 * Wraps three server calls for prescription templates: delete, paged query and reorder. Each call
 * goes through the shared ApiClient commService, and its result goes back to the screen through
 * the PharmacyModelNavigator given to the constructor. On success a callback gets the data or
 * position; on failure only the error text is shown as a toast. No state is kept between calls, so
 * the caller tracks list positions itself.
 */
package com.android.jxr.kit.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.Entity
import com.bean.PagePharmacyBean
import com.bean.PharmacyDelBean
import com.bean.PharmacyModelBean
import com.bean.PharmacySortBeanReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class PharmacyModelVM(context: Context?,private val navigator: PharmacyModelNavigator) : BaseViewModel(context) {

    /**删除处方模板*/
    fun deletePharmacyModel(pos:Int,id:String?) {
        // Only the id is sent, wrapped in PharmacyDelBean; pos never reaches the server and is
        // handed back unchanged on success, so it should still index the same row when the reply
        // arrives.
        ApiClient.getInstance().commService.delPharmacyModel(PharmacyDelBean(id))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity>{
                override fun success(entity: Entity) {
                    navigator.removePharmacyModel(pos)
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**查询处方模板*/
    fun loadPharmacyModels(bean: PagePharmacyBean) {
        // The paging fields in bean go to the server as given, and the received list is passed
        // whole to showPharmacyModels, with no merging with earlier pages here.
        ApiClient.getInstance().commService.getPharmacyModel(bean)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<List<PharmacyModelBean>>{
                override fun success(list: List<PharmacyModelBean>) {
                    navigator.showPharmacyModels(list)
                }

                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**处方模板排序*/
    fun sortPharmacyModels(bean: PharmacySortBeanReq,isReturn:Boolean=true) {
        // isReturn defaults to true; with false a successful sort produces no callback at all,
        // while a failure still shows a toast.
        ApiClient.getInstance().commService.sortPharmacyModel(bean)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<Entity>{
                override fun success(entity: Entity) {
                    if (isReturn){
                        navigator.onSortFinished()
                    }
                }
                override fun failed(error: String) {
                    showToastText(error)
                }
            }))
    }

    /**处方模板项目*/
    interface PharmacyModelNavigator {

        /**
         * Receives exactly the list from one query response, which may be empty.
         */
        fun showPharmacyModels(list: List<PharmacyModelBean>)

        /**删除成功，移除对应位置*/
        fun removePharmacyModel(pos:Int)

        /**排序完成*/
        fun onSortFinished()

    }

}
