/*
 * Holds a required friendId with page 1, 50 per page and optional content.
 */
package com.bean.body

import com.bean.Entity

class HistoryByTextReq(
    var friendId: String,
    var pageNo: Int = 1,
    var pageSize: Int = 50,
    var content: String? = null
) : Entity()
