/*
 * Logs a doctor in by face: uploadFace posts the photo as multipart field "img" with the stored
 * userId and a brand-plus-model device label, then routes the reply to the CameraNavigator. A
 * reply can lock the account, ask for another try, or be accepted, in which case the session is
 * updated and loginIm signs into IM. onLoginSucceeded fires only after IM login succeeds, so a
 * face match alone does not finish login. The userId sent is whatever setUserId last stored.
 */
package com.android.jxr.login.vm

import android.content.Context
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.manager.ImManager
import callback.ImCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import glide.api.RxTransformer
import app.account.UserSession
import app.image.DeviceInfo
import app.image.Logger
import java.io.File

class CameraVm(context: Context?, private val navigator: CameraNavigator) : BaseViewModel(context) {
    private var userId: String? = ""

    interface CameraNavigator {
        fun onLoginSucceeded()

        fun onFaceRetry()

        fun onAccountLocked()
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }


    fun uploadFace(path: String) {
        val file = File(path)
        val requestFile: RequestBody =
            file.asRequestBody("image/png".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("img", file.getName(), requestFile)
        ApiClient.getInstance().commService.loginFace(
            userId,
            DeviceInfo.getBrand() + " " + DeviceInfo.getModel(), null, body
        )
            .compose<DoctorUserBean>(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                // Status 24 is checked before failedTime, so such a reply always goes to
                // onAccountLocked, whatever its failure count.
                override fun success(entity: DoctorUserBean) {
                    //已锁定
                    if (entity.status == 24) {
                        navigator.onAccountLocked()
                        return
                    }
                    //识别错误
                    if (entity.failedTime >= 1) {
                        // Failure counts 1 to 4 mean retry, and 5 or more also shows the lock
                        // toast; for example, 3 gives onFaceRetry and 5 gives onAccountLocked.
                        if (entity.failedTime >= 5) {
                            showToastRes(R.string.account_lock)
                            navigator.onAccountLocked()
                        } else {
                            navigator.onFaceRetry()
                        }
                    } else {
                        // A failedTime of 0 is a match; the user and token are saved before IM
                        // login, so they stay set even if IM fails.
                        UserSession.instance.updateUserInfo(entity)
                        UserSession.instance.setToken(entity.authorization)
                        loginIm(entity)
                    }
                }

                override fun failed(e: String) {
                    navigator.onFaceRetry()
                }
            }))
    }

    /**
     * 登录im
     * */
    private fun loginIm(doctorUser: DoctorUserBean) {
        ImManager.instance.login(doctorUser.id, doctorUser.userImSig, object : ImCallback {
            override fun onSuccess(data: Any?) {
                UserSession.instance.setAutoLogin(true)
                navigator.onLoginSucceeded()
            }

            // The navigator is not told of an IM failure; only a toast with the error text
            // appears.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                Logger.error("登录失败, errCode = $errCode, errInfo = $errMsg")
                UserSession.instance.setAutoLogin(false)
                showToastText(errMsg ?: "")
            }
        })
    }
}
