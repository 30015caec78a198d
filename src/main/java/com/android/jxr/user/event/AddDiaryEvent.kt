package com.android.jxr.user.event

import event.BaseEvent

/**
 * 新建日记本完成
 */
class AddDiaryEvent : BaseEvent()
