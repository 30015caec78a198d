package com.bean.body

import com.bean.Entity

// 密码登录参数
class LoginReq(
    var phone: String?, // 手机号 / 工号
    var platform: String = "android",
    var model: String, // 手机型号
    var password: String? = null // 密码
) : Entity()
