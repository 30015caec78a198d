/*
 * Holds one procedure's name, id, remark and highlight text plus its HealthGuideBean guides; every
 * field may be null.
 */
package com.bean

class InspectRecord(
        var healthExaminationProcedureName: String? = null,
        var healthExaminationProjectGuideListVos: ArrayList<HealthGuideBean>? = null,
        var id: String? = null,
        var remark: String? = null,
        var highlight: String? = null
) : Entity()
