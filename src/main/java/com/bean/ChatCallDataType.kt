package com.bean

import com.google.gson.reflect.TypeToken

/**
 * 声视频解析
 */
class ChatCallDataType :TypeToken<ChatCallData>() {
}
