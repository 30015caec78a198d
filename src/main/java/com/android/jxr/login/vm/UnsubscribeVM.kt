package com.android.jxr.login.vm

import android.content.Context
import android.content.Intent
import callback.ImLoginCallback
import com.android.jxr.MainActivity
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.login.ui.LoginFragment
import com.bean.Entity
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import im.ImClient
import log.Logger
import manager.PlayerManager
import router.Router
import rx.RxTransformer

class UnsubscribeVM(context: Context?,private val navigator:Navigator):BaseViewModel(context){
    interface Navigator{
        fun finishPage()
    }
    fun confirmRevocation(){
        ApiClient.instance.commService
            .revocationConfirm()
            .compose(RxTransformer().applySchedulers())
            .`as`(bindLifecycle())
            .subscribe(Destiny(object:BaseCallBack<Entity>(){
                override fun success(d: Entity) {
                    PlayerManager.run {
                        instance.user?.run {
                            status = 20
                            instance.update(this)
                        }
                    }
                    loginIm()
                }

                override fun failed(e: String) {
                    showError(e)
                }

            }))
    }
    private fun loginIm(){
        ImClient.instance.run {
            login(PlayerManager.run {
                instance.user?.id
            }, PlayerManager.run {
                instance.user?.userImSig
            }, object: ImLoginCallback {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    Logger.e(errMsg)
                    Router.startFragment(getContext(), LoginFragment::class.java,null)
                    navigator.finishPage()
                }
                override fun onSuccess(data: Any?) {
                    Router.startActivity(getContext(), Intent(getContext(),
                        MainActivity::class.java),-1)
                    navigator.finishPage()
                }

            })
        }
    }
}
