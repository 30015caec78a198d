/*
 * One page of operation history records, plus paging counters and the total.
 */
package com.bean

class OperateHistoryBean : Entity() {
    var current = 0

    var pages = 0

    var records: List<OperateHistoryRecord>? = null

    var searchCount: Boolean? = null

    var size = 0

    var total = 0
}
