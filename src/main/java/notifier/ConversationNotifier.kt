/*
 * Keeps the system rows at the top of a conversation list up to date, one row for each type key
 * such as site_custom. Every public method funnels into update. update builds a fresh row from the
 * pushed message, falls back to the row already in the list and then to defaults, and hands the
 * row to setSystemItem. attach seeds the announcement, system and community rows with zero unread.
 */
package notifier

import com.android.jxr.R
import com.android.jxr.im.uikit.modules.conversation.ConversationLayout
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo
import com.bean.SocketResponseBean

/**
 * 消息页会话列表顶部的系统消息行（公告、系统消息、社区、关联申请、好友申请、医院消息、关联账号消息）：
 * 接口返回的消息和未读数、socket 推来的新消息都更新到对应的行
 */
object ConversationNotifier {

    /**
     * The type keys identify each row inside the list and are matched exactly, including case.
     */
    private const val TYPE_SITE = "site_custom"
    private const val TYPE_SYSTEM = "system_custom"
    private const val TYPE_COMMUNITY = "community_custom"
    private const val TYPE_RELEVANCE = "message_relevance"
    private const val TYPE_FRIEND_APPLY = "friend_apply"
    private const val TYPE_HOSPITAL = "message_Hospital"
    private const val TYPE_ACCOUNT = "message_account"

    /**
     * 新建的会话列表先放上固定的三行
     */
    fun attach(layout: ConversationLayout?) {
        // A null bean with count 0 keeps an existing row's content and unread count, or creates
        // the row with default values.
        updateAnnouncement(layout, null, 0)
        updateSystemMsg(layout, null, 0)
        updateCommunity(layout, null, 0)
    }

    fun updateAnnouncement(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_SITE, R.string.conversation_site, R.mipmap.app_icon, bean, count)
    }

    fun updateSystemMsg(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_SYSTEM, R.string.conversation_system, R.mipmap.app_icon, bean, count)
    }

    fun updateCommunity(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_COMMUNITY, R.string.conversation_community, R.mipmap.app_icon, bean, count)
    }

    fun updateAccountRelation(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_RELEVANCE, R.string.conversation_relevance, R.mipmap.default_doctor_icon_female, bean, count)
    }

    fun updateFriendApply(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_FRIEND_APPLY, R.string.new_doctor_friend, R.mipmap.add_friend_icon, bean, count)
    }

    fun updateHospital(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_HOSPITAL, R.string.conversation_hospital, R.mipmap.app_icon, bean, count)
    }

    fun updateAccount(layout: ConversationLayout?, bean: SocketResponseBean?, count: Int) {
        update(layout, TYPE_ACCOUNT, R.string.conversation_account, R.mipmap.default_doctor_icon_female, bean, count)
    }

    /**
     * 行的未读数加上 count；同一条消息（businessId 相同）再来时不重复计数
     */
    private fun update(layout: ConversationLayout?, type: String, titleRes: Int, iconRes: Int, bean: SocketResponseBean?, count: Int) {
        // Nothing happens without a layout or its list.
        val list = layout?.conversationList ?: return
        // Finds the existing row of this type so that its values can carry over.
        val old = list.list.firstOrNull { it.systemType == type }
        val info = ConversationInfo()
        info.systemType = type
        info.title = layout.context.getString(titleRes)
        // Each field takes the message's value first, then the old row's value, then a default;
        // the icon therefore ends up either a URL or the resource id.
        info.iconUrl = bean?.sendUserIcon ?: old?.iconUrl ?: iconRes
        info.lastMessage = bean?.message ?: bean?.title ?: old?.lastMessage ?: layout.context.getString(R.string.msg_empty)
        info.lastMessageTime = bean?.createTime ?: old?.lastMessageTime ?: 0L
        info.systemData = bean?.businessId ?: old?.systemData
        // A message counts as repeated only when it has a businessId equal to the one saved on the
        // old row. For example, with old unRead 2, a new id and count 1 give 3, while the same id
        // again keeps 2.
        val repeated = bean?.businessId != null && bean.businessId == old?.systemData
        info.unRead = (old?.unRead ?: 0) + if (repeated) 0 else count
        list.setSystemItem(info)
    }
}
