/*
 * Event holding a success flag, true by default, and optional code.
 */
package com.android.jxr.wxapi

import event.BaseEvent

class OnWeChatEvent(var isSuccess:Boolean=true,var code:String?=null) : BaseEvent() {

}
