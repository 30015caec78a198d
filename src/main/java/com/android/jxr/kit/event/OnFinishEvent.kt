package com.android.jxr.kit.event

import event.BaseEvent

/**
 * 用药/体检编辑完成，关闭相关页面
 */
class OnFinishEvent : BaseEvent()
