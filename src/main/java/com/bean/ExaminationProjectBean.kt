/*
 * Holds one examination procedure with its guide entries, a project count, sex and two separate
 * project lists of ExaminationProjectVos; toString is inherited and prints JSON.
 */
package com.bean

class ExaminationProjectBean : Entity() {
    var id: String? = null
    var healthExaminationProcedureName: String? = null
    var healthExaminationProcedureImg: String? = null
    var remark: String? = null
    var healthExaminationProjectTypeId: String? = null
    var healthExaminationProjectGuideListVos: List<HealthGuideBean>? = null
    var healthExaminationProjectCount = 0
    var sex = 0
    var examinationProjectListVos: List<ExaminationProjectVos>? = null
    var examinationProjectVos: List<ExaminationProjectVos>? = null
}
