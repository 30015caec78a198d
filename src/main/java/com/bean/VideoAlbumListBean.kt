/*
 * Album record with a nested VideoListBean page; every property has a default, allowing a
 * no-argument constructor.
 */
package com.bean

import java.io.Serializable

data class VideoAlbumListBean(

        var cover: String? = null,
        var createUserId: String? = null,
        var createUserName: String? = null,
        var id: String? = null,
        var name: String? = null,
        var hasMyFavorite: Int = 0,
        var videos: VideoListBean? = null
) : Entity(), Serializable
