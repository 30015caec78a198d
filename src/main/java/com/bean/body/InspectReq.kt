/*
 * Paging plus a phase code; callers must always pass phases and userId.
 */
package com.bean.body

import com.bean.Entity

class InspectReq(
    var pageNo:Int = 1,
    var pageSize:Int = 50,
    var phases:Int, //阶段 2:本院病历 3:他院病历
    var userId:String?
):Entity()
