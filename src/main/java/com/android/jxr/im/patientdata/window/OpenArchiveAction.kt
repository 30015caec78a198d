/*
 * Zero-argument callback that passes the window's archive body to PatientDataFragment through the
 * bundle and navigates there, doing nothing if that body isn't set.
 */
package com.android.jxr.im.patientdata.window

import android.content.Context
import android.os.Bundle
import com.android.jxr.im.patientdata.view.PatientDataFragment
import app.navigation.Navigator

class OpenArchiveAction(
    private val bundle: Bundle,
    private val window: PatientDataWindow,
    private val context: Context?
) : () -> Unit {

    override fun invoke() {

        // An uninitialized mArchiveBody throws here, so the action returns without navigating.
        val archiveBody = try {
            window.mArchiveBody
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        bundle.putSerializable("mShowArchiveBody", archiveBody)
        Navigator.navigate(
            context,
            PatientDataFragment::class.java,
            bundle
        )

    }


}
