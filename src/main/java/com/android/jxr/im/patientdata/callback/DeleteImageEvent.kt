package com.android.jxr.im.patientdata.callback

import event.BaseEvent

/**
 * 档案编辑页删除了第 imagePosition 张图片
 */
class DeleteImageEvent(val imagePosition: Int) : BaseEvent()
