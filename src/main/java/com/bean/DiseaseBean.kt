/*
 * Open bean for one illness, holding its name, url and code.
 */
package com.bean

open class DiseaseBean : Entity() {
    var illnessName: String? = null
    var illnessUrl: String? = null
    var illnessCode: String? = null

}
