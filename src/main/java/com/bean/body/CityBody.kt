/*
 * Hospital search filters by city, level, keyword, coordinates, sort order and paging.
 */
package com.bean.body

import com.bean.Entity

/**
 * Each filter defaults to null, so a caller sets only the ones it needs.
 */
class CityBody(
    var cityId: String? = null,
    var hospitalLevel: String? = null,
    var keyword: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var nature: Int? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null,
    var sort: Int? = null,
    var technologyId: Int? = null
):Entity()
