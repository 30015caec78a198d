/*
 * Base fragment that turns fragment lifecycle changes, hidden-state changes and visibility-hint
 * changes into onFirstVisible, onShown and onHidden callbacks. It owns a main-looper Handler that
 * is made lazily and thrown away in onDestroyView, which also drops every pending runnable. Toast
 * helpers stay quiet while the fragment is hidden. getContext falls back to a global context, so
 * it can still return one after the fragment is detached.
 */
package com.zenvinex

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import toast.ToastHelper
import app.image.ContextProvider
import app.image.Logger
import app.image.ViewUtils

abstract class BaseFragment : Fragment() {
    /**
     * Made only by ensureHandler and set back to null by releaseHandler. Any post after
     * onDestroyView makes a fresh handler, which is not released until the next onDestroyView.
     */
    private var handler: Handler? = null

    // 日志及页面标识使用的名称
    var tagName = javaClass.simpleName

    /**
     * 为true时, onViewCreated中会回调onFirstVisible
     */
    var initialShow = true

    /**
     * 是否已经mount
     */
    @Volatile
    private var mounted = false

    private val eventPostSafe = true

    /**
     * 第一次可见时的回调
     */
    open fun onFirstVisible() {
    }

    fun isActive(): Boolean {
        return mounted
    }


    fun dispatchVisibility(visible: Boolean) {
        if (visible) {
            onShown()
        } else {
            onHidden()
        }
    }

    /**
     * 显示时的回调
     */
    open fun onShown() {
        Logger.errorWithTag(tagName, "---------onShow");
    }

    /**
     * 隐藏时的回调
     */
    open fun onHidden() {
        Logger.errorWithTag(tagName, "---------onHidden")
    }

    fun removeCallback(runnable: Runnable?) {
        // Does nothing when no handler exists yet, since nothing can have been posted then.
        runnable?.let {
            if (handler != null) {
                handler?.removeCallbacks(runnable)
            }
        }
    }

    fun runOnMain(runnable: Runnable?) {
        runnable ?: return
        // On the main thread the runnable runs at once and in line. From any other thread it is
        // queued on the main looper and runs later.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            ensureHandler()
            handler?.post(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * 保证在主线程执行
     *
     * @param task
     * @param delay
     */
    fun postDelayedRunnable(task: Runnable?, delay: Long) {
        if (task == null) {
            return
        }
        // This always goes through the handler, even on the main thread, so a delay of 0 still
        // defers the task until the current message is done.
        ensureHandler()
        handler?.postDelayed(task, delay)
    }

    fun showToastRes(res: Int) {
        if (isHidden) {
            return
        }
        // A resource id of 0 is treated as "no message" and is skipped.
        if (res != 0) {
            ToastHelper.showRes(context, res)
        }
    }

    fun showToast(text: String) {
        if (isHidden) {
            return
        }
        if (!TextUtils.isEmpty(text))
            ToastHelper.show(context, text)
    }

    override fun getContext(): Context? {
        // Tries the host activity first, then the base Fragment context, and last the global
        // ContextProvider context. So the return is non-null whenever the global context is set.
        var context: Context? = getActivity()
        if (context == null) {
            context = super.getContext()
        }
        if (context == null) {//context为空时使用全局context
            context = ContextProvider.context
        }
        return context
    }

    /**
     * 获取权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求的结果
     */
    open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mounted = true
    }

    override fun onDestroyView() {
        mounted = false

        // The keyboard is hidden and pending posts are cancelled before super, so no queued
        // runnable runs against a view that is being torn down.
        ViewUtils.hideKeyboard(activity)
        releaseHandler()

        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide or show counts only while the visibility hint is true. If the hint is false,
        // hiding or showing the fragment fires no callback.
        if (userVisibleHint) {
            dispatchVisibility(!hidden)
        }
    }

    override fun onResume() {
        Logger.errorWithTag(tagName, "---------onResume")

        super.onResume()

        // The first resume after creation fires nothing, so onFirstVisible alone covers the first
        // appearance. Later resumes fire onShown when the fragment is not hidden and onHidden when
        // it is.
        if(!isHidden && !firstResume){
            onShown()
        }else if(!firstResume){
            onHidden()
        }

        firstResume = false
    }

    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires once per fragment instance, because initialShow stays false afterwards. Recreating
        // the view therefore does not call onFirstVisible again. The call happens if the fragment
        // is hidden or its hint is true.
        if ((isHidden || userVisibleHint) && initialShow) {
            onFirstVisible()
            initialShow = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Before the fragment is resumed, a change of hint is stored but no callback fires.
        // onResume then reports the state later.
        if (isResumed) {
            dispatchVisibility(isVisibleToUser)
        }
    }

    /**
     * 获取UI控制Handler.
     *
     * @return Handler
     */
    fun getHandler(): Handler? {
        ensureHandler()
        return handler
    }

    private fun releaseHandler() {
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        handler = null
    }

    private fun ensureHandler() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
    }
}
