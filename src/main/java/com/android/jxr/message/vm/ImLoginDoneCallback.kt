/*
 * Runs the last step of an account switch: it tells the view model's Navigator that the IM login
 * finished, or on error shows a toast, cancels loading and logs.
 */
package com.android.jxr.message.vm

import com.android.jxr.R

import app.image.Logger

import callback.ImCallback

class ImLoginDoneCallback(val vm: AccountVm) : ImCallback {
    override fun onSuccess(data: Any?) {
        vm.mNavigator.onAccountSwitched()
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        vm.showToastRes(R.string.switch_account_error)
        vm.cancelLoading()
        Logger.error("errMsg:" + errMsg + "、errCode:" + errCode)
    }
}
