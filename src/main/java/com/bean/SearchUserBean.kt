/*
 * Holds one page of doctor-user search results with paging counters, which default to zero.
 */
package com.bean

class SearchUserBean : Entity() {
    var current = 0
    var pages = 0
    var records: List<DoctorUserBean>? = null
    var searchCount = false
    var size = 0
    var total = 0
}
