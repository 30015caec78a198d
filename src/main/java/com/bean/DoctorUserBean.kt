/*
 * Holds a user or doctor profile as mutable fields, with three helpers that build display text.
 * getDTube and getDRemark pick their text by whether UserSession.instance is a doctor, so the
 * session must be set before they run. getDRemark also reads a string resource through
 * ContextProvider.context.
 */
package com.bean

import app.image.ContextProvider
import app.account.UserSession
import com.orange.base_library.R

open class DoctorUserBean: Entity(){
    var appStatus: Int = 0
    var applyId: String? = null
    var authorization:String? = null//授权
    var avatarUrl:String?= null//头像
    var bigIconUrl:String? = null
    var cellPhone:String? = null
    var city: String? = null
    var completeQuestionnaire:Int = 0//是否完成问卷
    var departmentName:String? = null
    var diseaseList: List<DiseaseBean>? = null
    var doctorCertified:String? = null //医生认证状态
    var doctorPostName:String?= null// 医生职称
    var failedTime:Int = 0//认证失败次数
    var firstInHospital:Int = 0
    var firstLogin:Int = 0//是否首次登录
    var friend:Int = 0// 好友status
    var hasInHospital: Int = 0
    var hasPassword:Int = 0
    var hospitalIconUrl:String? = null
    var hospitalId:String? = null //医院id
    var hospitalName:String? = null
    var hospitalUrl:String? = null
    var id:String? = null
    var introduce: String? = null //介绍
    var introduction:String? = null
    var loginId:String? = null
    var nickName:String? = null
    var password:String? = null
    var positionName:String? =null
    var qrCode:String? = null
    var realUserName:String? = null
    var resultType:Int = 0
    var sex:Int = 0
    var smsCode:String? = null
    var status:Int = 0
    var tubeStageCode:String? = null
    var tubeStageName:String? = null
    var userBackImg:String? = null
    var userRemark:String? = null //备注
    var userType:Int = 0
    var whetherDoctor:Int = 0//是否是医生

    var userImSig:String  = ""//self 腾讯云密钥
    var imUserId:String? = ""//self 腾讯云id
    var imUserSig:String = ""//self 腾讯云密钥
    /**
     * Defaults to 1, while the other Int fields default to 0.
     */
    var loginType:Int = 1

    /**
     * Joins the two fields with two spaces; a null field prints as "null", so nickName "A" with no
     * positionName gives "A  null".
     */
    fun getProfessional():String{
        return "$nickName  $positionName"
    }

    fun getDTube(): String {
        // Doctors see the tube stage name. Others see hospital and department joined by one space,
        // with nulls made empty, so both null gives " ".
        return if (UserSession.instance.isDoctor()){
            tubeStageName ?: ""
        }else{
            "${hospitalName?:""} ${departmentName ?: ""}"
        }
    }

    fun getDRemark(): String {
        // Stays empty unless the chosen field is non-empty; that field is then formatted into the
        // R.string.stage pattern.
        var remark = ""
        if (UserSession.instance.isDoctor()) {
            if (userRemark?.isNotEmpty() == true) {
                remark = String.format(ContextProvider.context.resources.getString(R.string.stage), userRemark)
            }
        } else {
            if (doctorPostName?.isNotEmpty() == true) {
                remark = String.format(ContextProvider.context.resources.getString(R.string.stage), doctorPostName)
            }
        }
        return remark
    }


}
