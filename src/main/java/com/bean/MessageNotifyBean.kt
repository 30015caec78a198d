/*
 * Holds one notification snapshot: for each message category, the latest socket response and, for
 * most categories, an unread count; account and hospital messages have no count.
 */
package com.bean

class MessageNotifyBean : Entity() {
    var accountMsg: SocketResponseBean? = null

    var announcement: SocketResponseBean? = null

    var announcementNumber = 0

    var community: SocketResponseBean? = null

    var communityNumber = 0

    var friendApplyMsg: SocketResponseBean? = null

    var friendApplyNumber = 0

    var hospitalMsg: SocketResponseBean? = null

    var systemMsg: SocketResponseBean? = null

    var systemMsgNumber = 0

    var userAccountRelationMsg: SocketResponseBean? = null

    var userAccountRelationNumber = 0
}
