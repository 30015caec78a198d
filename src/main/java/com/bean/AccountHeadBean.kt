/*
 * Entity for a header row: nickname, ids, avatar and message time.
 */
package com.bean

class AccountHeadBean : Entity() {
    var userNickName:String?=null
    var userId:String?=null
    var avatarUrl:String?=null
    var relationId:String?=null
    var messageTime:Long=0
}
