package com.bean

import session.UserSession
import com.bean.body.PharmacySortReq

data class PharmacySortBeanReq (
    var doctorUserId: String? = UserSession.getInstance().getDoctorUser()?.id,
    var templateOrderIndexBos: List<PharmacySortReq>? = null,
    var whetherHaveDefault: Int = 1
): Entity()
