/*
 * Carries archive, doctor and user ids plus page number and size, all optional.
 */
package com.bean.body

import com.bean.Entity

class ImageBody(
    var archivesId:String ?= null,
    var doctorId:String ?= null,
    var pageNo:Int ?= null,
    var pageSize:Int ?= null,
    var userId: String? = null
) :Entity(){
}
