package com.bean

class EnterTodayBean(
    var firstInPage: Int = 0, //是否跳转
    var userBackImg: String? = null,//背景图
    var userIconImg: String? = null, //头像
    var friendWhetherDoctor: Boolean = false, //是否医生
    var whetherTemporary: Boolean = false, //是否存档
    var hospitalName: String? = null, //医院
    var hospitalId: String? = null    //医院id
) : Entity() {

}
