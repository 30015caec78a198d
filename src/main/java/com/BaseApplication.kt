/*
 * Records a global context and start time in every process, then only in the main process starts
 * logging, network monitoring and app initialization and flags large screens. The companion fields
 * are process-wide state readable after onCreate.
 */
package com

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import app.image.AppInitializer
import app.image.ContextProvider
import app.image.Logger
import app.image.ProcessChecker
import com.network.NetworkMonitor

open class BaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: Context

        var startTime = 0L

        var typefaceRegular: Typeface? = null

        var typefaceMedium: Typeface? = null

        var typefaceLight: Typeface? = null

        //是否为大屏
        var largeScreen = false
    }

    private var className: String = javaClass.simpleName

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        startTime = System.currentTimeMillis()

        if (ProcessChecker.isMainProcess(this)) {
            initLibraries()
            Logger.errorWithTag(
                className,
                "主进程检测消耗时间：${System.currentTimeMillis() - startTime}毫秒"
            )
        }
    }

    private fun initLibraries() {
        ContextProvider.init(this)

        Logger.setEnabled(false)

        NetworkMonitor.getInstance().startMonitor(this)

        AppInitializer.initialize(this)

        // The infix and binds tighter than >=, so the size bits are masked first: LARGE (3) or
        // XLARGE (4) gives true, NORMAL (2) gives false.
        largeScreen = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        Logger.error("$className---->>$largeScreen")
    }

}
