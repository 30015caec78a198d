/*
 * userId defaults to the session doctor user's id, read at construction, else null.
 */
package com.bean.body

import app.account.UserSession
import com.bean.Entity

class HealthCodeReq(
    var userId: String? = UserSession.instance.doctorUser?.id,
    var qrCodeType: Int = 0
) : Entity()
