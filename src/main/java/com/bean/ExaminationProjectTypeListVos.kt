/*
 * Holds one procedure type with highlight text, guide entries kept in a mutable ArrayList, a
 * project count and its project entries.
 */
package com.bean

class ExaminationProjectTypeListVos : Entity() {
    var id: String? = null
    var healthExaminationProcedureName: String? = null
    var highlight: String? = null
    var remark: String? = null
    var healthExaminationProjectGuideListVos: ArrayList<HealthGuideBean>? = null
    var healthExaminationProjectCount = 0
    var examinationProjectList: List<ExaminationProjectVos>? = null
}
