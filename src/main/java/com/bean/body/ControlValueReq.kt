/*
 * Holds embryo count and time selection, both as nullable strings.
 */
package com.bean.body

import com.bean.Entity

class ControlValueReq(
    var embryoCount:String?=null, // 胚胎数量
    var timeSelect:String?=null // 时间选择
):Entity()
