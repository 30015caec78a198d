/*
 * One page of comments: the records plus current page, page count, size and total.
 */
package com.bean

import androidx.annotation.Keep

@Keep
data class CommentBean(
    var current: Int = 0,
    var pages: Int = 0,
    var records: List<CommentRecord>? = null,
    var searchCount: Boolean? = null,
    var size: Int = 0,
    var total: Int = 0
):Entity()
