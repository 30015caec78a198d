/*
 * Mutable request body for sending one message. It holds routing and ordering fields (key, type,
 * sequence, random, time, sender, recipient), a list of message parts, and per-kind payload fields
 * for text, emoji, stream, duration, media links and pixel sizes.
 */
package com.bean

import androidx.annotation.Keep
import app.result.IMessage

/**
 * 描述 : 消息发送请求体
 */
@Keep
class SendMsgBean : Entity() {
    var msgKey: String? = null
    var msgType: String? = null
    var msgSeq: String? = null
    var msgRandom: String? = null
    var msgTime: String? = null
    var fromAccount: String? = null
    var toAccount: String? = null
    var msgBody: List<IMessage>? = null
    var text: String? = null
    /**
     * Emoji index starts at 0 and sizes start at 0 until set.
     */
    var emojiIndex: Int = 0
    var emojiName: String? = ""
    var streamId: String? = null
    var second: String? = null
    var url: String? = null
    var thumbUrl: String? = null
    var width = 0
    var height = 0
    var thumbWidth = 0
    var thumbHeight = 0
}
