/*
 * Base DialogFragment that applies an optional style and reads arguments in onCreate. In
 * onCreateView it inflates the data-binding layout before calling createViewModel and bindViews,
 * so both can use binding. Delayed actions go through one main-thread handler, and its pending
 * callbacks are cleared when the view is destroyed.
 */
package com.android.jxr.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 数据绑定 DialogFragment 基类
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected lateinit var binding: ViewDataBinding

    private val handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): Any?

    /**
     * 对话框样式，0 表示默认
     */
    open fun getDialogStyle(): Int = 0

    open fun readArguments() {}

    open fun bindViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getDialogStyle() != 0) {
            setStyle(STYLE_NORMAL, getDialogStyle())
        }
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The returned view model is discarded, so subclasses must keep their own reference if
        // they need one.
        createViewModel()
        bindViews()
        return binding.root
    }

    fun showDialog(manager: FragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(manager, javaClass.simpleName)
    }

    fun postDelayed(action: Runnable, delayMillis: Long) {
        handler.postDelayed(action, delayMillis)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so actions queued with
        // postDelayed never run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
