/*
 * Call payload parsed from ChatCallBean.data: type, version, room, end.
 */
package com.bean

class ChatCallData : Entity() {
    var call_type:Int=0
    var version:Int=0//版本号
    var businessID:String?=null
    var room_id: Long=0
    var call_end:Int=0
}
