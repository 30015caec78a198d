/*
 * Holds ids and an optional pharmacy list as a request body extending Entity.
 */
package com.bean.body

import com.bean.Entity
import com.bean.PharmacyBean

/**
 * Every field defaults to null, so it can be built with no arguments.
 */
class UpdatePharmacyReq(
    var doctorId: String? = null,
    var id: String? = null, //主键
    var userId: String? = null, //用户id
    var upUserUseDrugRemindBos: List<PharmacyBean>? = null
) : Entity()
