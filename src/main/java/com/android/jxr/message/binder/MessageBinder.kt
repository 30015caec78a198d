/*
 * Binds one IM conversation to a list row: avatar with a default placeholder, display name,
 * formatted time of the last message, and a preview picked by the last message's element type.
 * Tapping the row reports the layout position and conversation to the listener.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderMessageBinding
import com.common.base.BaseItemViewBinder
import com.tencent.imsdk.v2.V2TIMConversation
import app.image.DateUtils
import app.image.ImageLoader
import click.ClickBinder
import app.listener.ActionListener

class MessageBinder(val listener: ActionListener) :
    BaseItemViewBinder<V2TIMConversation, BinderMessageBinding>() {
    override fun getSpanSize(): Int {
        return 0
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: V2TIMConversation,
        mBind: BinderMessageBinding
    ) {
        ImageLoader.loadUrlWithHolderRes(
            mBind.userHeadView,
            item.faceUrl,
            R.mipmap.default_doctor_icon_female
        )

        mBind.userName.text = item.showName
        mBind.messageTime.text = item.lastMessage?.let { DateUtils.formatTime(it.timestamp) } ?: ""
        // A null last message yields 0, which falls to the else branch and shows an empty preview.
        val elemType: Int = item.lastMessage?.elemType ?: 0
        // Element types: 1 text, 3 image, 4 sound, 5 video, 8 face
        mBind.messageTypeView.text = when (elemType) {
            1 -> item.lastMessage.textElem.text

            // Sound and video previews append the element's duration followed by two quote marks.
            4 -> "[语音] ${item.lastMessage.soundElem.duration}''"
            5 -> "[视频] ${item.lastMessage.videoElem.duration}''"
            3 -> "[图片]"
            8 -> "[表情]"
            else -> item.lastMessage?.textElem?.text ?: ""
        }

        ClickBinder.bind(mBind.root) {
            listener.onItemClick(layoutPosition, item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_message
    }
}
