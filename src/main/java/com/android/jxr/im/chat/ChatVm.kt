/*
 * Fetches the peer's profile through the common service, passes it to the ChatView and keeps the
 * friend flag from it. getFriendStatus returns 0 until a request succeeds; a failed request only
 * shows a toast and keeps the previous value.
 */
package com.android.jxr.im.chat

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.DoctorUserBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

/**
 * 单聊：对方的资料（标题栏）和好友状态
 */
class ChatVm(context: Context?, private val view: ChatView) : BaseViewModel(context) {

    interface ChatView {
        fun showUserInfo(bean: DoctorUserBean)
    }

    private var friendStatus = 0

    fun requestUserInfo(id: String?) {
        ApiClient.getInstance().commService.queryUserInfo(id)
            .compose(RxTransformer().transformer<DoctorUserBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<DoctorUserBean> {
                override fun success(result: DoctorUserBean) {
                    // Stored before the view callback, so showUserInfo can already read the new
                    // value through getFriendStatus.
                    friendStatus = result.friend
                    view.showUserInfo(result)
                }

                override fun failed(msg: String) {
                    showToastText(msg)
                }
            }))
    }

    /**
     * 是否好友，0 不是
     */
    fun getFriendStatus(): Int = friendStatus
}
