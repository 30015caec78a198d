package com.bean

import com.tencent.tauth.IUiListener
import app.listener.OnShareVideoListener
import app.listener.OnShareVisibleListener
import app.listener.OnShareWebListener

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
    var onShareWebListener: OnShareWebListener? = null,
    var onShareVideoListener: OnShareVideoListener? = null,
    var iUiListener: IUiListener? = null,
    var onShareVisibleListener: OnShareVisibleListener? = null, //固定分享
) : Entity()
