/*
 * Entry activity that shows the splash fragment or finishes at once. It shows the fragment for a
 * fresh task root that was not brought to the front, or whenever the IM signature is no longer
 * valid. Permission results are forwarded to PermissionUtil, whose callbacks here do nothing.
 */
package com.android.jxr.login.ui

import android.content.Intent
import android.os.Bundle
import app.account.UserSession
import com.zenvinex.BaseActivity
import com.utils.PermissionUtil
import app.image.Logger

class SplashActivity : BaseActivity() , PermissionUtil.MPermissionCallBacks {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Since && binds tighter than ||, this reads as (not brought to front and task root) or
        // invalid signature, so an invalid session always shows the splash.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0 && isTaskRoot() || UserSession.instance.isImSigValid().not()) {
            val fragment = SplashFragment.newInstance(intent.extras)
            // The fragment replaces the root content view and receives the launching intent's
            // extras.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, fragment.javaClass.name).commit()
        } else {
            Logger.error("------>>isTaskRoot,true")
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the callbacks routes the parsed result to the two empty handlers below.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}
}
