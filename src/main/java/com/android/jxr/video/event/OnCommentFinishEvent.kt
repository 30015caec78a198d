/*
 * Event type with no data, built on BaseEvent, that both comment activities post.
 */
package com.android.jxr.video.event

import event.BaseEvent

class OnCommentFinishEvent : BaseEvent()
