/*
 * Call signaling entity whose data string is parsed into ChatCallData on demand.
 */
package com.bean

import app.image.JsonUtil

class ChatCallBean : Entity(){
    var actionType:Int=0
    var businessID:Int=0
    var inviteeList:List<String>?=null
    var data:String?=null
    var inviteID:String?=null
    var timeout:Int=0
    var onlineUserOnly:Boolean?=false
    var e5cb0f17836d45a8a0983c11788b0d5b:String?=null


    /**
     * A null data reaches JsonUtil as the text "null".
     */
    fun getChatCallData():ChatCallData{
        return JsonUtil.fromJson(data.toString(),ChatCallDataType())
    }
}
