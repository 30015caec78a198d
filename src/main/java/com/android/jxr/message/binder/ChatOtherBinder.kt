/*
 * Binds one chat message from the other party into a list row. It first picks the avatar loader by
 * the signed-in user's role, then fills the text, image, audio, video-thumbnail or custom view
 * chosen by the message type string. Tapping an image starts ImageLoopFragment with the full url.
 */
package com.android.jxr.message.binder

import android.os.Bundle
import com.android.jxr.R
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment
import com.android.jxr.databinding.BinderChatOtherBinding
import com.bean.ChatOtherBean
import com.common.base.BaseItemViewBinder
import app.account.UserSession
import emoji.EmojiManager
import click.bindClick
import app.image.ImageLoader
import app.image.ViewUtils

/**
 * 对方TAB
 */
class ChatOtherBinder : BaseItemViewBinder<ChatOtherBean, BinderChatOtherBinding>() {
    override fun onBindItem(
        position: Int,
        layoutPosition: Int,
        bean: ChatOtherBean,
        mBind: BinderChatOtherBinding
    ) {
        // Doctors get the user avatar loader and everyone else the doctor loader; both receive the
        // sender's sex.
        if (UserSession.instance.isDoctor()) {
            ImageLoader.loadUser(mBind.userImgView, bean.avatarUrl, bean.sex())
        } else {
            ImageLoader.loadDoctor(mBind.userImgView, bean.avatarUrl, bean.sex())
        }
        // Any type string not matched below falls to the else branch and is shown as emoji text.
        when (bean.msgType) {
            "TIMCallAudioElem" -> {//语音通话，文字形式
                EmojiManager.setEmojiText(mBind.msgTextView, bean.text, false)
            }
            "TIMCallVideoElem" -> {//视频通话
                EmojiManager.setEmojiText(mBind.msgTextView, bean.text, false)
            }
            "TIMImageElem" -> {//图片
                // The view takes the thumbnail's own width and height before the image loads.
                ViewUtils.setViewSize(
                    mBind.msgPicView,
                    bean.thumbWidth,
                    bean.thumbHeight
                )
                ImageLoader.loadUrlWithDefaultHolder(mBind.msgPicView, bean.thumbUrl)
                mBind.msgPicView.bindClick {
                    val bundle = Bundle()
                    val arrayList = ArrayList<String>()
                    // A null url leaves the list empty, so the fragment still starts but with no
                    // entries.
                    bean.url?.let { arrayList.add(it) }
                    bundle.putStringArrayList("arrayList", arrayList)
                    ImageLoopFragment.start(context, bundle)
                }
            }
            "TIMSoundElem" -> {//语音
                mBind.msgAudioView.setText(bean.second)
            }
            "TIMVideoFileElem" -> {//视频
                // Video thumbnails are shrunk to 30 percent, so 400x300 becomes 120x90, with toInt
                // truncating any fraction.
                ViewUtils.setViewSize(
                    mBind.msgPicView,
                    (bean.thumbWidth * 0.3).toInt(),
                    (bean.thumbHeight * 0.3).toInt()
                )
                ImageLoader.loadUrlWithDefaultHolder(mBind.msgPicView, bean.thumbUrl)
            }
            "TIMCustomElem" -> {
                // With no custom data the method returns early and the card keeps whatever it
                // showed before.
                val timCustom = bean.timCustom ?: return
                mBind.hospitalizeView.setData(timCustom)
            }
            else -> {//文字
                EmojiManager.setEmojiText(mBind.msgTextView, bean.text, false)
            }
        }
    }

    override fun getLayoutId() = R.layout.binder_chat_other
    override fun getVariableId() = 5
}
