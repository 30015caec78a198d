/*
 * Startup hook that calls ImManager's initSdk and then PushManager2's registerPush, both with the
 * Application.
 */
package app.image

import android.app.Application
import app.manager.ImManager
import app.manager.PushManager2

/**
 * 启动时初始化应用所需的 SDK
 */
object AppInitializer {

    fun initialize(app: Application) {
        ImManager.instance.initSdk(app)
        PushManager2.instance.registerPush(app)
    }
}
