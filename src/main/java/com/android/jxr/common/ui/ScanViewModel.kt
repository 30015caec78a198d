/*
 * Turns a scanned code into an action. queryUserInfo looks up the user behind scanCode and,
 * depending on type, links a doctor, adds a contact and opens a chat, opens a medical-record
 * editor, or opens a medication reminder. ScanActivity sets type and scanCode before calling
 * queryUserInfo, and every request is disposed through the bound Lifecycle. Results go back
 * through Navigator: onFinish closes the scan screen and showError reports a failure there.
 */
package com.android.jxr.common.ui

import android.content.Context
import android.text.TextUtils
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.im.chat.ChatActivity2
import com.android.jxr.kit.ui.MedicalEditFragment
import com.android.jxr.kit.ui.PharmacyFragment
import com.bean.DoctorUserBean
import com.bean.Entity
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import toast.ToastHelper

class ScanViewModel(
    context: Context?,
    private val mNavigator: Navigator
) :
    BaseViewModel(context) {


    /**
     * Sent as the only argument of every request, and used as the chat id and the fallback chat
     * name.
     */
    var scanCode:String? = null

    var type:Int = 0;

    /**
     * Implemented by the scan screen.
     */
    interface Navigator {

        fun showError(e: String);

        fun onFinish();

    }

    /**
     * 加为好友
     */
    private fun addUser2(b: DoctorUserBean) {
        // On success the chat opens with the queried user b; a failure is reported only through
        // showError, without the toast that the other calls show.
        ApiClient.getInstance().commService.addUser(
            scanCode
        )
            .compose(
                RxTransformer()
                    .transformer<Entity>()
            )
            .`as`(autoDisposable2())
            .subscribe(
                Destiny(
                    object : BaseCallBack<Entity> {
                        override fun success(result: Entity) {
                            openChatWith(b)
                        }

                        override fun failed(errorMsg: String) {
                            mNavigator.showError(errorMsg)
                        }
                    })
            )
    }

    /**
     * 申请二维码关联
     */
    private fun applyQrRelevance2() {
        // Used when the scanned user is a doctor; success shows a toast and closes the scan
        // screen.
        ApiClient.getInstance().commService.applyQrRelevance(
            scanCode
        )
            .compose(
                RxTransformer()
                    .transformer<DoctorUserBean>()
            )
            .`as`(autoDisposable2())
            .subscribe(
                Destiny(
                    object : BaseCallBack<DoctorUserBean> {
                        override fun success(result: DoctorUserBean) {
                            ToastHelper.show(context,"关联成功")
                            mNavigator?.onFinish();
                        }

                        override fun failed(errorMsg: String) {
                            showToastText(errorMsg)
                            mNavigator.showError(errorMsg)
                        }
                    })
            )
    }


    /**
     * 启动会话
     */
    private fun openChatWith(user: DoctorUserBean) {
       var name = scanCode
        // The chat name prefers a non-empty userRemark, then nickName, then scanCode itself.
        if (!TextUtils.isEmpty(user?.userRemark)) {
            name = user.userRemark
        } else if (!TextUtils.isEmpty(user?.nickName)) {
            name = user.nickName
        }
        ChatActivity2.start(context, scanCode, name)
        mNavigator.onFinish();
    }


    /**
     * 查询用户信息
     */
    fun queryUserInfo() {
        ApiClient.getInstance().commService.queryUserInfo(
            scanCode
        )
            .compose(
                RxTransformer()
                    .transformer<DoctorUserBean>()
            )
            .`as`(autoDisposable2())
            .subscribe(
                Destiny(
                    object : BaseCallBack<DoctorUserBean> {
                        override fun success(result: DoctorUserBean) {
                            // Type 0: doctors (whetherDoctor 1) are linked, and everyone else is
                            // added and chatted with. Type 1 opens the medical-record editor. Type
                            // 2 opens the reminder screen unless hasInHospital is 0. Any other
                            // type does nothing and leaves the screen open.
                            if (type == 0) {
                                if (result?.whetherDoctor == 1) {
                                    //是医生
                                    applyQrRelevance2()
                                } else {
                                    addUser2(result)
                                }
                            } else if (type == 1) {
                                //填写病历
                                MedicalEditFragment.launch(
                                    context,
                                    result.nickName,
                                    scanCode, null, null, true, result?.sex
                                );
                                mNavigator.onFinish();
                            } else if (type == 2) {//制作服药提醒
                                //非住院，用药扫码
                                if (result?.hasInHospital == 0) {
                                    // The screen closes after the toast, so no reminder is made
                                    // for this user.
                                    showToastText("不能为非vip用户\n制作用药提醒")
                                    mNavigator.onFinish();
                                    return;
                                }
                                PharmacyFragment.launchWithType(context,
                                    0,
                                    result?.nickName, scanCode)
                                mNavigator.onFinish()
                            }

                        }

                        // Reports the error both as a toast and through showError, which pauses
                        // scanning until the hint closes.
                        override fun failed(errorMsg: String) {
                            showToastText(errorMsg)
                            mNavigator.showError(errorMsg)
                        }
                    })
            )
    }

}
