/*
 * Carries one report against a user or doctor, with the chosen reason id and a description.
 */
package com.bean.body

import com.bean.Entity

import java.io.Serializable

data class ReasonsReq(
    //内容描述
    var contentReport: String?,
    //被举报人id
    var accusedId: String?,
    //被举报人类型：0用户，1医生
    var accusedType:Int,
    // 主键id(对应举报原因(ReportReasons的id))
    var reportReasonsId: String?
) : Entity(), Serializable
