/*
 * Holds a point's integer X and Y, both defaulting to 0.
 */
package com.bean.body

import com.bean.Entity

class JoyPointReq (
    //点的坐标X
    var coordinateX :Int =0,
    // 点的坐标Y
    var coordinateY :Int = 0
) :Entity()
