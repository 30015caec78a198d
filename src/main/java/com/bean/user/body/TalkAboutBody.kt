/*
 * Paged keyword search fields plus a businessId, all four non-null and required.
 */
package com.bean.user.body

import com.bean.Entity

class TalkAboutBody(var keyword : String , var pageNo: Int,
                    var pageSize : Int,var businessId : String):Entity()
