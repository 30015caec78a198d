/*
 * Holds a single integer flag, fistWatchVideo, as an Entity subclass.
 */
package com.bean

data class GuidanceSettingBean(
    var fistWatchVideo: Int
) : Entity()
