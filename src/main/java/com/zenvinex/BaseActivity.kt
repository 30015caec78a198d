/*
 * Base activity that wipes any saved fragment state before the superclass restores it, then sets
 * up immersion bar styling. It also tracks whether the activity sits between resume and pause. The
 * resumed flag is set before super.onResume and cleared before super.onPause.
 */
package com.zenvinex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import app.image.Logger

abstract class BaseActivity : FragmentActivity() {

    private val tag = this.javaClass.simpleName
    private var resumed = false

    /**
     * Clears the saved fragment state so fragments are not restored.
     *
     * noticed :Must be called before calling super in onCreate !!!!!!!!!!!!!!!!!!!!!
     */
    private fun clearSavedFragments(savedInstanceState: Bundle?) {
        // Putting null under this key leaves the bundle with no fragment state, so no old
        // fragments are rebuilt from it.
        savedInstanceState?.putParcelable("android:support:fragments", null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The call must come before super.onCreate, because that is where saved fragments get
        // restored. Clearing the state after that call would change nothing.
        clearSavedFragments(savedInstanceState)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
                .barEnable(true)
                .init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        // Logs at error level under the tag from getTag(), so a subclass that overrides getTag
        // changes this log tag.
        Logger.errorWithTag(getTag(), "---------onResume")
        super.onResume()
    }

    /**
     * Defaults to the runtime subclass's simple name, which is read once when the object is built.
     */
    open fun getTag(): String {
        return tag
    }
}
