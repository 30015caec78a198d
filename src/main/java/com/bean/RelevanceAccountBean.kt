/*
 * Holds one account from the linked-account list, mostly nullable profile and hospital fields;
 * name() and stateText() turn those fields into display text, and stateText() depends only on
 * applyStatus.
 */
package com.bean

/**
 * 关联账号列表
 */
class RelevanceAccountBean : Entity() {
    var applyId: String? = null
    /**
     * Defaults to 0, so an account whose status was never set shows the link-request label in
     * stateText().
     */
    var applyStatus //(-1：未申请 0：关联申请 1：取消关联 7：已取消 8：已过期 9：已拒绝)
            = 0
    var authorization: String? = null
    var avatarUrl: String? = null
    var birthday: String? = null
    var cellPhone: String? = null
    var certificateLevel: String? = null
    var city: String? = null
    var cover: String? = null
    var departmentName: String? = null
    var doctorCertified: String? = null
    var firstLogin: Int? = null
    var hasAttention: Int? = null
    var hasBlacklist: Int? = null
    var hasFans: Int? = null
    var hasPassword: Int? = null
    var hospitalIconUrl: String? = null
    var hospitalId: String? = null
    var hospitalName: String? = null
    var hospitalUrl: String? = null
    var id: String? = null
    var introduction: String? = null
    var loginId: String? = null
    var nickName: String? = null
    var positionName: String? = null
    var qrCode: String? = null
    var realUserName: String? = null
    var sex: Int? = null
    var status: Int? = null
    var userCode: String? = null
    var userImSig: String? = null
    var userRemark: String? = null


    /**
     * Puts nickname and position on the first line and hospital and department on the second; a
     * null field shows as the text "null", because string templates print null that way.
     */
    fun name(): String {
        return "$nickName $positionName\n$hospitalName $departmentName"
    }


    /**
     * Any code other than -1, 0, 1, 7, 8 or 9 yields an empty string instead of a label.
     */
    fun stateText() = when (applyStatus) {
        -1 -> "未申请"
        0 -> "关联申请"
        1 -> "取消关联"
        7 -> "已取消"
        8 -> "已过期"
        9 -> "已拒绝"
        else -> ""
    }

}
