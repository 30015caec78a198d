/*
 * Request entity with a user id and defaulted device fields.
 */
package com.bean

import app.image.DeviceInfo

/**
 * Model defaults to brand, one space, then device model.
 */
class SwitchReq(
    var userId: String?,
    var platform: String = "android",
    var model: String = "${DeviceInfo.getBrand()} ${DeviceInfo.getModel()}"
) : Entity()
