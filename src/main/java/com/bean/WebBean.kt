/*
 * Serializable page data with a title, a questionnaire value and a private flag.
 */
package com.bean

import java.io.Serializable

class WebBean : Entity(), Serializable {
    var titleName: String? = null
    /**
     * Private, so it is read only through is25() and written only through set25().
     */
    private var is25: Boolean = false
    var completeQuestionnaire = 0
    fun is25(): Boolean {
        return is25
    }

    fun set25(is25: Boolean) {
        this.is25 = is25
    }
}
