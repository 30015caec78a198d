/*
 * Wraps InspectRecord entries with nullable current, pages, size and total counters and a
 * searchCount flag.
 */
package com.bean

class InspectBean(
        var current: Int? = null,
        var pages: Int? = null,
        var records: List<InspectRecord>? = null,
        var searchCount: Boolean? = null,
        var size: Int? = null,
        var total: Int? = null
) : Entity()
