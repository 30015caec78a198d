/*
 * Carries one socket message. It holds its type, read status, sender, creation time, linked
 * article and related accounts, with two derived getters.
 */
package com.bean

class SocketResponseBean : Entity() {
    var messageType = 0
    var status = 0
    var businessId: String? = null//消息唯一ID
    var title: String? = null
    var message: String? = null
    var content: String? = null
    var userId: String? = null//信息归属人的客户端账号
    /**
     * Converts status into a read flag: 0 gives 1, and any other value, for example 2, gives 0.
     */
    fun isRead(): Int {
        return if (status == 0) 1 else 0
    }

    var contentId: String? = null
    var createTime: Long = 0//创建时间
    /**
     * Returns createTime as it is, so it is 0 when unset.
     */
    fun getTime(): Long = createTime

    var sendUserId: String? = null//消息发送人的客户端账号
    var sendUserName: String? = null//消息发送人名称
    var sendUserIcon: String? = null//消息发送人头像URL地址。

    var articleId: String? = null//文章ID
    var articleType = 0
    var articleImg: String? = null//文件封面图URL
    var articleText: String? = null//文章正文
    var relationAccountMsg: List<AccountHeadBean>? = null
    var text: String? = null
}
