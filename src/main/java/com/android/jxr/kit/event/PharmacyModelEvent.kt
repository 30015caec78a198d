package com.android.jxr.kit.event

import com.bean.PharmacyBean
import event.BaseEvent

/**
 * 选中的药品（type 1 + id）或用药模板（beans）回传给用药提醒页
 */
class PharmacyModelEvent(
    var id: String? = null,
    var type: Int = 0,
    var beans: List<PharmacyBean>? = null
) : BaseEvent()
