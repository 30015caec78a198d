/*
 * Describes a course by name, video, id and HealthContentVos list; being a data class, equality
 * uses these four properties.
 */
package com.bean

data class MedUseDrugCourseVos(
        var courseName: String? = null,
        var courseVideo: String? = null,
        var healthExaminationProjectGuideContentListVos: List<HealthContentVos>? = null,
        var id: String? = null
) : Entity() {
    /**
     * Output drops the class-name prefix and starts directly with "(courseName=".
     */
    override fun toString(): String {
        return "(courseName=$courseName, courseVideo=$courseVideo, " +
                "healthExaminationProjectGuideContentListVos=$healthExaminationProjectGuideContentListVos, id=$id)"
    }
}
