/*
 * Holds paged image records, each an id and image URL, plus paging counters.
 */
package com.bean.body

import com.bean.Entity

import java.util.ArrayList

class ImageRspBody(
    var current: Int? = null,
    var pages: Int? = null,
    var records: ArrayList<Records>? = null,
    var searchCount: Boolean? = null,
    var size: Int? = null,
    var total: Int? = null

): Entity(){
    /**
     * imgUrl has no default, so it must always be passed.
     */
    inner class Records(
        var id: String? = null,
        var imgUrl: String?

    ):Entity()
}
