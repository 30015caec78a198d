package com.bean

import json.TypeReference

/**
 * 声视频解析
 */
class ChatCallDataType :TypeReference<ChatCallData>() {
}
