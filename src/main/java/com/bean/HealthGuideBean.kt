/*
 * Holds a guide's name, id and nullable list of GuideBean content entries.
 */
package com.bean

class HealthGuideBean(
        var healthExaminationProjectGuideContentListVos: List<GuideBean>? = null,
        var guideName: String? = null,
        var id: String? = null
) : Entity()
