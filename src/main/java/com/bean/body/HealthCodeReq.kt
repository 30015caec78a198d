package com.bean.body

import b6.UserSession
import com.bean.Entity

class HealthCodeReq(
    var userId: String? = UserSession.getInstance().getDoctorUserInfo()?.id,
    var qrCodeType: Int = 0
) : Entity()
