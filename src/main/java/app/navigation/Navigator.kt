/*
 * Routes page opens. A Fragment class goes through openFragment, which puts its name, request code
 * and an optional bundle key into an Intent for ContainerActivity; any other class is started as
 * an Activity with the bundle as extras. The bundle itself is stored in BundleCodec under a key
 * built from the class name and nanoTime, and only that key travels in the Intent. startActivity
 * chooses between a result launch and a plain launch and adds NEW_TASK for contexts that are not
 * Activities. close hands the fragment to a Host activity, or else finishes the activity.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.BundleCodec
import app.image.Logger
import com.zenvinex.ContainerActivity
import com.zenvinex.PageFragment

/**
 * 页面跳转：Fragment 页面放进 ContainerActivity 打开，Activity 直接打开
 */
object Navigator {

    private const val TAG = "Navigator"
    private const val KEY_FRAGMENT = "navigator_fragment"
    private const val KEY_BUNDLE = "navigator_bundle"
    private const val KEY_RESULT_CODE = "navigator_result_code"
    private const val KEY_POSITION = "position"

    /**
     * 承载 Fragment 页面的 Activity
     */
    interface Host {
        fun openFragment(fragmentTag: String, bundle: Bundle?)

        fun openFragmentForResult(fragmentTag: String, bundle: Bundle?, requestCode: Int)

        fun launchForResult(i: Intent, requestCode: Int)

        fun launchActivity(i: Intent)

        fun onFragmentClosed(f: PageFragment)
    }

    fun keyFragment(): String = KEY_FRAGMENT

    fun keyBundle(): String = KEY_BUNDLE

    fun keyResultCode(): String = KEY_RESULT_CODE

    fun positionKey(): String = KEY_POSITION

    /**
     * RESULT_CANCELED is 0 and RESULT_FIRST_USER is 1, so neither code equals RESULT_OK (-1).
     */
    fun defaultResultCode(): Int = Activity.RESULT_CANCELED

    fun finishResultCode(): Int = Activity.RESULT_FIRST_USER

    /**
     * 打开页面：Fragment 类在 ContainerActivity 中打开，Activity 类直接启动
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context?, clazz: Class<*>, bundle: Bundle? = null) {
        context ?: return
        // Subclasses at any depth count as Fragments; every other class is launched as an
        // Activity.
        if (Fragment::class.java.isAssignableFrom(clazz)) {
            openFragment(context, clazz.name, bundle)
        } else {
            val intent = Intent(context, clazz)
            bundle?.let { intent.putExtras(it) }
            startActivity(context, intent)
        }
    }

    /**
     * 按类名在 ContainerActivity 中打开 Fragment，参数经 BundleCodec 传递
     */
    @JvmStatic
    @JvmOverloads
    fun openFragment(context: Context?, fragmentName: String, bundle: Bundle? = null, requestCode: Int = -1) {
        context ?: return
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra(KEY_FRAGMENT, fragmentName)
        intent.putExtra(KEY_RESULT_CODE, requestCode)
        if (bundle != null) {
            // nanoTime makes the key differ between two opens of the same fragment class.
            val key = "$fragmentName@${System.nanoTime()}"
            BundleCodec.putParam(key, bundle)
            intent.putExtra(KEY_BUNDLE, key)
        }
        startActivity(context, intent, requestCode)
    }

    /**
     * 启动 Activity；requestCode >= 0 且 context 为 Activity 时等待返回结果
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context?, intent: Intent, requestCode: Int = -1) {
        context ?: return
        if (context is Activity) {
            // A result is requested only for a non-negative code; the default -1 makes a plain
            // launch.
            if (requestCode >= 0) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        } else {
            // A context that is not an Activity has no task to launch into, so Android requires
            // NEW_TASK, and no result can come back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 关闭页面
     */
    @JvmStatic
    fun close(fragment: PageFragment) {
        // A fragment already detached from its activity is ignored.
        val activity = fragment.activity ?: return
        if (activity is Host) {
            activity.onFragmentClosed(fragment)
        } else {
            activity.finish()
        }
    }

    /**
     * 承载页关闭时回调
     */
    @JvmStatic
    fun onFinish(activity: Activity, resultCode: Int) {
        Logger.errorWithTag(TAG, "${activity.javaClass.simpleName} finish, resultCode: $resultCode")
    }
}
