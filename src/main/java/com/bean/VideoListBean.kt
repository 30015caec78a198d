/*
 * Page of videos: paging counters plus a records list that may be null.
 */
package com.bean

import java.io.Serializable

data class VideoListBean(
        var current: Int = 0,
        var pages: Int = 0,
        var size: Int = 0,
        var total: Int = 0,
        var records: List<VideoBean>? = null
) : Entity(), Serializable
