/*
 * Mutable holder whose examinationProjectTypeBos nests ExaminationProjectTypeReq entries; the
 * string fields start empty, not null.
 */
package com.bean.body

import com.bean.Entity

class AddMedicalReq : Entity() {
    var examinationProjectTypeBos: List<ExaminationProjectTypeReq>? = null
    var sex: Int = 0
    var doctorId: String? = ""
    var healthExaminationDate: String? = ""
    var userId: String? = ""
    var hospitalId: String? = ""
}
