package com.bean.body

import app.account.UserSession
import com.bean.Entity

/**
 * Defaults read the session at construction; whetherDoctor is 1 for doctors, else 0.
 */
class EnterTodayReq(
    var userId: String? = UserSession.instance.doctorUser?.id,
    var whetherDoctor: Int = if (UserSession.instance.isDoctor()) 1 else 0
) : Entity()
