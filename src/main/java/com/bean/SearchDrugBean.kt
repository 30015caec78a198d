package com.bean

/**
 * 搜索药品
 */
class SearchDrugBean(
    var current: Int? = null,
    var pages: Int? = null,
    var records: List<DrugBean>? = null,
    var searchCount: Boolean? = null,
    var size: Int? = null,
    var total:Int? = null
):Entity()
