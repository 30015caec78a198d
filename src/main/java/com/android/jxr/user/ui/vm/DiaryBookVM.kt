/*
 * Requests a list of diary notebooks from the user service and hands the result to a
 * DiaryBookNavigator. The call is composed with RxTransformer and bound to the view model through
 * autoDisposable2 before subscribing, and only a successful response reaches the navigator.
 */
package com.android.jxr.user.ui.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel
import com.bean.user.DiaryBean
import com.bean.user.body.DiaryBookBody
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class DiaryBookVM(context: Context?, private val mNavigator: DiaryBookNavigator) : BaseViewModel(context) {
    fun loadDiaryList(whetherNoDisplay: Int) {
        // Sends the fixed values 1 and 100 together with the caller's whetherNoDisplay in the
        // request body.
        ApiClient.getInstance().userService
            .getArticleDiaryNotebookListPage(DiaryBookBody(1, 100, whetherNoDisplay))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<DiaryBean> {
                public override fun success(d: DiaryBean) {
                    mNavigator.onDiaryListLoaded(d)
                }

                public override fun failed(e: String) {
                }
            }))
    }

    interface DiaryBookNavigator {
        fun onDiaryListLoaded(diaryBean: DiaryBean)
    }
}
