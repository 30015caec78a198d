/*
 * Date range is required; userId defaults to the session doctor's id, possibly null.
 */
package com.bean.body

import app.account.UserSession
import com.bean.Entity

class RemindDateReq(
    var startDate:String, //开始日期
    var endDate:String,  //结束日期
    var userId:String? = UserSession.instance.doctorUser?.id ,
) : Entity()
