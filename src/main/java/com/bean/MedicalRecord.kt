/*
 * Holds one visit record with user, assistant, friend flags and nested
 * ExaminationProjectTypeListVos, plus helpers formatting its numeric times as date strings.
 */
package com.bean

import app.image.DateUtils

/** 就诊记录列表
 */
class MedicalRecord : Entity() {
    var healthExaminationDate: Long = 0
    var doctorId: String? = null//医助ID
    var doctorName: String? = null//医助名字
    var sex: Int = 0
    var userId: String? = null//用户id
    var id: String? = null
    var lastUpdateTime: Long = 0
    var userName: String? = null//用户名
    var avatarUrl: String? = null//头像
    var whetherFriend: Int? = 0 // 0-非好友，1-是好友；
    var whetherTemporary: Int? = 0 // 0-正式好友，1-临时好友
    var examinationProjectTypeListVos: MutableList<ExaminationProjectTypeListVos>? = null

    /**
     * Uses lastUpdateTime, scaled by 1000, with hours and minutes; ymd() uses
     * healthExaminationDate and drops the time of day.
     */
    fun time(): String {
        return DateUtils.formatTime(lastUpdateTime * 1000, "yyyy年MM月dd日 HH:mm")
    }

    fun ymd(): String {
        return DateUtils.formatTime(healthExaminationDate * 1000, "yyyy年MM月dd日")
    }

    /**
     * Same pattern as time() but for any caller-supplied value, so other stored times format
     * alike.
     */
    fun time(createTime: Long): String {
        return DateUtils.formatTime(createTime * 1000, "yyyy年MM月dd日 HH:mm")
    }
}
