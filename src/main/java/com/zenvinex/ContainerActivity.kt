/*
 * Hosts one fragment in android.R.id.content, created by class name from intent extras with its
 * arguments decoded from a string extra. Navigation requests go to Navigator with this activity as
 * host. Activity results, key events and permission results are passed to the current fragment
 * first. On finish, a result code is chosen from the fragment and reported to Navigator.
 */
package com.zenvinex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.fragment.BundleCodec
import app.fragment.FragmentFactory
import app.navigation.Navigator
import app.image.Logger

open class ContainerActivity : BaseActivity(), Navigator.Host {
    private var currentFragment: Fragment? = null
    private var resultCode: Int = 0
    override fun openFragment(fragmentTag: String, bundle: Bundle?) {
        Navigator.openFragment(this, fragmentTag, bundle)
    }

    override fun openFragmentForResult(fragmentTag: String, bundle: Bundle?, requestCode: Int) {
        Navigator.openFragment(this, fragmentTag, bundle, requestCode)
    }

    override fun launchForResult(i: Intent, requestCode: Int) {
        Navigator.startActivity(this, i, requestCode)
    }

    override fun launchActivity(i: Intent) {
        Navigator.startActivity(this, i)
    }

    /**
     * super.finish() runs first, then the code is chosen: a page tagged "ImageLoopFragment" gives
     * RESULT_OK; otherwise a non-null page code that differs from Navigator.finishResultCode()
     * wins; otherwise finishResultCode() is used. If the fragment is not a PageFragment, the value
     * read from the intent is kept.
     */
    override fun finish() {
        super.finish()
        currentFragment?.let {
            if (it is PageFragment) {
                val fragmentResultCode = it.resultCode
                if (it.tagName == "ImageLoopFragment") {
                    resultCode = Activity.RESULT_OK
                }else if (fragmentResultCode!= null && Navigator.finishResultCode() != fragmentResultCode) {
                    resultCode = fragmentResultCode
                }else{
                    resultCode = Navigator.finishResultCode()
                }
            }
        }
        Navigator.onFinish(this@ContainerActivity, resultCode)
    }

    /**
     * The activity holds only one page, so closing that page finishes the whole activity.
     */
    override fun onFragmentClosed(f: PageFragment) {
        finish()
    }

    /**
     * The fragment sees the result before the superclass does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (currentFragment != null) {
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadFragment(savedInstanceState)
    }

    private fun loadFragment(savedInstanceState: Bundle?) {
        getIntent()?.let {
            // This seeds the code that finish() reports when no page overrides it.
            this.resultCode = it.getIntExtra(
                Navigator.keyResultCode(),
                Navigator.defaultResultCode()
            )
            // After recreation the fragment manager has already restored the fragment, so a new
            // one is built only when there is no saved state or nothing was found.
            currentFragment = getSupportFragmentManager().findFragmentById(android.R.id.content)
            if (savedInstanceState == null || currentFragment == null) {
                var className = it.getStringExtra(Navigator.keyFragment())
                // A missing or empty class name falls back to ErrorFragment.
                if (TextUtils.isEmpty(className)) {
                    className = ErrorFragment::class.java.name
                }
                // Arguments arrive as an encoded string; if BundleCodec returns anything other
                // than a Bundle, the fragment gets null arguments.
                val fragment_info_bundle: Bundle? = it.getStringExtra(Navigator.keyBundle())?.let {
                   BundleCodec.takeParam(it) as? Bundle
                }
                currentFragment = FragmentFactory.createFragment(this, className, fragment_info_bundle)
                // The class name doubles as the fragment tag; if the factory returns null, an
                // empty transaction is still committed.
                getSupportFragmentManager().beginTransaction()
                    .also {
                        currentFragment?.let { fragment ->
                            it.replace(
                                android.R.id.content,
                                fragment, className
                            )
                        }
                    }.commit()
            }
        }
    }

    override fun onDestroy() {
        clearFragment()
        super.onDestroy()
    }

    private fun clearFragment() {
        currentFragment?.let {
            currentFragment = null
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        var result = false
        // The page gets the first chance at the key, and the activity handles it only when the
        // page returns false.
        if (currentFragment is PageFragment) {
            result = (currentFragment as PageFragment).onKeyDown(keyCode, keyEvent)
        }
        if (!result) {
            result = super.onKeyDown(keyCode, keyEvent)
        }
        return result
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Logger.errorWithTag(getTag(), "onRequestPermissionsResult")
        // Only BaseFragment instances receive permission results.
        if (currentFragment is BaseFragment) {
            (currentFragment as BaseFragment).onPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
