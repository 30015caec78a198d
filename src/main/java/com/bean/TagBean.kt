/*
 * Open, mutable tag node that can nest child tags and carries check and manager flags plus a float
 * sticker position.
 */
package com.bean

open class TagBean : Entity() {
    var code: String? = null
    var name: String? = null
    var describe: String? = null
    var multiple = 0
    var tag = 0
    var sort = 0
    var checkGroup: String? = null
    var children: List<TagBean>? = null


    /**
     * Starts unchecked.
     */
    public var check = false

    var isManager = false

    // 图片标签贴纸的位置
    var x = 0f
    var y = 0f
}
