package com.bean.user

import com.bean.Entity

/**
 * 心情表情
 */
class MoonBean(
    var id: String? = null,
    var emoticonsName: String? = null,
    var emoticonsImgUrl: String? = null
) : Entity()
