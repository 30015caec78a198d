/*
 * Action type plus paging; doctorUserId defaults to the session doctor's id, null without one.
 */
package com.bean.body

import app.account.UserSession
import com.bean.Entity

class OperateHistoryReq(
    var actionType:Int = -1, //1:删除 2：恢复 -1表查询
    var doctorUserId:String? = UserSession.instance.doctorUser?.id,
    var pageNo: Int = 1,
    var pageSize: Int = 50,
    var userName:String? = null
) : Entity()
