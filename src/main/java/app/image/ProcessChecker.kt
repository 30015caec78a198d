/*
 * Tells whether the calling process is the app's main process. It compares the application's
 * declared process name with the name of the running process whose pid matches this one. It keeps
 * no state, and every failure path returns false.
 */
package app.image

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

/**
 * 进程判断
 */
object ProcessChecker {

    /**
     * 当前进程名与应用主进程名一致时返回 true
     */
    fun isMainProcess(context: Context?): Boolean {
        // This stays false unless a running-process entry with this pid is found.
        var isMainProcess = false
        if (context == null) {
            return false
        }

        val packageManager = context.packageManager
        val pi: PackageInfo
        try {
            // Only applicationInfo.processName is read from this lookup, and any exception here
            // yields false.
            pi = packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
        } catch (e: Exception) {
            return false
        }

        val mainProcessName = pi.applicationInfo?.processName
        val pid = android.os.Process.myPid()
        var process: ActivityManager.RunningAppProcessInfo? = null
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null list means no entry can match, so the result stays false.
        activityManager.runningAppProcesses?.let {
            for (p in it) {
                if (pid == p.pid) {
                    process = p
                    break
                }
            }
        }
        if (process != null) {
            // TextUtils.equals treats two null names as equal.
            isMainProcess = TextUtils.equals(mainProcessName, process?.processName)
        }
        return isMainProcess
    }

}
