package com.bean.user

import com.bean.Entity

/**
 * 定位所在城市及其医院
 */
class LocationCity(
    var id: Int = 0,
    var name: String? = null,
    var province: String? = null,
    var provinceName: String? = null,
    var code: String? = null,
    var imageUrl: String? = null,
    var hospitalListVos: List<HospitalBean.HospitalDistance>? = null
) : Entity()
