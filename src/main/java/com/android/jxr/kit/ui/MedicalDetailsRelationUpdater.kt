/*
 * Callback run with no arguments that acts on the record's whetherFriend code each time it runs,
 * through the fragment's view model and binding.
 */
package com.android.jxr.kit.ui

import com.bean.MedicalRecord
import app.image.ViewUtils

class MedicalDetailsRelationUpdater(private val test: MedicalRecord, private val binder: MedicalDetailsFragment) : () -> Unit {

    private fun applyRelationChange() {
        val relation = test.whetherFriend;
        if (relation == null || relation != 0) {
            // Code 1 hides imButton and line, 0 also requests the user first, and null or any
            // other code starts a chat by id and name.
            if (relation == null || relation != 1) {
                binder.startChat(test.userId, test.userName)
            } else {
                ViewUtils.setVisible(binder.binding.imButton, false)
                ViewUtils.setVisible(binder.binding.line, false)
            }
        } else {
            binder.viewModel.applyForUser(test.userId)
            ViewUtils.setVisible(binder.binding.imButton, false)
            ViewUtils.setVisible(binder.binding.line, false)
        }
    }

    override fun invoke() {
        applyRelationChange()
    }
}
