/*
 * Circle data: id, name, icon, and lists of the related cities, hospitals and illnesses.
 */
package com.bean.user

import com.bean.Entity

/**
 * 圈子
 */
class MomentsBean(
    var id: String? = null,
    var circleName: String? = null,
    var circleIcon: String? = null,
    var cityVos: List<Item>? = null,
    var hospitalListVos: List<Item>? = null,
    var illnessListVos: List<Item>? = null
) : Entity() {

    /**
     * Shared id-and-name entry used by the city, hospital and illness lists.
     */
    class Item(var id: String? = null, var name: String? = null) : Entity()
}
