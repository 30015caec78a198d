/*
 * Holds mutable MedicalRecord entries plus Int counters defaulting to 0 and a nullable
 * searchCount.
 */
package com.bean

class MedicalListBean : Entity() {
    var current: Int = 0
    var pages: Int = 0
    var records: MutableList<MedicalRecord>? = null
    var searchCount: Boolean? = null
    var size: Int = 0
    var total: Int = 0
}
