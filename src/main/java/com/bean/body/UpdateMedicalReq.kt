/*
 * String fields default to empty rather than null, except hospitalId; the project-type list is
 * assigned after construction.
 */
package com.bean.body

import com.bean.Entity

class UpdateMedicalReq(
    var doctorId: String? = "",
    var id: String? = "", //主键
    var userId: String? = "", //患者ID
    var healthExaminationDate: String? = "",
    var sex: Int = 0,   //用户性别
    var hospitalId: String? = null
) : Entity() {
    var upExaminationProjectTypeBos: List<ExaminationProjectTypeReq>? = null
}
