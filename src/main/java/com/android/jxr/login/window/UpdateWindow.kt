/*
 * Shows a full-screen update prompt, lists the release notes and downloads the APK to a path built
 * from the version. The update button drives a small state machine held in downloadState (0 idle,
 * 1 downloading, 2 downloaded, 3 failed), which decides whether a tap starts a download, is
 * ignored or installs the file. Progress and completion callbacks from MediaUploader are posted
 * before they touch the views, and so is the error handling. The window registers with
 * NetworkMonitor while it is being built and unregisters in dismiss, so losing the network during
 * a download moves it to the failed state.
 */
package com.android.jxr.login.window

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.recyclerview.widget.CommonLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.common.binder.UpdateBinder
import com.android.jxr.databinding.WindowUpdateBinding
import com.bean.UpdateBean
import com.network.NetworkMonitor
import com.utils.PermissionUtil
import app.image.ViewUtils
import click.bindClick
import dialog.DialogHelper
import manager.MediaUploader
import app.account.UserSession
import app.image.DensityHelper
import app.image.Logger
import app.util.PathUtils

/**
 * Description: 更新提示
 */
class UpdateWindow(
    context: Context?,
    private val hasForce: Boolean,
    private val updateText: String?,
    private val version: String?,
    private val downloadUrl: String,
    private val listener: UpdateListener?
) : BaseCommonDialog<WindowUpdateBinding, Void>(context), NetworkMonitor.NetStatusObserver {

    // 0 可进行下载  1下载中 2 ,下载完,3下载失败


    private var downloadState = 0


    /**
     * Listeners, visibility and the notes list are wired during construction, before show is
     * called.
     */
    init {
        setupViews()
    }

    private fun downloadAndInstall() {

        Logger.debugWithTag("oss", "download url:$downloadUrl")
        // On Android 8.0 and later, installing needs the install-unknown-apps grant. Without it
        // the user is asked to open that settings screen, and no download starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                DialogHelper.getInstance().showConfirm(
                    context,
                    getStringRes(R.string.permission_apply),
                    getStringRes(R.string.pop_32),
                    getStringRes(R.string.cancel),
                    getStringRes(R.string.privacy_request),
                    object : DialogHelper.Listener {
                        override fun onConfirm() {
                            // mContext must be an Activity or the cast throws. The result of the
                            // settings screen goes back to that activity with request code 10086.
                            val uriPackageName = Uri.parse("package:com.myivf.myyy")
                            val intentUnknown =
                                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uriPackageName)
                            (mContext as Activity).startActivityForResult(intentUnknown, 10086)
                        }

                        override fun onCancel() {

                        }
                    })
                return
            }
        }


        // A tap while a download is running is ignored, so repeated taps do not start parallel
        // downloads.
        if (downloadState==1){
            // 下载中
            return
        }
        // The same path is used for download and install. For example, version "2.1.0" gives the
        // download path followed by "2.1.0.apk", and a null version gives "null.apk".
        val path =  PathUtils.getDownloadPath() + version + ".apk"
        if (downloadState==2){
            // 下载完了
            ViewUtils.installApk(path)
            return
        }

        // Only a forced update keeps the window open and tracks progress. States 0 and 3 both
        // reach here, so a tap after an error starts a new download.
        if (hasForce) {
            // 下载的强更
            MediaUploader.getInstance().download(downloadUrl,path,object :MediaUploader.Callback{
                override fun onProgress(
                    currentSize: Long,
                    totalSize: Long
                ) {
                    // Progress is handed on through post before the binding is touched.
                    post {
                        updateProgress(currentSize, totalSize)
                    }
                }

                // handleDownloadFailure posts its own work, so it is called directly here.
                override fun onError() {
                    // 下载错误
                    handleDownloadFailure()
                }

                override fun onComplete() {
                    post {
                        onDownloadComplete()
                    }
                }

            })
        } else {
            // 可以取消下载
            MediaUploader.getInstance().download(
                downloadUrl,path,null
            )
            // The listener is told before the window closes, and dismiss also detaches the network
            // observer.
            listener?.onDismiss()
            dismiss()
        }
    }



    /** 处理下载错误 **/
    private fun handleDownloadFailure() {
        post {

            // 下载错误
            downloadState = 3
            // State 3 leaves the tap handler free to start a new download on the next tap.
            ViewUtils.setVisible(mBinding.progressbar,false)
            mBinding.updateBtn.setText(R.string.download_error)
            mBinding.updateBtn.setBackgroundResource(R.drawable.common_border_gray)
        }
    }

    /** 处理下载完成的情况 **/
    private fun onDownloadComplete() {
        // State 2 makes the next tap install the file at the same path instead of downloading it
        // again.
        downloadState  = 2
        ViewUtils.setVisible(mBinding.progressbar,false)
        mBinding.updateBtn.setText(R.string.download_complete)
        mBinding.updateBtn.setBackgroundResource(R.drawable.common_border_btn_22_enable)
        showToast("下载成功")
    }

    /** 更新进度条 **/
    private fun updateProgress(currentSize: Long, totalSize: Long) {
        try {
            // Every progress callback sets state 1, which the tap handler and the network observer
            // both check.
            downloadState=1
            // For example, 512 of 2048 bytes gives 25.0, shown as 25. A zero total gives NaN or
            // infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val progress = (currentSize.toDouble() / totalSize * 100).toInt()
            Logger.debugWithTag("oss", progress.toString())

            // A literal percent sign is appended after the formatted number.
            mBinding.updateBtn.text = String.format(getStringRes(R.string.download_progress), progress) + "%"
            // Background resource 0 clears the button background while the progress bar is
            // showing.
            mBinding.updateBtn.setBackgroundResource(0)
            mBinding.progressbar.progress = progress
            ViewUtils.setVisible(mBinding.progressbar,true)
        } catch (e: Exception) {
            // Any failure while updating the views is only logged, and the state stays at 1.
            Logger.debugWithTag("oss", "onProgress $e")
        }
    }





    private fun setupViews() {
        NetworkMonitor.getInstance().addNetStatusObserver(this)
        mBinding.closeIcon.bindClick {
            // Closing records a dismissal: a stored bean gets count plus one and the current time,
            // so count 2 becomes 3. With none stored, a new bean starts at count 1.
            UserSession.instance.getUpdateBean()?.let {
                it.count = it.count + 1
                it.time = System.currentTimeMillis()
                UserSession.instance.saveUpdateBean(it)
            } ?: kotlin.run {
                val updateBean = UpdateBean(0,0)
                updateBean.count = 1
                updateBean.time = System.currentTimeMillis()
                UserSession.instance.saveUpdateBean(updateBean)
            }


            listener?.onDismiss()
            dismiss()
        }

        mBinding.updateBtn.bindClick {
            downloadAndInstall()
        }

        // A forced update shows the force notice and hides the close icon.
        ViewUtils.setVisible(mBinding.forceText, hasForce)
        ViewUtils.setVisible(mBinding.closeIcon, !hasForce)
        mBinding.versionText.text = String.format(getStringRes(R.string.update_version),version)

        // Notes are separated by "##", so "Fix A##Add B" gives two rows, and a null text leaves
        // the list empty.
        val hints = ArrayList<String>()
        updateText?.let {
            hints += it.split("##")
        }
        val adapter = MultiTypeAdapter().apply {
            register(String::class.java, UpdateBinder())
            items = hints
        }

        mBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = CommonLayoutManager(this@UpdateWindow.context)
            setAdapter(adapter)
        }
        // The title's top margin is half of what remains of the screen after both views. For
        // example, a 2000 px screen, an 800 px root and a 200 px title give (2000 - 800 - 200) / 2
        // = 500 px. The heights are read from measuredHeight at this point.
        val height = (DensityHelper.getScreenHeight(context) - mBinding.updateRoot.measuredHeight - mBinding.titleBg.measuredHeight) / 2
        val margin = DensityHelper.dpToPx(context, 28f)
       // The 500 px of the example is converted to dp before it is passed as the top margin, with
       // 28 dp on the left and right.
       DensityHelper.setMargins(mBinding.titleBg,margin,DensityHelper.pxToDp(context, height.toFloat()).toInt(),margin,0)

    }

    private fun requestPermission(@StringRes permissionType: Int) {
        DialogHelper.getInstance().showConfirm(
            context,
            permissionType,
            R.string.cancel,
            R.string.privacy_request,
            object : DialogHelper.Listener {
                override fun onConfirm() {
                    // 前往设置
                    openAppDetailsSettings()
                }

                override fun onCancel() {

                }
            })
    }

    private fun openAppDetailsSettings() {
        val uri = Uri.parse("package:com.myivf.myyy") // 应用的包名
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        context.startActivity(intent)
    }

    private fun checkPermissions(@StringRes permissionTips : Int,vararg permission:String): Boolean {

        if (!PermissionUtil.getDeniedPermissions(context, *permission).isEmpty()) {
            if (!PermissionUtil.hasPermanentlyDenied(context, *permission)) {
                //第一种：用户初次拒绝了你的权限请求，还可以再次申请
                PermissionUtil.requestPermissions(context, 123, *permission)
                return false
            } else {
                //第二种：用户拒绝了你的权限请求，并且用户点击了以后不再提醒的  那么就手动提示让用户去设置页面手动开启权限
                // 如果有权限被拒绝，且禁止再次询问，导航到设置页面
                requestPermission(
                    permissionTips,
                )
                return false
            }
        }
        return true
    }

    /**
     * 网络的监听
     */
    override fun observer(available: Boolean, currentNetStatus: Int) {
        // Losing the network in state 1 marks the download as failed so the button offers another
        // try. The download itself is not stopped by this method.
        if (!available && downloadState == 1) {
            handleDownloadFailure()
        }
    }

    /**
     * Removes the observer added in setupViews, so the monitor stops calling this window once it
     * closes.
     */
    override fun dismiss() {
        NetworkMonitor.getInstance().removeNetStatusObserver(this)
        super.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.window_update
    }

    fun getTheme(): Int {
        return 0
    }

    override fun getWindowStyle(): Int {
        return 0
    }

    /**
     * The window fills the screen in both directions, and applyWindowAttributes runs after the
     * sizes are set.
     */
    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }



    /**
     * Only onDismiss is called from this class.
     */
    interface UpdateListener {

        fun onConfirm()
        fun onDismiss()

    }


    companion object {
        /**
         * Builds the window with the same arguments as the constructor and shows it in one call.
         */
        fun show5(
            context: Context?,
            hasForce: Boolean,
            updateText: String?,
            version: String?,
            downloadUrl: String,
            listener: UpdateListener?
         ) {
            UpdateWindow(context, hasForce, updateText,version,
                downloadUrl,listener).show()
        }
    }
}
