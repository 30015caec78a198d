/*
 * Location query fields, with coordinates held as strings, unlike MomentBody's Double latitude and
 * longitude.
 */
package com.bean.user.body

import com.bean.Entity

class DistanceHospitalBody(
   var circleId :String ,
   var cityId: Int,
   var latitude: String,
   var longitude: String
) : Entity()
