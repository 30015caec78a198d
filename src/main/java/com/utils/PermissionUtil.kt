package com.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.Size
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * 处理权限
 */

object PermissionUtil {

    @JvmField
    val instance: PermissionUtil = this

    fun getDeniedPermissions(context: Context?, permissions: List<String>): List<String> {
        val deniedPermissions = mutableListOf<String>()
        // 6.0以下默认已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return deniedPermissions

        permissions.forEach {
            if (context != null && ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }
        return deniedPermissions
    }


    /**
     * params( Context )
     * 返回：申请的权限中，获取拒绝授权的权限列表
     */
    fun getDeniedPermissions(context: Context?, vararg permissions: String): List<String> {
        val deniedPermissions = mutableListOf<String>()
        // 6.0以下默认已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return deniedPermissions

        permissions.forEach {
            if (context != null && ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }
        return deniedPermissions
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantableRequest: IntArray, receiver: Any) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantableRequest, receiver)
    }

    fun requestPermissions(host: Activity, requestCode: Int,
                           @Size(min = 1) vararg perms: String) {
        ActivityCompat.requestPermissions(host, perms, requestCode)
    }

    fun requestPermissions(context: Context?, requestCode: Int, @Size(min = 1) vararg perms: String) {
        ActivityCompat.requestPermissions(context as Activity, perms, requestCode)
    }

    /**
     * Requests a set of permissions from the given fragment.
     *
     * @param host         fragment requesting permissions.
     * @param requestCode  request code to track this request.
     * @param perms        a set of permissions to be requested.
     */
    fun requestPermissions(host: Fragment, requestCode: Int, @Size(min = 1) vararg perms: String) {
        host.requestPermissions(perms, requestCode)
    }


    /**
     * Check if a rationale should be shown for at least one permission in the list.
     * @param context Context, must be an Activity.
     * @param permissions One or more permissions.
     * @return `true` if a rationale should be shown for any of the permissions,
     * `false` otherwise.
     */
    fun shouldShowRationale(context: Context?, vararg permissions: String): Boolean {
        var isNeedRe: Boolean = false
        for (permission in permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isNeedRe = (context as Activity).shouldShowRequestPermissionRationale(permission)
            }

            if (isNeedRe) break
        }
        return isNeedRe
    }

    /**
     * Check if any of the given denied permissions has been permanently denied.
     *
     * @param host          activity to check.
     * @param deniedPermissions  permissions to check.
     * @return `true` if any one of the permissions is permanently denied,
     * `false` if not.
     */
    fun hasPermanentlyDenied(host: Activity, deniedPermissions: List<String>) : Boolean {
      return EasyPermissions.somePermissionPermanentlyDenied(host, deniedPermissions)
    }


    fun hasPermanentlyDenied(context: Context?, vararg perms: String): Boolean {
        val list = ArrayList<String>()
        for (s in perms) list.add(s)
        return EasyPermissions.somePermissionPermanentlyDenied(context as Activity, list)
    }


    fun hasPermanentlyDenied(host: Fragment, vararg perms: String): Boolean {
        val list = ArrayList<String>()
        for (s in perms) list.add(s)
        return EasyPermissions.somePermissionPermanentlyDenied(host, list)
    }


    /**
     * 回调函数
     */
    interface MPermissionCallBacks : EasyPermissions.PermissionCallbacks

}
