/*
 * Optional X and Y coordinates for a trip request, both defaulting to 0.
 */
package com.bean.body

import com.bean.Entity

data class TripCoordinateReq(
    var coordinateX: Int? = 0,//所属坐标X（选填）
    var coordinateY: Int? = 0//所属坐标Y（选填）
): Entity()
