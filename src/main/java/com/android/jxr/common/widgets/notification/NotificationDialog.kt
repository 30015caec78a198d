/*
 * Shows a short-lived notification banner as a dialog fragment pinned to the top of the screen.
 * The companion's show method puts an optional entity into the arguments under "data", and
 * readArguments reads it back into entity. onCreateView removes the title and sets up the window
 * before calling the base class. bindViews fills in the app name and a role-based icon, then
 * closes the banner on a tap or after two seconds.
 */
package com.android.jxr.common.widgets.notification

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import click.bindClick
import com.android.jxr.common.base.BaseDialogFragment
import com.android.jxr.databinding.ViewNotificationLayoutBinding
import com.bean.NotificationEntity
import app.account.UserSession

class NotificationDialog : BaseDialogFragment() {
    companion object {

        /**
         * With null data an empty bundle is still attached, so readArguments leaves entity
         * unassigned.
         */
        fun show(manager: FragmentManager, data: NotificationEntity? = null) {
            val dialog = NotificationDialog()
            val bundle = Bundle()
            if (data != null) {
                bundle.putSerializable("data", data)
            }
            dialog.arguments = bundle
            dialog.showDialog(manager)
        }
    }

    private lateinit var entity: NotificationEntity

    /**
     * The flags are replaced, not added to. FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets
     * touches outside the banner reach the windows below. Gravity TOP with MATCH_PARENT width and
     * WRAP_CONTENT height makes a full-width strip sized to its content.
     */
    private fun configureWindow() {
        val window = dialog?.window
        window?.decorView?.setBackgroundResource(0)
        val lp = window?.attributes
        lp?.format = PixelFormat.RGBA_8888
        lp?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        lp?.gravity = Gravity.TOP
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun bindViews() {
        (binding as ViewNotificationLayoutBinding).notificationAppName.text = "示例应用"
        // Doctor accounts get the doctor icon, and every other user gets the standard app icon.
        val resId = if (UserSession.instance.isDoctor()) com.android.jxr.R.mipmap.app_doctor_icon else com.android.jxr.R.mipmap.app_icon
        (binding as ViewNotificationLayoutBinding).notificationAppIcon.setImageResource(resId)
        (binding as ViewNotificationLayoutBinding).root.bindClick { dismiss() }
        // The banner closes itself 2000 ms after binding, and tapping it closes it sooner.
        postDelayed({ dismiss() }, 2000L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, so this runs
        // ahead of the super call.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        configureWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun readArguments() {
        arguments?.let {
            if (it.containsKey("data")) {
                entity = it.getSerializable("data") as NotificationEntity
            }
        }
    }

    override fun getDialogStyle(): Int = 0
    override fun createViewModel(): Nothing? = null
    override fun getLayoutId(): Int = com.android.jxr.R.layout.view_notification_layout

}
