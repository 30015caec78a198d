/*
 * Tracks whether four permission groups (location, camera, microphone, photos) are granted and
 * routes taps on the privacy page either to a web page or to the navigator. checkPermissions
 * should run before onPermissionClick, because the four flags start empty and an empty flag is
 * handled as not granted. Both click handlers pick the group by comparing the clicked view's tag
 * with four tag strings from resources.
 */
package com.android.jxr.personal.vm

import android.Manifest
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.web.WebFragment
import com.utils.PermissionUtil

/**
 * 隐私管理页ViewModel
 */
class PrivacyVM(context: Context?, mNavigator: PrivacyNavigator) : BaseViewModel(context) {
    private val navigator: PrivacyNavigator = mNavigator

    /**
     * Each flag stays null until checkPermissions sets it, and setting it notifies any views bound
     * to the field.
     */
    val locationGranted = ObservableField<Boolean>()
    val cameraGranted = ObservableField<Boolean>()
    val audioGranted = ObservableField<Boolean>()
    val photoGranted = ObservableField<Boolean>()

    /**
     * 检查权限，并通知页面状态刷新
     */
    fun checkPermissions() {
        // A group counts as granted only when the denied list is empty, so location needs both
        // coarse and fine, and photos need both read and write storage.
        locationGranted.set(PermissionUtil
            .getDeniedPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).isEmpty())
        cameraGranted.set(PermissionUtil
            .getDeniedPermissions(context, Manifest.permission.CAMERA).isEmpty())
        audioGranted.set(PermissionUtil
            .getDeniedPermissions(context, Manifest.permission.RECORD_AUDIO).isEmpty())
        photoGranted.set(PermissionUtil
            .getDeniedPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).isEmpty())
    }

    fun openPermissionPage(v: View) {
        // Maps location to 0, camera to 1, audio to 2 and photo to 3; any other tag also yields 0,
        // so it opens the same page as location.
        val type: Int = when (v.tag) {
            getStringRes(R.string.tag_permission_location) -> 0
            getStringRes(R.string.tag_permission_camera) -> 1
            getStringRes(R.string.tag_permission_audio) -> 2
            getStringRes(R.string.tag_permission_photo) -> 3
            else -> 0
        }
        // The type number goes into the query string, so a camera tag produces type=1.
        WebFragment.openPath(context, "/#/pages/index/permission/index?back=1&type=$type")
    }

    fun onPermissionClick(v: View) {
        // A tag that matches none of the four branches does nothing.
        when (v.tag) {
            getStringRes(R.string.tag_permission_location) -> {
                //位置
                if (locationGranted.get() == true) {
                    navigator.onPermissionGranted()
                } else {
                    navigator.requestPermission(R.string.permission_8, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
            getStringRes(R.string.tag_permission_camera) -> {
                //相机
                if (cameraGranted.get() == true) {
                    navigator.onPermissionGranted()
                } else {
                    navigator.requestPermission(R.string.permission_18, Manifest.permission.CAMERA)
                }
            }
            getStringRes(R.string.tag_permission_audio) -> {
                //麦克风
                if (audioGranted.get() == true) {
                    navigator.onPermissionGranted()
                } else {
                    navigator.requestPermission(R.string.permission_21, Manifest.permission.RECORD_AUDIO)
                }
            }
            getStringRes(R.string.tag_permission_photo) -> {
                //相册
                if (photoGranted.get() == true) {
                    navigator.onPermissionGranted()
                } else {
                    navigator.requestPermission(R.string.permission_26, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    interface PrivacyNavigator {
        fun requestPermission(permissionRes: Int, vararg permissions: String)
        fun onPermissionGranted() //已授权时处理
    }
}
