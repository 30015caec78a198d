/*
 * Paging plus optional user, date and id filters, all defaulting to null.
 */
package com.bean.body

import com.bean.Entity

class QueryMedicalReq(
    var pageNo:Int = 1,
    var pageSize:Int = 50,
    var userId:String? = null,
    var healthExaminationDate:String? = null,  //检查日期
    var id:String? = null
) : Entity()
