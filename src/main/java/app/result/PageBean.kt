/*
 * Data class holding one page of PharmacyBean records plus nullable paging counters, all
 * defaulting to null.
 */
package app.result

import com.bean.PharmacyBean

data class PageBean(
    var current: Int? = null,
    var pages: Int? = null,
    var records: List<PharmacyBean>? = null,
    var searchCount: Boolean? = null,
    var size: Int? = null,
    var total: Int? = null
) {
    /**
     * Replaces the generated toString; records prints through each element's own toString.
     */
    override fun toString(): String {
        return "Drug4UserBean(current=$current, pages=$pages, records=$records, searchCount=$searchCount, size=$size, total=$total)"
    }
}
