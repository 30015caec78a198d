/*
 * Receives AccountVm's current-user info request, and only a failure is acted on, by logging its
 * message.
 */
package com.android.jxr.message.vm

import com.bean.DoctorUserBean
import com.network.callback.BaseCallBack

import app.image.Logger

class UserInfoCallback : BaseCallBack<DoctorUserBean> {
    override fun success(d: DoctorUserBean) {
    }

    override fun failed(e: String) {
        Logger.error(e)
    }
}
