package com.android.jxr.login.vm

import android.content.Context
import android.view.View
import com.android.jxr.R
import com.bean.AccountMsgBean
import com.bean.DoctorUserBean
import com.bean.Entity
import com.bean.SwitchReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.image.ViewUtils
import app.util.ClickDebouncer

//账号登录
class AccountVM(context: Context?, private val navigator: LoginVM.LoginNavigator) :
    LoginVM(context, navigator, 0) {

    /**
     * Last list from loadAccountMessages. The clear calls re-publish this cached list rather than
     * fetching a new one.
     */
    private var accountMsgs = mutableListOf<AccountMsgBean>()


    /**
     * Nothing happens unless the agreement is checked. loginMode 0 verifies the account type, and
     * any other mode associates the account.
     */
    override fun onNextClick(view: View?) {
        //判断是医生还是员工
        if (ClickDebouncer.isFastClick(view)) return
        if (agreementChecked.get() == true) {
            if (loginMode == 0) {
                verifyAccountType()
            } else {
                relevanceAccount()
            }
        }
    }

    /**
     * 查询账号是医生or员工
     * */
    private fun verifyAccountType() {
        ApiClient.getInstance().commService.verifyUserType(inputText)
            .compose(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    // whetherDoctor 0 blocks login. Any other value moves to mode 2.
                    if (entity.whetherDoctor == 0) {
                        showToastText(getStringRes(R.string.account_cannot_login))
                    } else {
                        // Only runs from mode 0. The typed input is saved as phone, since
                        // relevanceAccount later sends it together with the new inputText.
                        if (loginMode == 0) {
                            loginMode = 2
                            phone = inputText
                            navigator.onLoginModeChanged(2)
                            updateLoginMode()
                            buttonText.set(getStringRes(R.string.relevance))
                            phoneText.set(
                                String.format(
                                    getStringRes(R.string.phone),
                                    phone
                                )
                            )
                            showModeSwitch.set(false)
                        }

                    }
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }


    /**
     * 关联账号
     * */
    private fun relevanceAccount() {
        ApiClient.getInstance().commService.relevanceAccount(phone, inputText)
            .compose(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    //跳转登录密码界面
                    navigator.onPasswordPage()
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }

    /**
     * flag 1 loads account messages, and any other value loads the doctor account list.
     */
    fun loadAccounts(flag:Int){
        if (flag == 1) {
            loadAccountMessages()
        } else {
            ApiClient.getInstance().commService.getAccount()
                .compose<List<DoctorUserBean>>(
                    RxTransformer().transformer<List<DoctorUserBean>>()
                )
                .`as`(autoDisposable2())
                .subscribe(Destiny<List<DoctorUserBean>>(object :
                    BaseCallBack<List<DoctorUserBean>> {
                    override fun success(entity: List<DoctorUserBean>) {
                        navigator.onDoctorListLoaded(entity)
                    }

                    override fun failed(e: String) {
                        showToastText(e)
                    }
                }))
        }

    }

    fun loadAccountMessages() {
        ApiClient.getInstance().commService.getAccountMsg()
            .compose<MutableList<AccountMsgBean>>(
                RxTransformer().transformer<MutableList<AccountMsgBean>>()
            )
            .`as`(autoDisposable2())
            .subscribe(Destiny<MutableList<AccountMsgBean>>(object :
                BaseCallBack<MutableList<AccountMsgBean>> {
                override fun success(entity: MutableList<AccountMsgBean>) {
                    // Replaces the cache with the server list. clearAllMessages later changes
                    // these same objects.
                    this@AccountVM.accountMsgs = entity
                    navigator.onAccountMessages(entity)
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }

    /**
     * @param userId 用户id
     * 切换账号
     * */
    fun switchToAccount(userId: String?) {
        //清空未读消息
        if (userId != null) {
            // Clearing is fired without waiting, and the switch goes ahead whatever its outcome. A
            // null userId skips clearing but still sends the switch.
            clearMessage(userId)
        }
        ApiClient.getInstance().commService.switchAccount(SwitchReq(userId))
            .compose<DoctorUserBean>(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    navigator.onDoctorLoaded(entity)
                }

                override fun failed(e: String) {
                    showToastText(e)
                    // Only the failure path dismisses loading here.
                    dismissLoading()
                }
            }))
    }


    private fun clearMessage(userId: String) {
        val msgIds: MutableList<String> = ArrayList<String>()
        // The user id is sent as the message id to clear.
        msgIds.add(userId)
        ApiClient.getInstance().commService.cleanMsg(msgIds)
            .compose<Entity>(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    // Re-publishes the cached list as it is, so this user's count is not reset
                    // locally.
                    navigator.onAccountMessages(accountMsgs)
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }


    fun clearAllMessages() {
        // An empty cache sends no request.
        if (accountMsgs.isEmpty()) {
            return
        }
        val msgIds: MutableList<String> = ArrayList<String>()
        for (message in accountMsgs) {
            val userId = message.userId
            // Entries with a null userId are left out of the request, but their count is still
            // zeroed.
            if (userId != null) msgIds.add(userId)
            // Counts are zeroed locally before the request, so they stay zero even if it fails.
            message.messageCount = 0
        }
        ApiClient.getInstance().commService.cleanMsg(msgIds)
            .compose<Entity>(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    navigator.onAccountMessages(accountMsgs)
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }


    /**
     * @param userId 用户id
     * 解除账号关联
     * */
    fun dissociateAccount(userId: String?) {
        ApiClient.getInstance().commService.dissociatedAccount(userId)
            .compose<Entity>(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                // Success has no follow-up here; only failure is shown.
                override fun success(entity: Entity) {
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }



}
