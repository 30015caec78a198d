/*
 * Page wrapper carrying chat messages in both data and records, plus paging counters.
 */
package com.bean

import androidx.annotation.Keep

@Keep
class ChatListBean : Entity() {
    var current = 0
    var data: List<ChatEntity>? = null
    var pages = 0
    var records: List<ChatEntity>? = null
    var searchCount: Boolean? = false
    var size = 0
    var total = 0
}
