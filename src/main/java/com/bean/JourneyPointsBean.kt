/*
 * Holds one journey node as nullable, mutable fields with integer x and y positions and an
 * optional list of child nodes of the same type.
 */
package com.bean

data class JourneyPointsBean(

    var id :String?= null,
    var nodeNo :String?= null,
    var nodeType :String?= null,
    var clickToPage :String?= null,
    var firstStargeNodeNum :String ?= null,
    var firstStargeCoordinate :CoordinateBean ?= null,
    var x: Int = 0,
    var y: Int = 0,
    var tripFlowDownFormVos: MutableList<JourneyPointsBean>?=null,

    ) : Entity()
{
    /**
     * Builds a new CoordinateBean from the current x and y on each call.
     */
    fun point():CoordinateBean{
        return CoordinateBean(x, y)
    }
}
