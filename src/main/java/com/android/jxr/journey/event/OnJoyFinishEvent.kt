/*
 * Declares an event extending BaseEvent that carries one nullable, mutable string, clickToPageNum,
 * which defaults to null.
 */
package com.android.jxr.journey.event

import event.BaseEvent

class OnJoyFinishEvent(var clickToPageNum: String? = null) : BaseEvent() {

}
