/*
 * Declares an event type extending BaseEvent that carries no data of its own.
 */
package com.android.jxr.journey.event

import event.BaseEvent

class ClosePageJFinishEvent : BaseEvent() {

}
