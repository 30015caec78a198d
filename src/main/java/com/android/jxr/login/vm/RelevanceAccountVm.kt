/*
 * Loads incoming account-link requests, lets the user accept or reject them, and unlinks accounts.
 * Each call uses the same commService, RxTransformer, autoDisposable2 and Destiny chain, and each
 * failure only toasts the error text. Both state-changing calls reload the list on success, so
 * showRelevanceList is where the screen gets fresh data in this class.
 */
package com.android.jxr.login.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.bean.Entity
import com.bean.RelevanceAccountBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class RelevanceAccountVm(context: Context?, private val navigator: RelevanceNavigator) : BaseViewModel(context) {

    /**
     * The screen receives the whole list from the server on every load.
     */
    interface RelevanceNavigator {
        fun showRelevanceList(lists: MutableList<RelevanceAccountBean>)
    }


    //加载账号关联申请
    fun loadRelevanceList() {
        ApiClient.getInstance().commService
            .receiveRelevanceList()
            .compose(RxTransformer().transformer<MutableList<RelevanceAccountBean>>())
            .`as`(autoDisposable2())
            .subscribe(
                Destiny<MutableList<RelevanceAccountBean>>(object :
                    BaseCallBack<MutableList<RelevanceAccountBean>> {
                    override fun success(entity: MutableList<RelevanceAccountBean>) {
                        navigator.showRelevanceList(entity)
                    }

                    override fun failed(e: String) {
                        showToastText(e)
                    }
                })
            )
    }



    //审核关联申请
    fun receiveRelevance2(status: Int, applyId: String) {
        // The service takes applyId first and status second, the reverse of this method's
        // parameters. The returned user is ignored, and success just reloads the list.
        ApiClient.getInstance().commService
            .receiveRelevance(applyId,status)
            .compose(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(
                Destiny<DoctorUserBean>(object :
                    BaseCallBack<DoctorUserBean> {
                    override fun success(entity: DoctorUserBean) {
                        loadRelevanceList()
                    }

                    override fun failed(e: String) {
                        showToastText(e)
                    }
                })
            )
    }



    /**
     * @param userId 用户id
     * 解除账号关联
     * */
    fun dissociateAccount(userId: String?) {
        // The userId may be null and is passed through unchanged; the returned Entity is unused,
        // and success reloads the list.
        ApiClient.getInstance().commService.dissociatedAccount(userId)
            .compose<Entity>(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    loadRelevanceList()
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }


}
