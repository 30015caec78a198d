/*
 * Nearby places with a count; the list defaults to empty rather than null.
 */
package com.bean.user

import com.bean.Entity

/**
 * 附近地点
 */
class PlaceBean(var pois: List<Poi> = ArrayList(), var count: Int = 0) : Entity() {

    /**
     * One place; PlaceAdapter shows its name and address.
     */
    class Poi(
        var name: String? = null,
        var address: String? = null,
        var location: String? = null,
        var distance: Long = 0
    ) : Entity()
}
