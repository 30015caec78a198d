package com.bean

import com.tencent.tauth.IUiListener
import i7.a_2
import i7.b_2
import i7.c

/*****
 * @package com.bean
 * @className com.bean.ShareBean
 * @description 分享配置相关
 */
data class ShareBean(
    var shareType: Int = 0,
    var videoId: String? = null,
    var doctorId: String? = null,
    var isAttention: Boolean = false,
    var isCollect: Boolean = false,
    var title: String? = "", //视频标题
    var onShareWebListener: c? = null,
    var onShareVideoListener: a_2? = null,
    var iUiListener: IUiListener? = null,
    var onShareVisibleListener: b_2? = null, //固定分享
) : Entity()
