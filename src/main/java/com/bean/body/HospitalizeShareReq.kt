package com.bean.body

import com.bean.Entity

/**@param healthExaminationProject 体检项目，文化：3，中医：4
 * @param healthExaminationProjectType 体检子项目
 *  @param sendSide 分享方 -1:病患；1:患者；2:医生
 *  @param sendType 分享类型 0:体检分享；1:用药分享
 **/

class HospitalizeShareReq(
    var doctorId:String? = null,
    var doctorName:String? = null,
    var userId:String? = null,
    var userName:String? = null,
    var healthExaminationDate:String? = null,
    var healthExaminationProject:Int? = 0,
    var healthExaminationProjectType:Int? = 0,
    var refId:String? = null,
    var sendSide:Int? = 1,
    var sendType:Int? = 0,
    var title:String? = null,
    var content:String? = null
) : Entity()
