/*
 * Reply body: reply text, target comment id and target user id.
 */
package com.bean.body

import com.bean.Entity

class CommentReplyReq(
    var replyContent:String?=null, //回复内容
    var commentId: String?=null,
    var targetUserId: String?=null
):Entity()
