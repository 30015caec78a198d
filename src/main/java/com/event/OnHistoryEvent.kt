/*
 * Event type with no fields of its own, so receivers can tell it apart only by its class.
 */
package com.event

import event.BaseEvent

class OnHistoryEvent : BaseEvent()
