/*
 * Runs the QR scanning screen. After a short delay it checks the camera permission, then builds a
 * scanner view over a centred square frame and hands decoded text to ScanViewModel. Scanner
 * lifecycle calls are forwarded from the activity callbacks only once the view exists. Errors
 * pause scanning behind a hint popup, and closing the popup resumes it. The launch type read from
 * the intent selects the hint text, the permission message and the action the view model takes on
 * a recognised code.
 */
package com.android.jxr.common.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.image.JsonUtil
import app.image.Logger
import dialog.DialogHelper
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.databinding.ActScanBinding
import com.bean.QRCodeBean
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.utils.PermissionUtil
import dialog.PermissionDialog
import app.navigation.Navigator
import click.ClickBinder

/**
 * 扫码界面
 */
class ScanActivity : BaseCommonActivity<ActScanBinding, ScanViewModel>(),
    ScanViewModel.Navigator, PopupWindow.OnDismissListener, PermissionUtil.MPermissionCallBacks {

    private lateinit var remoteView: RemoteView
    private var scanType = 0
    private var scanId: String? = null
    private var savedState: Bundle? = null


    /**
     * Set at construction, so a result arriving within the first second is dropped by the
     * one-second gate in handleScanResult.
     */
    private var lastScanTime = System.currentTimeMillis();

    /**
     * Reached through PermissionUtil after the camera request; the screen cannot scan without the
     * camera, so it closes.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Starts the scanner only when none of the returned permissions is still denied; a partial
        // grant only logs.
        if (PermissionUtil.getDeniedPermissions(
                this,
                perms
            ).isEmpty()) {
            //同意了全部权限 操作
            Logger.errorWithTag(getTag(), "onPermissionsGranted:同意全部权限")
            initScanView();

        } else {
            //同意了部分权限 操作
            Logger.errorWithTag(getTag(), "onPermissionsGranted:$perms、部分权限不同意")
        }
    }

    companion object {
        /**
         * type defaults to 0; 1 and 2 select the other flows in ScanViewModel.
         */
        fun start(context: Context?, type: Int = 0) {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("type", type)
            Navigator.startActivity(context, intent)
        }


        private fun startScanIfPermitted(activity: ScanActivity) {
            if (activity. checkCameraPermission()) {
                //申请相机权限
                activity.initScanView()
            }
        }


        /**
         * 处理
         */
        private fun handleScanResult(activity: ScanActivity, scans: Array<out HmsScan?>?) {

            // A result counts only if more than 1000 ms passed since the previous callback,
            // accepted or not, and every callback resets the time. Example: callbacks at 0, 600
            // and 1700 ms: the 600 one is dropped (600 ms after 0), and the 1700 one passes (1100
            // ms after 600).
            if (System.currentTimeMillis() - activity.lastScanTime > 1000L) {
                activity.lastScanTime = System.currentTimeMillis();
                Logger.errorWithTag(
                    "scan-result-time:", "A" +
                        "${activity.lastScanTime}"
                )

                // 处理扫码结果
                if (scans != null && scans.isNotEmpty() && !TextUtils.isEmpty(
                        (scans.get(0))?.originalValue
                    )) {
                    // Only the first decoded code is used; the checks above make the non-null
                    // assertion hold.
                    val scanResult = (scans[0]!!.originalValue)
                    activity.parseScanText(scanResult)
                }
            } else {
                activity.lastScanTime = System.currentTimeMillis();
                Logger.errorWithTag(
                    "scan-result-time:", "B" +
                        "${activity.lastScanTime}"
                )
            }
        }
    }

    /**
     * 初始化扫描解析
     */
    private fun initScanView() {
        //获取屏幕宽高度，即密度
        val density = this.resources.displayMetrics.density
        //屏幕宽度，即windows的宽度
        val width = this.resources.displayMetrics.widthPixels
        //屏幕高度，即windows的高度
        val height = this.resources.displayMetrics.heightPixels
        //扫描框区域值：屏幕的宽度，屏幕的高度，(left,top,right,bottom)
        val scanFrameSize: Rect? = Rect()
        //扫描区域的宽度：240dp
        val scanFrameSizeSmall: Float = 240 * density
        // Centres a 240 dp square on the screen. Example: width 1080, height 2340 and density 3
        // give a 720 px side with left 180, right 900, top 810 and bottom 1530.
        scanFrameSize?.left = (width / 2 - scanFrameSizeSmall / 2).toInt()
        scanFrameSize?.right = (width / 2 + scanFrameSizeSmall / 2).toInt()
        scanFrameSize?.top = (height / 2 - scanFrameSizeSmall / 2).toInt()
        scanFrameSize?.bottom = (height / 2 + scanFrameSizeSmall / 2).toInt()


        //1.初始化RemoteView，有三个参数，format为二维码扫码
        //boundingBox的值为上面计算出来的值
        remoteView =
            RemoteView.Builder().setContext(this).setBoundingBox(scanFrameSize)
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build()
        // 2. 设置扫码结果回调
        remoteView.setOnResultCallback(
            OnResultCallback { result -> handleScanResult(this, result) })
        // 3.加载界面
        remoteView.onCreate(savedState)
        //4. 获取扫描视图并添加到界面
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The scanner view fills frameRim; every decode goes through handleScanResult's time gate
        // via the callback set above.
        mBinding.frameRim.addView(remoteView, params);

        // The activity is already started and resumed when the view is built, so these calls run
        // the overridden onStart and onResume, which now see remoteView initialised and start it;
        // the superclass callbacks also run again.
        this.onStart();
        this.onResume();
    }

    /**
     * 解析
     */
    private fun parseScanText(result: String) {
        Logger.errorWithTag("ScanActivity", result);

        try {
            // Takes everything after the first "data=" as JSON, e.g. "x?data={"id":"7"}" yields
            // {"id":"7"}. If "data=" is absent, indexOf gives -1 and the text from index 4 onward
            // is parsed.
            val text = result.substring(result.indexOf("data=") + 5);
            val sealBean = JsonUtil.fromJson(
                text,
                QRCodeBean::class.java
            );
            // A null parse result, a missing id or any exception all end in the same
            // cannot-recognise message via showError, which pauses scanning.
            if (sealBean == null) {
                showError(getStringRes(R.string.cannot_recognized_qr_code))
                return
            }
            Logger.error(sealBean.toString())
            //获取扫描到的id
            var id = sealBean.id
            if (id != null){
                // This id becomes the scanCode that the view model sends with every request;
                // queryUserInfo then picks the next step by type.
                scanId = id
                mViewModel.scanCode = id
                mViewModel.queryUserInfo()
            }else{
                showError(getStringRes(R.string.cannot_recognized_qr_code))
            }


        } catch (e: Exception) {
            e.printStackTrace();
            Logger.error(e.toString())
            showError(getStringRes(R.string.cannot_recognized_qr_code))
        }
    }

    override fun initView() {
        ClickBinder.bind(mBinding.backIcon, {
            finish();
        })
        // Must be set before any scan, since queryUserInfo branches on it.
        mViewModel.type = scanType;
        if (scanType == 1) {
            mBinding.hintText.setText(R.string.scan_msg_medical)
        }
        //申请相机权限
        mBinding.backIcon.postDelayed({
            // Runs 600 ms after initView; the check either starts the scanner or opens a dialog.
            startScanIfPermitted(this@ScanActivity)
        }, 600);
    }

    private fun checkCameraPermission(): Boolean {
        val deniedPermissions = PermissionUtil.getDeniedPermissions(
            this, android.Manifest.permission.CAMERA
        )
        // Three outcomes. If the permission is granted, the method returns true. If it is denied
        // and the rationale flag is set, the user is sent to app settings. Otherwise an
        // explanation dialog leads to a request with code 123, whose result returns through
        // onRequestPermissionsResult.
        if (deniedPermissions.isNotEmpty()) {
            //权限被拒绝了
            if (PermissionUtil.shouldShowRationale(
                    this,
                    android.Manifest.permission.CAMERA
                )) {
                showPermissionSettingsDialog()
                return false
            }
            PermissionDialog.show(
                this, getStringRes(R.string.permission_18),
                object : PermissionDialog.PermissionListener {
                    override fun onAccredit() {
                        PermissionUtil.requestPermissions(
                            this@ScanActivity, 123,
                            android.Manifest.permission.CAMERA
                        )
                    }
                }
            )
            return false
        }
        return true
    }

    override fun getTitleRes(): Int {
        return (0)
    }

    override fun getLayoutId(): Int {
        return (R.layout.act_scan)
    }

    override fun readArguments() {
        scanType = intent.getIntExtra("type", 0);
    }

    override fun createViewModel(): ScanViewModel {
        return ScanViewModel(this, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionUtil, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionUtil.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept because the scanner view is created later in initScanView and passes this Bundle to
        // its own onCreate.
        savedState = savedInstanceState

    }

    override fun onDestroy() {
        // Each lifecycle forward checks isInitialized because remoteView exists only after the
        // permission is granted.
        if (this::remoteView.isInitialized) {
            remoteView.onDestroy()
        }
        super.onDestroy()
    }

    override fun onDismiss() {
        // Called when the HintWindow from showError closes, resuming the scanning that showError
        // paused.
        if (this::remoteView.isInitialized) {
            remoteView.onResume()
        }
    }

    /**
     * Called by ScanViewModel once a scanned code has been handled, closing the screen.
     */
    override fun onFinish() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (this::remoteView.isInitialized) {
            remoteView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::remoteView.isInitialized) {
            Logger.errorWithTag(getTag(), "onResume")
            remoteView.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (this::remoteView.isInitialized) {
            Logger.errorWithTag(getTag(), "onStart")
            remoteView.onStart()
        }

    }

    override fun onStop() {
        super.onStop()
        if (this::remoteView.isInitialized) {
            remoteView.onStop()
        }
    }


    override fun showError(e: String) {
        if (this::remoteView.isInitialized) {
            remoteView.onPause()
        }
        // This activity is passed as the dismiss listener, so onDismiss resumes the scanner.
        com.android.jxr.message.window.HintWindow.show(this, e, true, this)
    }

    private fun showPermissionSettingsDialog() {
        //1.相机权限授予操作
        //2.请求跳转到设置去开权限
        var msg = 0;
        // Type 0, type 1 and any other value each get their own settings message.
        msg = if (scanType == 0) {
            (R.string.permission_15)
        } else if (scanType == 1) {
            (R.string.permission_16)
        } else {
            (R.string.permission_17)
        }
        DialogHelper.getInstance().showConfirm(
            this,
            msg,
            R.string.cancel,
            R.string.setting,
            object : DialogHelper.Listener {
                // Both choices finish the screen; confirm first opens the system details page for
                // the package named in this string.
                override fun onConfirm() {
                    //2.跳转至权限授予
                    val uri = Uri.parse("package:com.myivf.myyy")
                    val it = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(it)
                    finish();
                }

                override fun onCancel() {
                    finish()
                }
            }
        )
    }
}
