package com.bean.body

import com.bean.Entity

class SortCommonWordBody(
    var id: String? = null,
    var sort: Int = 0      //sort 1:置顶  0:取消置顶
) : Entity()
