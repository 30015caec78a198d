/*
 * Reads the device model and brand from Build, falling back to empty strings, and tells whether
 * the app is debuggable. It also matches the manufacturer or brand against fixed names, ignoring
 * case, where a match on either field counts.
 */
package app.image

import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * 设备信息 / 厂商系统判断
 */
object DeviceInfo {

    fun getModel(): String = Build.MODEL ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    fun isDebugMode(): Boolean =
        (ContextProvider.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isHuawei(): Boolean = isMaker("huawei") || isMaker("honor")

    fun isXiaomi(): Boolean = isMaker("xiaomi") || isMaker("redmi")

    fun isVivo(): Boolean = isMaker("vivo")

    private fun isMaker(name: String): Boolean =
        Build.MANUFACTURER.equals(name, true) || Build.BRAND.equals(name, true)
}
