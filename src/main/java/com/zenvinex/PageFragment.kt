/*
 * Base class for pages shown in a Navigator host. It keeps a result code that the host reads in
 * finish(), closes through Navigator, and passes setResult to the host activity.
 */
package com.zenvinex

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import kotlin.jvm.JvmOverloads
import app.navigation.Navigator

abstract class PageFragment : BaseFragment() {

    /**
     * 用于设置当此Fragment关闭时,上一层Fragment的有关数据
     */
    var resultCode: Int? = Activity.RESULT_CANCELED

    /**
     * 关闭此页面
     */
    fun close() {
        // The check also guards closeDelayed, since the page may be inactive when the delay ends.
        if (isActive()) {
            Navigator.close(this)
        }
    }

    /**
     * 延迟多少毫秒后关闭该页面
     */
    fun closeDelayed(delay: Long) {
        postDelayedRunnable(Runnable {
            close()
        }, delay)
    }


    @JvmOverloads
    fun setResult(resultCode: Int, data: Intent? = null) {
        val ac = getActivity()
        if (ac is Navigator.Host) {
            if (data != null) {
                ac.setResult(resultCode, data)
            } else {
                ac.setResult(resultCode)
            }
        } else if (ac != null) {
            ac.setResult(resultCode, data)
        } else {
            // Reached only when the fragment is detached from any activity.
            throw RuntimeException("setResult in PageFragment has error !")
        }
    }

    /**
     * Returning false by default lets the host activity handle the key.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean{
        return false
    }
}
