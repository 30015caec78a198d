package com.bean.body

import com.bean.Entity

class UserBeHospitalReq(
    var hospitalId: String? = null, //医疗机构 ID（必传）
    var medicalStatus: Int=0,//当前就医状态 0 未就医、1 已就医（必传）
    var userId: String? = null,//用户 ID（必传）
) : Entity()
