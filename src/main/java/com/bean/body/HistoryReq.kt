/*
 * Like HistoryByTextReq, but friendId is nullable, with optional dateTime and _id and sort 0.
 */
package com.bean.body

import com.bean.Entity

class HistoryReq(
    var friendId: String?,
    var pageNo: Int = 1,
    var pageSize: Int = 50,
    var dateTime: String? = null,
    var _id: String? = null,
    var sort: Int = 0
) : Entity()
