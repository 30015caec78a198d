package com.bean

/**
 * 用药详情
 */
class DrugUserDetailReq(
        var targetUserId:String? = null,
        var doctorUserId:String? = null,
        var doctorMedicOperationHistoryId:String? = null
        ): Entity()
