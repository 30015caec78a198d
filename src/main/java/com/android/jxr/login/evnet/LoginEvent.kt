package com.android.jxr.login.evnet

import event.BaseEvent

/**
 * 登录事件
 */
class LoginEvent : BaseEvent()
