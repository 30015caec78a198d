/*
 * Loads the friend applications of a given type and lets the doctor accept or reject one,
 * reloading the list after each decision. Loaded lists go to the navigator, while failures are
 * logged and shown as a toast text.
 */
package com.android.jxr.message.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.bean.Entity
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.image.Logger

class DoctorFriendVM(context: Context?, private val mNavigator: DoctorFriendNavigator) : BaseViewModel(
    context
) {

    interface DoctorFriendNavigator {
        fun onApplyListLoaded(data: List<DoctorUserBean>)
        fun onApplyResult(data: Int)
    }

    /**
     * type defaults to 0, which is also what a failed dealApply reloads with.
     */
    fun loadApplyList(type: Int=0) {
       ApiClient.getInstance().commService.getAddApplyList(type)
                .compose(RxTransformer().transformer<List<DoctorUserBean>>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<DoctorUserBean>> {
                    override fun success(data: List<DoctorUserBean>) {
                        mNavigator.onApplyListLoaded(data)
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                        showToastText(e)
                    }
                }))
    }

    /**
     * Sends the agree decision for friendId. After success it reloads the list of type state, but
     * after a failure it reloads type 0, so the view can end up showing the default list instead.
     */
    fun dealApply(agree: Int, friendId: String?,state:Int) {
        ApiClient.getInstance().commService.dealFriendApply(friendId, agree)
            .compose(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(
                Destiny(
                    object : BaseCallBack<Entity> {
                        override fun success(data: Entity) {
                            loadApplyList(state)
                        }

                        override fun failed(e: String) {
                            Logger.error(e)
                            showToastText(e)
                            loadApplyList()
                        }
                    })
            )
    }
}
