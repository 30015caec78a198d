/*
 * Sets the launcher icon badge count on Huawei devices by calling the launcher's badge content
 * provider with the package, the launch activity class and the count; on other devices it returns
 * without doing anything.
 */
package com.android.jxr.im.thirdpush

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.image.DeviceInfo
import app.image.Logger

/**
 * 华为推送：桌面图标角标
 */
class HUAWEIHmsMessageService {

    companion object {
        private const val TAG = "HUAWEIHmsMessageService"

        @JvmStatic
        fun updateBadge(context: Context, count: Int) {
            if (!DeviceInfo.isHuawei()) {
                return
            }
            val extra = Bundle()
            extra.putString("package", context.packageName)
            // The class is null when the package has no launch intent.
            extra.putString("class", context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className)
            extra.putInt("badgenumber", count)
            // Any exception from the provider call is logged and swallowed, so an unsupported
            // launcher does not crash the caller.
            try {
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
            } catch (e: Exception) {
                Logger.errorWithTag(TAG, "huawei badge error: $e")
            }
        }
    }
}
