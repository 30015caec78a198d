/*
 * Runs the switch-account screen with click handlers and server calls through ApiClient's
 * commService, each wrapped by RxTransformer and sent to a BaseCallBack through Destiny. A switch
 * runs as a chain: openRelation, then switchAccount3, which stores the new token and user info in
 * UserSession. Then loginIm logs out of IM, ImLoginCallback logs in with the new IM credentials,
 * and ImLoginDoneCallback reports to the Navigator. Results reach the hosting screen only through
 * Navigator calls or toasts.
 */
package com.android.jxr.message.vm

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField

import app.account.UserSession

import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.message.ui.QRFragment
import com.android.jxr.web.WebFragment
import com.bean.AccountDoctorBean
import com.bean.DoctorUserBean
import com.bean.Entity
import com.bean.SwitchReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny

import com.android.jxr.im.uikit.AppContext
import glide.api.RxTransformer

/**
 *
 * @desc   :切换账号页面
 */
class AccountVm(context: Context?, internal val mNavigator: Navigator) : BaseViewModel(context) {

    /**
     * Implemented by the hosting screen, and called back when a request or click finishes.
     */
    interface Navigator {
        /**
         * Called after applyDoctor succeeds, with the position that was passed in, so the screen
         * can update that row.
         */
        fun notifyDoctorApplied(position: Int)

        fun finish()

        /**
         * Called by ImLoginDoneCallback once the IM login with the new account has completed.
         */
        fun onAccountSwitched()
        fun submitDoctors(lists: MutableList<AccountDoctorBean>)

    }

    /**
     * False at construction and again on the save and sort clicks.
     */
    var loadingState = ObservableField<Boolean>()
    var doctors: ArrayList<AccountDoctorBean> = ArrayList()
    /**
     * Holds mixed items, and sortDoctors reads only the AccountDoctorBean entries, in list order.
     */
    var accounts: ArrayList<Any> = ArrayList()


    init {
        loadingState.set(false)
    }

    //开通关联账号，无论结果如何都切换账号
    private fun requestOpenRelation(doctorId: String?) {
        // Both outcomes go on to switchAccount3, so a failed open does not stop the switch and its
        // message is not shown.
        ApiClient.getInstance().commService.openRelationAccount(doctorId)
            .compose(RxTransformer().transformer())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    switchAccount3(doctorId)
                }

                override fun failed(msg: String) {
                    switchAccount3(doctorId)
                }
            }))
    }

    //提交排序
    private fun sortDoctors() {
        // Ids are kept in list order and other items and null ids are skipped, so [doctor "1",
        // other item, doctor with null id, doctor "3"] sends ["1","3"].
        val datas = ArrayList<String>()
        for (item: Any? in accounts) {
            if (item is AccountDoctorBean) {
                val id: String = item.userId ?: continue
                datas.add(id)
            }
        }
        ApiClient.getInstance().commService.sortRelevance(datas)
            .compose(RxTransformer().transformer())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    // The screen closes only after the server accepts the order, and on failure it
                    // stays open and shows the message.
                    mNavigator.finish()
                }

                override fun failed(msg: String) {
                    showToastText(msg)
                }
            }))
    }

    //先退出当前IM，再用新的账号登录IM
    private fun loginIm(imUserId: String?, imUserSig: String?) {
        // The new login starts only from ImLoginCallback's success, so it runs after logout has
        // finished, and a logout error ends the chain.
        AppContext.logout(ImLoginCallback(imUserId, imUserSig,this))
    }

    //申请验证
    fun applyDoctor(position: Int, doctorId: String?) {
        ApiClient.getInstance().commService.applyRelevance(doctorId)
            .compose(RxTransformer().transformer())
            .subscribe(Destiny(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    // The response body is not read, and only the position is passed on.
                    mNavigator.notifyDoctorApplied(position)
                }

                override fun failed(msg: String) {
                    showToastText(msg)
                }
            }))
    }

    fun openRelation(doctorId: String?) {

        dismissLoading()
        requestOpenRelation(doctorId)
    }

    //点击 打开我的个人信息->签约医生
    fun onPersonalDoctorClick(view: View) {
        WebFragment.openPath(context, "/#/pages/my/personal/doctor?back=1")
    }

    //点击 返回按钮
    fun onBackClick(view: View) {
        mNavigator.finish()
    }

    //点击 打开扫描界面
    fun onScanClick(view: View) {
        // 2 is passed to QRFragment as its launch argument.
        QRFragment.launch(context, 2)
    }

    //点击 保存
    fun onSaveClick(view: View) {
        loadingState.set(false)
        // Hands the doctors list to the screen, and no request is made here.
        mNavigator.submitDoctors(doctors)
    }

    //点击 排序
    fun onSortClick(view: View) {
        loadingState.set(false)
        sortDoctors()
    }

    //切换账号
    fun switchAccount3(doctorId: String?) {
        ApiClient.getInstance().commService.switchAccount(SwitchReq(doctorId))
            .compose(RxTransformer().transformer())
            .subscribe(Destiny(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    // The token is stored before the IM chain starts and before the user info is
                    // updated.
                    UserSession.instance.setToken(entity.authorization)
                    // loginIm only starts an asynchronous chain, so the session updates below run
                    // before the IM login completes.
                    loginIm(entity.imUserId, entity.imUserSig)
                    UserSession.instance.updateUserInfo(entity)
                    //如果返回的imUserId与用户ID不一样，则将imUserId写入用户session
                    //如果一样则置空
                    val imUserId: String? =
                        if (entity.imUserId != entity.id) entity.imUserId else null
                    // For example, imUserId "im42" with id "7" stores "im42", while imUserId "7"
                    // with id "7" stores null.
                    UserSession.instance.setImUserId(imUserId)
                }

                override fun failed(msg: String) {
                    showToastText(msg)
                    // Loading is cancelled 200 ms after the toast, through postDelayedAction.
                    postDelayedAction({  cancelLoading() }, 200)
                }
            }))
    }

    fun loadCurrentUserInfo() {
        val user = UserSession.instance.doctorUser
        // The !! throws if the session has no doctorUser.
        val doctorId: String? = user!!.id
        // The result goes to UserInfoCallback, which only logs a failure.
        ApiClient.getInstance().commService.getUserInfo(doctorId)
            .compose(RxTransformer().transformer<DoctorUserBean>())
            .subscribe(Destiny(UserInfoCallback()))
    }
}
