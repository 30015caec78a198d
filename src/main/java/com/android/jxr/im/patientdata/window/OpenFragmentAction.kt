/*
 * Callable that tells the listener, when one is set, that the user confirmed, then navigates from
 * the given context to PatientDataFragment, passing the supplied bundle.
 */
package com.android.jxr.im.patientdata.window

import android.content.Context
import android.os.Bundle
import com.android.jxr.im.patientdata.view.PatientDataFragment
import app.navigation.Navigator

class OpenFragmentAction(
    private val listener: PatientDataWindow.PatientDataListener?,
    private val context: Context?,
    private val bundle: Bundle
) : () -> Unit {

    override fun invoke() {
        listener?.onConfirm()
        Navigator.navigate(
            context,
            PatientDataFragment::class.java,
            bundle
        )

    }


}
