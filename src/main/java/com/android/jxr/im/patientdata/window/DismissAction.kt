/*
 * Callable that notifies the listener, if any, of dismissal, then closes the window.
 */
package com.android.jxr.im.patientdata.window

class DismissAction(
    private val listener: PatientDataWindow.PatientDataListener?, private val window: PatientDataWindow
) : () -> Unit {

    override fun invoke() {
        listener?.onDismiss()
        window.dismiss()
    }

}
