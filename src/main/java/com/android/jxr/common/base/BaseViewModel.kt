/*
 * Gives view models a shared base. It holds the hosting context and an optional bound Lifecycle,
 * and it wraps toasts, loading dialogs, colour and string lookups. It also owns a Handler on the
 * main looper that is created only when first needed. Callers must bind a Lifecycle with
 * bindLifecycle before using autoDisposable2, and onDetach drops every pending Handler message so
 * that later posts start a new Handler.
 */
package com.android.jxr.common.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.jxr.R
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dialog.DialogHelper
import toast.ToastHelper

abstract class BaseViewModel(
    val context: Context?,
) : BaseObservable() {

    /**
     * Created on demand by initHandler and discarded by onDetach; removeCallback does nothing
     * while it is null.
     */
    private var mHandler: Handler? = null
    var mLifecycle: Lifecycle? = null

    var title:String = ""

    var subtitle:String = ""

    open fun onInit(){

    }

    private fun initHandler() {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
    }

    fun showToastRes(
        text: Int,
    ) {
        // A resource id of 0 means there is no message, so it is skipped.
        if (text != 0){
            ToastHelper.showRes(context, text)
        }
    }


    fun showToastText(
        text: String,
    ) {
        if (!TextUtils.isEmpty(text)){
            ToastHelper.show(context, text)
        }
    }


    fun <T> autoDisposable2(): AutoDisposeConverter<T> {
        // checkNotNull throws IllegalStateException when bindLifecycle has not been called first;
        // subscriptions are disposed on the bound Lifecycle's matching end event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(checkNotNull(mLifecycle)))
    }

    fun <T> autoDisposableActivity(): AutoDisposeConverter<T> {
        // Requires context to be a FragmentActivity; any other value, including null, makes the
        // cast throw.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((context) as FragmentActivity).lifecycle))
    }


    fun getColor2(res: Int): Int {
        // Falls back to the app-wide context when none was passed in. Below API 23 the requested
        // id is ignored and the fixed c_333333 colour is returned.
        var c: Context = this@BaseViewModel.context ?: app.image.ContextProvider.context
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            c.resources.getColor(res, null)
        } else {
            c.resources.getColor(R.color.c_333333)
        }
    }

    fun getStringRes(res: Int): String {
        // A null context gives the text "null", because toString is called on the nullable result.
        return context?.resources?.getString(res).toString()
    }

    open fun gotoSettings() {
        app.image.ViewUtils.gotoSettings((context as Activity))
    }

    open fun showLoading() {
        DialogHelper.getInstance().showLoading(context)
    }

    open fun dismissLoading() {
        // Unlike cancelLoading, this skips the dialog call when there is no context.
        if (context != null) {
            DialogHelper.getInstance().dismissLoading(context)
        }
    }

    open fun cancelLoading() {
        DialogHelper.getInstance().dismissLoading(context)
    }

    open fun onDetach() {
        val state = mLifecycle?.currentState
        app.image.Logger.error("currentState:$state")
        // Removing with a null token drops every pending callback and message; nulling the field
        // lets a later post create a new Handler.
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }


    fun removeCallback(runnable: java.lang.Runnable?) {
        if (runnable != null ) {
            mHandler?.removeCallbacks(runnable)
        }
    }

    /**
     * 在UI线程运行
     */
    fun runOnUiThread(action: java.lang.Runnable?) {
        if (action == null) return
        // On the main thread the action runs at once and synchronously; from any other thread it
        // is queued on the main looper.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            initHandler()
            mHandler?.post(action)
        } else {
            action.run()
        }
    }


    fun postDelayedAction(action: java.lang.Runnable?, delayMillis: Long) {
        if (action == null) return
        initHandler()
        // Always queued, even on the main thread, so the delay is kept.
        mHandler!!.postDelayed(action, delayMillis)
    }

    fun bindLifecycle(mLifecycle: Lifecycle) {
        this.mLifecycle = mLifecycle
        app.image.Logger.error("currentState:${mLifecycle.currentState}")
    }


}
