package com.bean.body

import com.bean.Entity

//修改(健康档案，保存)
class UpdateArchiveBody(
    //“用户上传”或“医生上传”的检查图，最多可上传9张
    var archivesImgs: ArrayList<String>? = null,
    //需要删除的图片（修改时不传为全部删除）
    var deleteImgs: ArrayList<String>? = null,
    //初诊医生所选照片列表：全部照片/CT/PET
    var attendingDoctoattendingDoctor: String? = null,
    //主键id
    var id: String? = null,
    //所选的病症（只有处于确诊或术后状态，才需要上传）
    var illnessClassifys: ArrayList<String>? = null,
    //备注
    var remark: String? = null,
    //套餐(char)：A、B、C、D、other
    var setMeal: String? = null,
    //所选疗法：手术、化疗、靶向、免疫、中医、消融、放疗、妇 科、手术+化疗，可同时选择多个，选择手术+化疗为进行手术+化疗疗法
    var treatmentOptions: String? = null,
    //治疗阶段(char)：SeekDiagnoseTreatment：求诊断/治疗、 Diagnosis：确诊、Operation：术后
    var treatmentStage: String? = null,
    //用户id
    var userId: String? = null,
    //用户评估
    var userRemark: String? = null
) : Entity()
