/*
 * Holds an id and text, both defaulting to null when omitted.
 */
package com.bean.body

import com.bean.Entity

class CommonWordBody(
    var id: String? = null,
    var text: String? = null
) : Entity()
