/*
 * Holds what a user submits with an uploaded check-up record: image URLs, treatment stage and
 * options, chosen plan, diagnosis classes and remarks, as an Entity subclass whose only behaviour
 * is a custom toString.
 */
package com.bean.body

import com.bean.Entity

//上传用户检查
class NewArchiveBody(
    //用户上传的检查图，最多可上传9张
    var archivesImgs: ArrayList<String> = arrayListOf(),
    //初诊医生所选照片列表：全部照片/CT/PET
    var attendingDoctoattendingDoctor: String? = null,
    //主键id
    var id: String? = null,
    //只有处于确诊或术后状态，才需要上传
    var illnessClassifys: ArrayList<String>? = null,
    //备注
    var remark: String? = null,
    //套餐(char)：A、B、C、D、other
    var setMeal: String? = null,
    //所选疗法：手术、化疗、靶向、免疫、中医、消融、放疗、妇科、手术+化疗，可同时选择多个，选择手术+化疗为进行手术+化疗疗法
    var treatmentOptions: String? = null,
    //治疗阶段(char)：SeekDiagnoseTreatment：求诊断/治疗、Diagnosis：确诊、Operation：术后
    var treatmentStage: String? = null,
    //用户id （如果token校验用户身份，也可以不上传）（选）
    var userId: String? = null,
    //用户评估（当只有图片的时候，是选填）
    var userRemark: String? = null
) : Entity() {
    override fun toString(): String {
        // Joins only the six text fields with the 、 separator; archivesImgs, illnessClassifys, id
        // and userId are left out, and a null field prints as the text null.
        return "$attendingDoctoattendingDoctor、$remark、$setMeal、$treatmentOptions、$treatmentStage、$userRemark"
    }
}
