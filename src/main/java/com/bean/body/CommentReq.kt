/*
 * Request body posting comment content against a video id.
 */
package com.bean.body

import com.bean.Entity

class CommentReq(
    var content: String? = null,
    var videoId: String? = null
):Entity()
