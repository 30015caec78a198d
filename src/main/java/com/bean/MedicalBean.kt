/*
 * Holds one examination with its user, sex, ExaminationProjectBean list and a numeric date that
 * time() scales by 1000 and formats as year-month-day.
 */
package com.bean

import app.image.DateUtils

class MedicalBean : Entity() {

    var id: String? = null
    var healthExaminationDate: Long = 0
    var userId: String? = null
    var userName: String? = null
    var sex: Int = 0
    var examinationProjectTypeVos: List<ExaminationProjectBean>? = null

    fun time(): String {
        return DateUtils.formatTime(healthExaminationDate * 1000, "yyyy-MM-dd")
    }
}
