/*
 * One report reason: an id and its text, both defaulting to null.
 */
package com.bean

import androidx.annotation.Keep

@Keep
data class ReportReasonsVo(
    var id:String?=null,
    var reportReasons:String?=null,
) : Entity()
