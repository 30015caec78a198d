/*
 * Confirms a revocation with the server, then logs the current doctor into IM and leaves the page.
 * On success, the cached user's status is changed and saved through UserSession before loginIm
 * runs. loginIm sends that user's id and signature to ImManager, and either outcome opens a screen
 * and then asks the Navigator to finish the page. A failed request only shows a toast.
 */
package com.android.jxr.login.vm

import android.content.Context
import android.content.Intent
import callback.ImCallback
import com.android.jxr.MainActivity
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.login.ui.LoginFragment
import com.bean.Entity
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.manager.ImManager
import app.image.Logger
import app.account.UserSession
import glide.api.RxTransformer

class UnsubscribeVM(context: Context?,private val navigator:Navigator):BaseViewModel(context){
    interface Navigator{
        fun finishPage()
    }
    fun confirmRevocation(){
        ApiClient.getInstance().commService
            .revocationConfirm()
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object:BaseCallBack<Entity>{
                override fun success(d: Entity) {
                    UserSession.run {
                        // If doctorUser is null, nothing is saved, but loginIm still runs and
                        // passes null id and signature.
                        instance.doctorUser?.run {
                            status = 20
                            instance.updateUserInfo(this)
                        }
                    }
                    loginIm()
                }

                override fun failed(e: String) {
                    showToastText(e)
                }

            }))
    }
    private fun loginIm(){
        ImManager.instance.run {
            login(UserSession.run {
                instance.doctorUser?.id
            }, UserSession.run {
                instance.doctorUser?.userImSig
            }, object: ImCallback {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    Logger.error(errMsg)
                    // An IM login error sends the user to the login screen instead of the main
                    // activity.
                    app.navigation.Navigator.navigate(context, LoginFragment::class.java,null)
                    navigator.finishPage()
                }
                // The page is closed only after MainActivity has been started.
                override fun onSuccess(data: Any?) {
                    app.navigation.Navigator.startActivity(context, Intent(context,
                        MainActivity::class.java),-1)
                    navigator.finishPage()
                }

            })
        }
    }
}
