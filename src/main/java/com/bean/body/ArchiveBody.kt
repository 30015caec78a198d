/*
 * Body for creating an archive, where doctor, meal plan, treatment option and stage share the
 * CommData shape; every top-level field defaults to null.
 */
package com.bean.body

import com.bean.Entity

/**
 * 建档
 */

class ArchiveBody(
    var archivesImgs:ArrayList<String>? = null, // 照片
    var  attendingDoctoattendingDoctor:CommData? = null,// 主治医生
    var id:String? = null, // 档案id
    var illnessClassifys:ArrayList<IllnessClassifys>? = null, // 疾病分类
    var remark:String? = null, // 备注
    var setMeal:CommData? = null,// 套餐
    var treatmentOption:CommData? = null, // 治疗方案
    var treatmentStages:CommData? = null,// 治疗阶段
    var userId:String? = null, // 患者用户id
    var userRemark:String? = null, // 用户备注
    var whetherThereIsArchives:Int?=null, // 是否有档案
    var userStatus:Int?=null,
): Entity() {
    /**
     * Because it is inner, each CommData must be built from an ArchiveBody instance and keeps a
     * reference to it.
     */
    inner class CommData(
        var code: String,
        var id: Int,
        var name: String,

    ): Entity()

    /**
     * Also inner, so it is built as archiveBody.IllnessClassifys(...), and all three fields are
     * required.
     */
    inner class IllnessClassifys(
        var illnessCode: String,
        var illnessName: String,
        var illnessUrl: String,
    ): Entity()
}
