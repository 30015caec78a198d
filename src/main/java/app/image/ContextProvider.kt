/*
 * Holds the Application in a process-wide object so code without a Context, such as
 * ViewUtils.installApk, can reach one. init must run before context is read, or the lateinit
 * property throws; @JvmStatic lets Java call ContextProvider.getContext().
 */
package app.image

import android.app.Application
import android.content.Context

/**
 * 全局 Application Context
 */
object ContextProvider {

    private lateinit var application: Application

    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    val context: Context
        get() = application
}
