/*
 * Account entity with numeric status fields and a display-name helper.
 */
package com.bean

/**
 *   医生对象实体
 *
 */
class AccountDoctorBean : Entity() {
    var createTime: Int = 0
    var userId: String?=null
    var status: Int = 0
    var applyStatus: Int = 0
    var phone: String?=null
    var name: String?=null
    var onLine: Int = 0
    var hasMainAccount: Int = 0
    var role: Int = 0
    var allowChangeAccount: Int = 0
    var positionName: String?=null
    var avatarUrl: String?=null
    var messageCount:Int=0

    /**
     * Appends a role label to name: role 0 gives "医生", any other role "医助"; a null name shows
     * "null".
     */
    fun name():String{
        return "$name ${if (role==0)"医生" else "医助"}"
    }
}
