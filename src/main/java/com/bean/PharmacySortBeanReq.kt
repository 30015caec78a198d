/*
 * Request entity pairing the session doctor's id with an ordered list of pharmacy sort entries.
 */
package com.bean

import app.account.UserSession
import com.bean.body.PharmacySortReq

/**
 * doctorUserId defaults from the session at construction, and is null when no doctor user is set.
 */
data class PharmacySortBeanReq (
    var doctorUserId: String? = UserSession.instance.doctorUser?.id,
    var templateOrderIndexBos: List<PharmacySortReq>? = null,
    var whetherHaveDefault: Int = 1
): Entity()
