package com.bean

/**
 * 管药 - 修改、新增操作  请求参数
 */
class Drug4UserReq(
    var phases: Int? = null, //期数
    var useDrugDate: String? = null, //使用开始日期
    var useDrugRemind: String? = null, //使用提醒
    var userId: String? = null
) : Entity()
