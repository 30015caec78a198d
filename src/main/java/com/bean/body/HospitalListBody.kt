/*
 * Holds a hospital list as records plus the paging fields current, pages, size, total and
 * searchCount. Each record is a nested hospital type extending Entity. There is no behavior: every
 * property is a nullable var.
 */
package com.bean.body

import com.bean.Entity

import java.util.ArrayList

/**
 * Only records has a default, so callers must pass all five paging values, null allowed.
 * HospitalData is inner, so each instance needs an enclosing HospitalListBody and keeps a
 * reference to it.
 */
class HospitalListBody (
    // 医院列表
    var records: ArrayList<HospitalData>? = null,
    var current: Int?,
    var pages: Int?,
    var searchCount: Boolean?,
    var size: Int?,
    var total: Int?

) : Entity() {
    // 医院信息
    inner class HospitalData (
        // 平均周期数
        var averageNumberCycles: Float?=null,
        // 关门时间
        var closeHours: String?=null,
        // 日记数
        var diaryNumber: Long?=null,
        // 距离
        var distance: Float?=null,
        // 地址
        var hospitalAddress: String?=null,
        // 医院编码
        var hospitalCode: String?=null,
        // 医院等级
        var hospitalLevel: String?=null,
        // 地理位置
        var hospitalLocation: String?=null,
        // 医院名字
        var hospitalName: String?=null,
        // 医院简称
        var hospitalShortName: String?=null,
        // 医院主键ID
        var id: String?=null,
        // 进组周期数
        var inCycles: Long?=null,
        // 医院性质
        var nature: String?=null,
        // 开门时间
        var openingHours: String?=null,
        // 周边城市名字
        var rimCityName: String?=null,
        // 服务人数
        var servicePerson: Long?=null,
        // 医院图标url
        var smallIconUrl: String?=null,
        // 成功率
        var successRate: String?=null,
        // 技术水平
        var technologicalLevel: String?=null,
        // 是否周边
        var whetherRim: Boolean?=null
    ) : Entity()
}
