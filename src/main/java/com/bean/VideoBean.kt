/*
 * Describes one video and is the element type of VideoListBean.records, so it must stay
 * Serializable like its containers.
 */
package com.bean

import java.io.Serializable

/**
 * doctorNickname and introduction default to empty strings, not null; counts, flags and createTime
 * start at 0.
 */
data class VideoBean(

        var avatarUrl: String? =null,

        var commentCount: Int =0,

        var coverUrl: String? =null,

        var playCoverUrl: String? =null,

        var doctorId: String? =null,

        var doctorNickname: String? ="",

        var fileId: String? =null,

        var hasMyFavorite: Int = 0,

        var hasMyLoving: Int = 0,

        var id: String? =null,

        var introduction: String? ="",

        var lovingCount: Int =0,

        var title: String? =null,

        var videoUrl: String? =null,

        var hasAttention: Int = 0,

        var createTime: Long =0,

        var sex: Int = 0,

        ) : Entity(), Serializable
