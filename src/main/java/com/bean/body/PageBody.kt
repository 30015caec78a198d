/*
 * Defaults to page 1, 20 per page; only pageNo is nullable.
 */
package com.bean.body

import com.bean.Entity

class PageBody(
    var pageNo: Int? = 1,
    var pageSize: Int = 20
) : Entity()
