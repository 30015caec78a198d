/*
 * Entity with profile text and a message count formatted through app string resources.
 */
package com.bean

import com.orange.base_library.R
import app.image.ContextProvider

class AccountMsgBean : Entity() {
    var userId: String? = ""
    var name: String? = ""
    var positionName: String? = ""
    var avatarUrl: String? = ""
    var phone: String? = ""
    var messageCount: Int = 0

    /**
     * A zero count yields msg_empty; otherwise count_msg is formatted with the count, e.g. 3 fills
     * its placeholder.
     */
    fun getMsgCount(): String {
        return if (messageCount == 0) {
            ContextProvider.context.resources.getString(R.string.msg_empty)
        } else {
            String.format(ContextProvider.context.resources.getString(R.string.count_msg), messageCount)
        }
    }

    fun getProfessional(): String {
        return "$name  $positionName"
    }
}
