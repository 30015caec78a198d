/*
 * Runs a front-camera face capture for login and hands the photo to the view model for upload.
 * After a 500 ms delay, initView asks for permissions, and startCamera then builds the shared
 * imageCapture and binds preview, capture and analysis to this fragment's lifecycle once the
 * camera provider is ready. A 2 s delay then triggers takePhoto, which rotates and mirrors the
 * saved JPEG, rewrites it off the main thread and calls uploadFace. The view model reports back
 * through onLoginSucceeded, which shows a splash and then opens the main screen, or through
 * onFaceRetry, whose hint window's dismissal restarts the delay up to five times.
 */
package com.android.jxr.login.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import dialog.DialogHelper
import click.bindClick
import com.android.jxr.MainActivity
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentCamera3Binding
import com.android.jxr.kit.widgets.DoctorSplashView
import com.android.jxr.login.vm.CameraVm
import com.android.jxr.message.window.HintWindow
import com.google.common.util.concurrent.ListenableFuture
import app.navigation.Navigator
import app.image.ContextProvider
import app.image.DensityHelper
import app.image.ImageLoader
import app.image.Logger
import app.image.BitmapUtils
import app.image.TaskScheduler
import app.image.ViewUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment3 :
    BaseCommonFragment<FragmentCamera3Binding, CameraVm>(),
    CameraVm.CameraNavigator,
    PopupWindow.OnDismissListener {

    /**
     * Built in startCamera and read by takePhoto; while it is null, takePhoto returns without
     * capturing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Counts hint-window dismissals; onDismiss retries while it is below 5, so the sixth dismissal
     * leaves for the main screen.
     */
    private var dismissCount: Int = 0
    private var cameraExecutor: ExecutorService? = null

    companion object {
        /**
         * Compared in onRequestPermissionsResult; only results carrying this code restart the
         * camera or close the screen.
         */
        private const val requestCodePermissions = 10
        /**
         * Holds only CAMERA, so hasCameraPermissions ignores the storage permissions that initView
         * also requests.
         */
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

        /**
         * The phone string is stored under "phone", which initView reads back as the view model's
         * user id.
         */
        fun launch(context: Context?, phone: String) {
            val bundle = Bundle()
            bundle.putString("phone", phone)
            Navigator.navigate(context, CameraFragment3::class.java, bundle)
        }
    }

    private fun hasCameraPermissions(): Boolean {
        return cameraPermissions.all { permission ->
            ContextCompat.checkSelfPermission(ContextProvider.context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun startCamera() {
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(Surface.ROTATION_0)
            .build()

        // With no context no provider future exists and nothing gets bound, yet the executor and
        // the capture delay below still start.
        val cameraProviderFuture = if (context == null) null else ProcessCameraProvider.getInstance(context!!)

        // The listener runs on the main thread after the provider future completes, so the get()
        // in bindCameraUseCases returns without blocking.
        cameraProviderFuture?.addListener(
            {
                bindCameraUseCases(cameraProviderFuture, this)
            },
            ContextCompat.getMainExecutor(context)
        )

        cameraExecutor = Executors.newSingleThreadExecutor()
        beginCaptureDelay()
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, cameraFragment3: CameraFragment3) {
        // Safe to call get() here only because this runs from the future's completion listener.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        val preview: Preview = Preview.Builder()
            .build()
        preview.setSurfaceProvider(cameraFragment3.binding.viewFinder.getSurfaceProvider())

        // Select default camera (front)
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        // Create ImageAnalysis use case with appropriate settings
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(
                Size(
                    DensityHelper.getScreenWidth(cameraFragment3.context),
                    DensityHelper.getScreenHeight(cameraFragment3.context)
                )
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // Only process latest frame
            .build()


        // Bind use cases to camera
        try {
            // Clears earlier bindings so that calling startCamera again, for example from both
            // permission callbacks, rebinds cleanly instead of adding use cases twice.
            cameraProvider.unbindAll()
            // Binding to the fragment lets CameraX start and stop the camera with its lifecycle; a
            // failure is only logged, so later captures will fail into onError.
            cameraProvider.bindToLifecycle(
                cameraFragment3,
                cameraSelector,
                cameraFragment3.imageCapture,   // For photo capture
                preview,                        // For UI display
                imageAnalysis
            )
        } catch (e: Exception) {
            Logger.errorWithThrowable(tagName, "Use case binding failed", e)
        }
    }


    override fun createViewModel(): CameraVm {
        return CameraVm(context, this) // 初始化 ViewModel
    }

    override fun initView() {
        binding.backView.bindClick {
            close()
        }
        // Takes the "phone" value that launch put into the arguments; it is null when the fragment
        // was opened without it.
        viewModel.setUserId(arguments?.getString("phone"))
        // The 500 ms delay runs the permission check after the view is set up; when the
        // permissions are already held the camera starts here, and otherwise the permission
        // callbacks start it.
        postDelayedRunnable(
            task = {
                if (checkPermissions(
                        R.string.permission_14,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                    startCamera()
            },
            delay = 500
        )
    }


    fun onCancel() {
        close()
    }

    fun onDismissed() {
        close()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_camera3
    }

    override fun getMenuId(): Int {
        return 0
    }

    override fun isTitleBarShown(): Boolean {
        return false
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // On confirm the user is sent to the app's system settings page and the screen closes; on
        // cancel it just closes.
        DialogHelper.getInstance().showConfirm(
            context,
            "开启\"摄像头、内存\"权限",
            "需要使用摄像头、内存权限，以提供人脸识别登录",
            getStringRes(R.string.cancel), getStringRes(R.string.setting),
            object : DialogHelper.Listener {
                override fun onConfirm() {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.clinicapp")))
                    close()
                }

                override fun onCancel() {
                    close()
                }
            })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        startCamera()
    }

    override fun onFaceRetry() {
        // Passing this as the dismiss listener routes the window's closing to onDismiss, which
        // drives the retry loop.
        HintWindow.show(context, getStringRes(R.string.camera_error), false, this)
    }

    override fun onAccountLocked() {
        close()
    }

    override fun onLoginSucceeded() {
        // The face view is hidden and a full-size splash view is added on top; after 3000 ms the
        // main screen opens.
        ViewUtils.setVisible(binding.faceRootView, false)
        val view = DoctorSplashView(context)
        view.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding.parentView.addView(view, view.layoutParams)
        view.startFadeAnimation() // 启动渐变动画

        postDelayedRunnable(task = {
            returnToMain() // 跳转到主页面
        }, delay = 3000) // 延迟时间，单位为毫秒
    }


    override fun onDismiss() {
        // With dismissCount going 0 to 4, each dismissal increments it and schedules another
        // capture; at 5 it navigates away instead.
        if (dismissCount < 5) {
            dismissCount++
            binding.hintView.setTextRes(R.string.place_look_camera)
            beginCaptureDelay()
        } else {
            returnToMain()
        }
    }

    private fun beginCaptureDelay() {
        // Hides the previous photo preview so the live viewfinder shows during the 2000 ms before
        // the next capture.
        ViewUtils.setVisible(binding.imageView, false)
        postDelayedRunnable(
            task = { takePhoto() },
            delay = 2000
        )
    }

    /**
     * 跳转主页面
     */
    private fun returnToMain() {
        Navigator.startActivity(context, Intent(context, MainActivity::class.java), -1)
        close()
    }


    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val photoStorage = BitmapUtils
        // The file name is the current time in milliseconds plus ".jpeg", appended directly to the
        // directory string returned by getPhotoDir.
        val photoPath = photoStorage.getPhotoDir(context) +
                System.currentTimeMillis() + ".jpeg"
        val photoFile = File(photoPath)
        photoFile.parentFile?.mkdirs()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Callbacks arrive on the main executor, so they may touch the binding directly.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Logger.errorWithThrowable(tagName, "Photo capture failed: " + exc.message, exc)
                    // A failed capture goes down the same retry path as a rejected face.
                    onFaceRetry()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Logger.errorWithTag(tagName, "Photo capture succeeded: " + photoFile.absolutePath)
                    ViewUtils.setVisible(binding.imageView, true)
                    // Decodes the saved JPEG and rotates it by the orientation read from that
                    // file.
                    val orientation = photoStorage.readOrientation(photoFile.absolutePath)
                    val rotated = photoStorage.rotateBitmap(
                        orientation, BitmapFactory.decodeFile(photoFile.absolutePath)
                    )
                    // Mirror the front-camera photo horizontally
                    val matrix = Matrix()
                    // Scaling x by -1 flips the image horizontally, and createBitmap turns the
                    // flipped bounds back into a bitmap of the same width and height.
                    matrix.postScale(-1f, 1f)
                    val mirroredPhoto = Bitmap.createBitmap(rotated, 0, 0, rotated.width, rotated.height, matrix, true)
                    ImageLoader.loadAny(binding.imageView, mirroredPhoto)
                    binding.hintView.setTextRes(R.string.camera_checking)
                    // The mirrored bitmap overwrites the original file on a background thread, and
                    // the upload is posted only afterwards, so the uploaded file is the mirrored
                    // one.
                    TaskScheduler.getInstance().execute {
                        photoStorage.saveBitmap(photoFile.absolutePath, mirroredPhoto)
                        runOnMain {
                            viewModel.uploadFace(photoFile.absolutePath)
                        }
                    }
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodePermissions) {
            // Rechecks the granted state rather than reading grantResults; if the camera
            // permission is still missing, the screen closes.
            if (hasCameraPermissions()) {
                startCamera()
            } else {
                close()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared task scheduler and the single-thread executor that startCamera created.
        TaskScheduler.getInstance().shutdown()
        cameraExecutor?.shutdown()
    }
}
