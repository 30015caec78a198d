/*
 * Event subclass with no fields, so receivers can tell it apart only by its class.
 */
package com.event

import event.BaseEvent

class OnWebBackEvent : BaseEvent()
