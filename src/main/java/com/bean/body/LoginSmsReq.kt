package com.bean.body

import com.bean.Entity

// 手机验证码登录参数
class LoginSmsReq(
    var phone:String, // 手机号
    var smsCode:String, // 验证码
    var platform: String,
    var model: String // 手机型号
) : Entity()
