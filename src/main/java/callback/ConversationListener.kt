/*
 * Conversation click callback: the view if there is one, the position and the ConversationInfo.
 */
package callback

import android.view.View
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo

/**
 * 会话列表的点击
 */
fun interface ConversationListener {
    fun onItemClick(view: View?, position: Int, info: ConversationInfo)
}
