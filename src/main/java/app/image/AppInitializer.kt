package app.image

import android.app.Application
import app.manager.ImManager

/**
 * 启动时初始化应用所需的 SDK
 */
object AppInitializer {

    fun initialize(app: Application) {
        ImManager.instance.initSdk(app)
    }
}
