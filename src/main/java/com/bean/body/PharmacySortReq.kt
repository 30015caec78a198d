/*
 * Pairs a record id with a pin flag, unpinned (0) by default.
 */
package com.bean.body

import com.bean.Entity

class PharmacySortReq(
    var id:String? = null,
    var whetherDefault:Int = 0,   //whetherDefault 1:置顶  0:取消置顶
) : Entity()
