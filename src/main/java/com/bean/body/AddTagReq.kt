/*
 * Holds a code, name and sort value, all required by the constructor.
 */
package com.bean.body

import com.bean.Entity

class AddTagReq(
    var code: String?,
    var name: String?,
    var sort: Int
) : Entity()
