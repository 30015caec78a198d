/*
 * Medication reminder fields: whetherUsed defaults to 0, but useDrugRemindPoint has no default and
 * must be passed, possibly as null.
 */
package com.bean.body

import com.bean.Entity

class WhetherUsedReq(
    var id: String? = null,
    var useDrugRemindDate: String? = null, //当天用药提醒的日期: 2019-01-01
    var whetherUsed: Int? = 0, // 是否吃药 0 未吃 1 已吃
    var useDrugRemindPoint: String? // 用药的时间点：09:00，10:00 ，11:00
) : Entity()
