/*
 * Location and filter fields, where cityId is a String, while DistanceHospitalBody uses Int.
 */
package com.bean.user.body

import com.bean.Entity

class MomentBody(
    var cityId: String,
    var latitude: Double,
    var longitude: Double,
    var sex: String, //性别:
    var whetherDefault: Int
): Entity()
