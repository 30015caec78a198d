/*
 * Bean for one common phrase with its id, sort order and status flag.
 */
package com.bean

class CommonWordBean(
    var generalWords: String? = null,
    var id: String? = null,
    var sort: Int = 0,
    var status: Boolean = false
) : Entity()
