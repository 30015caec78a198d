/*
 * Converts between px, dp and sp using a Context's DisplayMetrics, reads system bar and action bar
 * heights from platform resources and theme attributes, and picks camera preview sizes by aspect
 * ratio. Several members fall back to ContextProvider.context, including the default width and
 * height arguments of both size pickers, so that provider must be ready before they run. adapt
 * rewrites an Activity's density fields, so later conversions that use that activity's context
 * work with the changed density. The screen-size getters and getDensityDpi return 0 for a null
 * context.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DensityHelper {
    private var cachedValue = -1
    private const val DESIGN_WIDTH_DP = 375f

    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        // Looks up the platform's own boolean resource by name; a result of 0 means it was not
        // found, and the default is then false.
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        var hasNavBar = if (id > 0) resources.getBoolean(id) else false

        // Check for devices with hidden back button.
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val method = systemPropertiesClass.getMethod("get", String::class.java)
            // Reads the system property through reflection, because SystemProperties is not
            // reachable as a public API.
            val res = method.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            // The property overrides the resource: "1" forces false, "0" forces true, and any
            // other value keeps the resource result. A reflection failure is swallowed, which
            // leaves the resource result in place.
            if ("1" == res) {
                hasNavBar = false
            } else if ("0" == res) {
                hasNavBar = true
            }
        } catch (e: Exception) {
        }

        return hasNavBar
    }


    fun dpToPx(context: Context?, dpVal: Float): Int {
        // The result is truncated by toInt, so at density 3, 16.5dp gives 49.5, which becomes
        // 49px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal,
            context?.resources?.run {
                displayMetrics
            }
        ).toInt()
    }

    fun dpToPxFloat(context: Context?, dpVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal,
            context?.resources?.run {
                displayMetrics
            }
        )
    }

    /**
     * 选取宽高比与 width/height 最接近的预览尺寸
     */
    fun getOptimalPreviewSize(
        mCamera: Camera?,
        width: Int = getScreenWidthDp(ContextProvider.context),
        height: Int = getScreenHeightDp(ContextProvider.context)
    ): Camera.Size {
        var optimalPreviewSize: Camera.Size = mCamera?.parameters!!.previewSize
        val params = mCamera?.parameters
        // Taking max over min makes the ratio the same in portrait and landscape: 1080x1920 and
        // 1920x1080 both give about 1.778.
        val targetRatio = Math.max(width, height).toFloat() / Math.min(width, height)
        var minDiff = -1f
        if (params != null) {
            var thisDiff: Float
            for (size in params.supportedPreviewSizes) {
                // Each size is scored by the distance between its long-to-short ratio and the
                // target. For example, 1280x720 scores about 0 against 1.778, while 640x480 scores
                // about 0.444.
                thisDiff = Math.abs(Math.max(size?.width!!, size?.height!!).toFloat() / Math.min(
                    size?.width!!,
                    size?.height!!
                )
                - targetRatio)
                // The first supported size always seeds minDiff. After that, only a strictly
                // smaller difference replaces it, so on a tie the earlier size in the list wins.
                if (minDiff < 0) {
                    minDiff = thisDiff
                    optimalPreviewSize = size
                }
                if (thisDiff < minDiff) {
                    minDiff = thisDiff
                    optimalPreviewSize = size
                }
            }
        }
        return optimalPreviewSize
    }

    /**
     * 获取导航栏高度
     */
    val navigationBarHeight: Int
        get() {
            val context = ContextProvider.context
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * @method 取得最佳分辨率
     */
    fun chooseSize(
        sizes: List<Camera.Size>,
        width: Int = getScreenWidth(ContextProvider.context),
        height: Int = getScreenHeight(ContextProvider.context)
    ): Camera.Size? {
        // The target here is height over width, while each size's ratio is width over height. On a
        // 1080x1920 portrait screen the target is about 1.778, which matches a 1920x1080 camera
        // size.
        val targetRatio = height.toDouble() / width
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        val targetHeight = height
        // Try to find an size match aspect ratio and size
        for (size in sizes) {
            val ratio = size?.width?.toDouble()!! / size?.height?.toDouble()!!
            // Sizes whose ratio differs from the target by more than 0.1 are skipped. Among the
            // rest, the one whose height is closest to the target height wins. For 1920x1080
            // against a height of 1920, the gap is 840.
            if (Math.abs(ratio - targetRatio) > 0.1) continue
            if (Math.abs(size?.height!! - targetHeight) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size?.height!! - targetHeight).toDouble()
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // The fallback pass runs only when no size passed the ratio filter; it picks the
            // closest height alone. An empty list leaves the result null.
            minDiff = java.lang.Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size?.height!! - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size?.height!! - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    fun logScreenInfo(context: Context) {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        // Writes the density and the pixel size to the log through Logger, with no other effect.
        Logger.error("-------->>density:$density")
        Logger.errorWithTag(
            "-------->>ltx",
            "widthPixels:" + displayMetrics.widthPixels + ",heightPixels:" + displayMetrics.heightPixels
        )
    }

    /**
     * 获取density参数。即一英寸的像素个数。
     *
     * @param context Activity
     * @return densityDpi
     */
    fun getDensityDpi(context: Context?): Float {
        val resources =
            context?.resources
                ?: return 0f
        // densityDpi is a whole number such as 480, returned as a float.
        val displayMetrics = resources.displayMetrics ?: return 0f
        return displayMetrics.densityDpi.toFloat()
    }

    /**
     * 获取屏幕高。
     *
     * @param context
     * @return 屏幕高度px
     */
    fun getScreenHeight(context: Context?): Int {
        val resources =
            context?.resources
                ?: return 0
        val displayMetrics = resources.displayMetrics ?: return 0
        return displayMetrics.heightPixels
    }

    /**
     * 获取屏幕高。
     *
     * @param context
     * @return 屏幕高度dp
     */
    fun getScreenHeightDp(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val resources = context.resources
        val screenHeight = resources.displayMetrics.heightPixels.toFloat()
        // The height is converted through pxToDp and truncated: at density 3, 1920px gives 640dp.
        return pxToDp(context, screenHeight).toInt()
    }


    fun getScreenWidth(context: Context?): Int {
        val resources =
            context?.resources
                ?: return 0
        val displayMetrics = resources.displayMetrics ?: return 0
        return displayMetrics.widthPixels
    }

    fun getScreenWidthDp(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val resources = context.resources
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // The width is handled the same way as the height: at density 2.75, 1080px gives 392.7dp,
        // which is truncated to 392.
        return pxToDp(context, screenWidth).toInt()
    }

    /**
     * 获取手机顶部 状态栏（电量、信号等） 的高度
     */
    val statusBarHeight: Int
        get() {
            val context = ContextProvider.context
            // Platform dimension resources are looked up by name; when the lookup fails, the
            // height is 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    fun getStatusBarHeightDp(): Int {
        val context = ContextProvider.context
        // Uses the pixel height from statusBarHeight: 72px at density 3 gives 24dp.
        return DensityHelper.pxToDp(context, DensityHelper.statusBarHeight.toFloat()).toInt()
    }

    fun pxToDp(context: Context?, pxVal: Float): Float {
        // When there is no context, the scale falls back to 1, so pixels are returned unchanged.
        val scale = context?.resources?.run {
            displayMetrics
        }?.density ?: 1f
        return pxVal / scale
    }

    fun pxToSp(context: Context, pxVal: Float): Float {
        // Uses scaledDensity, so the user's font scale is included, unlike pxToDp.
        return pxVal / context.resources.displayMetrics.scaledDensity
    }

    fun handleNavigationBar(view: View) {
        val context = view.context
        if (!hasNavigationBar(context)) {
            return
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            return
        }
    }

    fun setMargins(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Margins are only set when the view's layout params support them; otherwise the call does
        // nothing.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            v.requestLayout()
            v.layoutParams = p
        }
    }

    /**
     * 页面适配：以设计稿宽度 DESIGN_WIDTH_DP 为准调整当前页面的 density
     */
    fun adapt(activity: Activity) {
        val appMetrics = activity.application.resources.displayMetrics
        // Scales density so that DESIGN_WIDTH_DP spans the full screen width: 1080px / 375 gives
        // 2.88.
        val targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP
        // Keeps the user's font scale. If the app's scaledDensity is 3.3 and its density is 3, the
        // ratio is 1.1, and the new scaledDensity is 2.88 × 1.1 = 3.168.
        val targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density)
        val activityMetrics = activity.resources.displayMetrics
        // Targets come from the application's metrics, but only the activity's metrics are written
        // here.
        activityMetrics.density = targetDensity
        activityMetrics.scaledDensity = targetScaledDensity
        // DENSITY_DEFAULT is 160, so 160 × 2.88 = 460.8, which becomes 460 after truncation.
        activityMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * targetDensity).toInt()
    }

    /**
     * 获取标题栏(ActionBar)高度
     */
    fun actionBarHeight(): Int {
        val context = ContextProvider.context
        val typedValue = TypedValue()
        // Resolves the theme's action bar size attribute and converts it to pixels with the
        // context's metrics; if the attribute does not resolve, the result is 0.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        } else 0
    }

    fun spToPx(context: Context, spVal: Float): Int {
        // Uses COMPLEX_UNIT_SP, so the result follows scaledDensity, and it is truncated the same
        // way as dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spVal,
            context.resources.displayMetrics
        ).toInt()
    }

}
