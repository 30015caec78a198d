/*
 * Callable that hands the window's selected images to the listener, if any, then dismisses the
 * window.
 */
package com.android.jxr.im.patientdata.window

class SubmitAction(
    private val listener: PatientDataWindow.PatientDataListener?,
    private val window: PatientDataWindow
) : () -> Unit {

    override fun invoke() {
        listener?.onImagesChosen(window.selectedImages)
        window.dismiss()
    }

}
