/*
 * On a successful config fetch, stores the pass flag in the user session; failures are ignored.
 */
package com.android.jxr.login.ui

import com.bean.AppConfigEntity
import com.network.callback.BaseCallBack
import app.account.UserSession

class AppConfigCallback: BaseCallBack<AppConfigEntity> {
    override fun failed(e: String) {

    }

    override fun success(entity: AppConfigEntity) {
        UserSession.instance.setPassed(entity.pass)
    }


}
