/*
 * Page wrapper holding CommonWordBean records together with paging counters.
 */
package com.bean

class CommonWordPageBean : Entity() {
    var current = 0
    var isSearchCount = false
    var pages = 0
    var records: List<CommonWordBean>? = null
    var size = 0
    var total = 0
}
