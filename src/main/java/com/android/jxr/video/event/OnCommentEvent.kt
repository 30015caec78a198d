/*
 * Event type holding a mutable isDelete flag, built on BaseEvent.
 */
package com.android.jxr.video.event

import event.BaseEvent

class OnCommentEvent(var isDelete: Boolean) : BaseEvent()
