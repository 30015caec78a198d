/*
 * Pairs a file name with its URL; both default to null.
 */
package com.bean.body

import com.bean.Entity

class FileEntity(
    var fileName: String? = null,
    var fileUrl: String? = null
) : Entity()
