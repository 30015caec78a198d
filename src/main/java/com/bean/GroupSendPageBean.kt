/*
 * One page of GroupSendBean records with total, size, current and pages counters.
 */
package com.bean

class GroupSendPageBean : Entity(){
    var records: List<GroupSendBean>? = null
    var total = 0
    var size = 0
    var current = 0
    var isSearchCount = false
    var pages = 0
}
