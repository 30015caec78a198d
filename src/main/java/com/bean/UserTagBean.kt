/*
 * Tag whose code, name and sort come from the constructor, while the other fields start null or
 * zero.
 */
package com.bean

class UserTagBean(var code: String?, var name: String?, var sort: Int) : Entity() {
    var describe: String? = null
    var multiple = 0
    var tag = 0
    var tagType = 0
    var checkGroup: String? = null
}
