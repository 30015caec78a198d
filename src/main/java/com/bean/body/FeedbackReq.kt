/*
 * Wraps an optional mutable list of FileEntity name and URL pairs.
 */
package com.bean.body

import com.bean.Entity

class FeedbackReq(
    var fileUrls: MutableList<FileEntity>? = null
) : Entity()
