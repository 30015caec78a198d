/*
 * Wraps a single file URL in an Entity-based request body.
 */
package com.bean.body

import com.bean.Entity

class UploadImageReq(
    var fileUrl: String? = ""
) : Entity()
