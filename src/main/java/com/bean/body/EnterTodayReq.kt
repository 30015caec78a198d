package com.bean.body

import b6.UserSession
import com.bean.Entity

class EnterTodayReq(
    var userId: String? = UserSession.getInstance().getDoctorUserInfo()?.id,
    var whetherDoctor: Int = if (UserSession.getInstance().isDoctor()) 1 else 0
) : Entity()
