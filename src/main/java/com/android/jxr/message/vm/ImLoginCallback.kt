/*
 * Runs the second step of an account switch: once the old IM session has logged out, it logs in
 * with the new IM id and signature and hands the view model on.
 */
package com.android.jxr.message.vm

import com.android.jxr.R

import app.image.Logger
import app.manager.ImManager

import callback.ImCallback

class ImLoginCallback(
    private val imUserId: String?,
    private val imUserSig: String?,
    private val vm: AccountVm
) : ImCallback {
    override fun onSuccess(data: Any?) {
        ImManager.instance
            .login(imUserId, imUserSig, ImLoginDoneCallback(vm))
    }

    /**
     * A logout failure ends the switch with a toast, cancelled loading and a log entry.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        vm.showToastRes(R.string.switch_account_error)
        vm.cancelLoading()
        Logger.error("errMsg:" + errMsg + "、errCode:" + errCode)
    }
}
