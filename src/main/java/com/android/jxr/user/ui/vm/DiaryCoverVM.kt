/*
 * Collects the fields of a new diary notebook and submits them to the user service to create it.
 * decryptCoverImage turns encryptedImageUrl into coverImageUrl through MediaUploader and only then
 * calls insertDiary, so the cover address is set before the request body is built. On success an
 * AddDiaryEvent goes out on RxBus, loading is dismissed and the navigator finishes; on failure the
 * message is shown as a toast.
 */
package com.android.jxr.user.ui.vm

import android.content.Context
import event.RxBus
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.user.event.AddDiaryEvent
import com.bean.Entity
import com.bean.user.body.AddDiaryBookBody
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import manager.MediaUploader
import glide.api.RxTransformer

class DiaryCoverVM(context: Context?, private val mNavigator: DiaryCoverNavigator) : BaseViewModel(context) {
    var diaryTitle: String? = null
    var diaryDescription: String? = null
    var diaryId: String? = null
    var diaryCategory: String? = null
    var coverImageUrl: String? = null
    var diaryDate: String? = null
    var diaryBookName: String = ""

    var encryptedImageUrl: String? = null
    var imageList: ArrayList<Any> = ArrayList()

    var coverIndex: Int = 0

    /**
     * Only these five fields go into the request body; the other properties are not sent.
     */
    fun insertDiary() {
        ApiClient.getInstance().userService
            .insertDiaryBook(
                AddDiaryBookBody(
                    diaryId,
                    coverImageUrl,
                    diaryTitle,
                    diaryDescription,
                    diaryCategory
                )
            )
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                public override fun success(d: Entity) {
                    RxBus.instance.post(AddDiaryEvent())
                    dismissLoading();
                    mNavigator.onFinish()
                }

                public override fun failed(e: String) {
                    showToastText(e)
                    dismissLoading()
                }
            }))
    }

    fun decryptCoverImage() {
        // When encryptedImageUrl is null nothing runs, so no notebook is created.
        encryptedImageUrl?.let {
            coverImageUrl = MediaUploader.getInstance()
                .getImageUrl(it)
            // 得到封面地址后创建日记本
            insertDiary()
        }
    }

    interface DiaryCoverNavigator {
        fun onFinish()
    }
}
