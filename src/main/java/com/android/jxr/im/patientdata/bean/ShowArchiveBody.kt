/*
 * Patient archive record whose fields all have defaults, so it can be built with no arguments; it
 * holds images, doctor, plan and stage references plus remarks.
 */
package com.android.jxr.im.patientdata.bean

import com.bean.Entity

import java.io.Serializable
import java.util.ArrayList

class ShowArchiveBody(
        var archivesImgs: ArrayList<ImageRecords> = arrayListOf(), //档案图片
        var attendingDoctoattendingDoctor: CommData? = null,             //主治医生
        var id: String? = null,
        var illnessClassifys: String? = null,
        var remark: String? = null,            //档案备注
        var setMeal: CommData? = null,                 //套餐分类
        var treatmentOptions: CommData? = null,       //治疗方案
        var treatmentStage: CommData? = null,         //治疗阶段
        var userId: String? = null,
        var userRemark: String? = null,       //患者备注
        var whetherThereIsArchives: Int? = null

) : Entity(), Serializable {
    /**
     * Joins the doctor, meal plan, option and stage names and both remarks with "、"; a null part
     * prints as "null", and images, ids and the archive flag are left out.
     */
    override fun toString(): String {
        return attendingDoctoattendingDoctor?.name + "、" + remark + "、" +
                setMeal?.name + "、" + treatmentOptions?.name + "、" + treatmentStage?.name + "、" + userRemark
    }


}
