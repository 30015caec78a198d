package com.bean.body

import com.bean.Entity

/**
 *  describe:
 *  实体类
 */
class EnterVisitStatusReq (
   var userInOutHospitalId:String?
):Entity()
