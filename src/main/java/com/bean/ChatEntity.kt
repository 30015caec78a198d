/*
 * Models one chat message as a mutable bean whose type checks compare msgType with fixed element
 * names. A message matches at most one check, except that video also counts as image. name, head
 * and sex return the logged-in doctor's profile from UserSession when fromAccount equals that
 * user's id, and this entity's own friend fields otherwise. timCustom carries the payload of
 * custom messages.
 */
package com.bean

import androidx.annotation.Keep
import app.image.DateUtils
import app.account.UserSession

@Keep
open class ChatEntity : Entity() {
    var _id: String? = ""//消息id
    var callbackCommand: String? = ""
    var emojiIndex = 0//	emojiIndex 表情图的索引
    var emojiName: String? = ""//emojiName 表情文件显示名称
    var fromAccount: String? = ""//消息发送方 userID
    var toAccount: String? = ""// 消息接收方 userID
    var friendName: String? = ""// 客户名称
    var avatarUrl: String? = ""// 客户头像
    var sex = 0
    var height = 0
    var msgKey: String? = ""// 消息唯一标识
    var msgRandom: String? = ""// 消息随机数
    var msgSeq: String? = ""//消息序列号
    var msgTime: Long = 0//消息发送时间
    var msgType: String? = ""//消息类型
    var second: String? = "0"//音频时长
    var text: String? = ""//发送的文本
    var timCustom: CustomMessageBean? = null //数据
    var thumbHeight = 0 //封面高
    var thumbUrl: String? = null // 封面
    var thumbWidth = 0 //封面宽
    var url: String? = null// 资源链接

    var width = 0


    fun isCustom(): Boolean {
        return msgType == "TIMCustomElem"
    }



    fun isEmoji(): Boolean {
        return msgType == "TIMFaceElem"
    }

    /**
     * Call video and call audio elements are grouped with plain text, so callers branching on
     * isTextE treat all three alike.
     */
    fun isTextE(): Boolean {
        return if (msgType == "TIMTextElem"
            || msgType == "TIMCallVideoElem" || msgType == "TIMCallAudioElem"
        ) {
            return true
        } else {
            return false
        }
    }


    fun isSound(): Boolean {
        return if (msgType == "TIMSoundElem") {
            true
        } else {
            false
        }
    }

    fun isImage(): Boolean {
        // Also true for videos through isVideo, so test isVideo first when the two need different
        // handling.
        return if (msgType == "TIMImageElem" || isVideo()) {
            true
        } else {
            false
        }
    }

    fun isVideo(): Boolean {
        return if (msgType == "TIMVideoFileElem") {
            true
        } else {
            false
        }
    }

    /**
     * If doctorUser is absent its id reads as null, so the first branch runs only when fromAccount
     * is null too, and then yields null.
     */
    fun name(): String? {
        return if (UserSession.instance.doctorUser?.id == fromAccount) {
            UserSession.instance.doctorUser?.nickName
        } else {
            friendName
        }
    }

    fun head(): String? {
        return if (UserSession.instance.doctorUser?.id == fromAccount) {
            UserSession.instance.doctorUser?.avatarUrl
        } else {
            avatarUrl
        }
    }

    fun sex(): Int? {
        return if (UserSession.instance.doctorUser?.id == fromAccount) {
            UserSession.instance.doctorUser?.sex
        } else {
            sex
        }
    }

    /**
     * The duration string in second, which defaults to "0", goes straight to
     * DateUtils.formatMinuteSecond.
     */
    fun time():String{
        return DateUtils.formatMinuteSecond(second)
    }


}
