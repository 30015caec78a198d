/*
 * Holds a page number, a stay time defaulting to 0 and a control value.
 */
package com.bean.body

import com.bean.Entity

class JourneyNodeReq  (
    // 当前页面编号
    var currentPageNum :String?=null,
    // 停留时间
    var stayTimeNum:Long = 0,
    // 控制值
    var controlValue:ControlValueReq?=null
    ) :Entity()
