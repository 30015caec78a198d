/*
 * Pairs a report type with its list of report reasons, both optional.
 */
package com.bean

import androidx.annotation.Keep

@Keep
data class ReportReasonBean(
    var reportReasonsVos:MutableList<ReportReasonsVo> ?= null,
    var reportType:String ?= null,
) : Entity()
