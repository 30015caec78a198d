/*
 * Page number, page size and a display flag, all non-null and required.
 */
package com.bean.user.body

import com.bean.Entity

class DiaryBookBody(
   var  pageNo: Int,
   var pageSize: Int,
   var whetherNoDisplay : Int// 是否显示无笔记的手册：0不显示 1显示
) : Entity()
