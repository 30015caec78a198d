/*
 * Mutable entry nested in AddMedicalReq, holding project ids, a count and an order index.
 */
package com.bean.body

import com.bean.Entity

class ExaminationProjectTypeReq : Entity() {
    var healthExaminationProjectCount: Int = 0
    var orderIndex: Int = 0
    /**
     * Starts as an empty mutable list.
     */
    var healthExaminationProjectId: MutableList<String> = mutableListOf()
    var healthExaminationProjectTypeId: String? = ""
    var id: String? = ""
    var remark: String? = ""
}
