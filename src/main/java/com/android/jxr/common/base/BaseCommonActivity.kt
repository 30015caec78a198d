/*
 * Base activity that inflates a data-binding layout, optionally attaches a view model, and runs
 * subclass hooks in a fixed order during onCreate. readArguments runs before the layout exists.
 * Then the content view is set, the view model is bound to its layout variable and the title is
 * applied. initGlobalParams, initView, initData and loadData follow in that order. The view model
 * is shared with onDestroy, which detaches it only if one was assigned.
 */
package com.android.jxr.common.base

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenvinex.BaseActivity
import toast.ToastHelper

/**
 * 数据绑定 Activity 基类：setContentView(getLayoutId())，创建 ViewModel 并绑定到 getVariableId()
 */
abstract class BaseCommonActivity<B : ViewDataBinding, VM : Any> : BaseActivity() {

    protected lateinit var mBinding: B

    protected lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM?

    /**
     * ViewModel 在布局中的变量 id，0 表示不绑定
     */
    open fun getVariableId(): Int = 0

    /**
     * 读取启动参数，在加载布局前调用
     */
    open fun readArguments() {}

    open fun initGlobalParams() {}

    open fun initView() {}

    open fun initData() {}

    open fun loadData() {}

    /**
     * 标题文字，0 表示不设置
     */
    open fun getTitleRes(): Int = 0

    /**
     * 页面菜单，0 表示没有
     */
    open fun getMenuResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Making the activity the lifecycle owner lets LiveData bound in the layout update the
        // views while the activity is active.
        mBinding.lifecycleOwner = this
        // When createViewModel returns null, mViewModel is never assigned, and reading it throws,
        // so such subclasses must not use it.
        createViewModel()?.let { vm ->
            mViewModel = vm
            if (vm is BaseViewModel) {
                vm.bindLifecycle(lifecycle)
            }
            if (getVariableId() != 0) {
                mBinding.setVariable(getVariableId(), vm)
            }
        }
        if (getTitleRes() != 0) {
            title = getString(getTitleRes())
        }
        initGlobalParams()
        initView()
        initData()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The isInitialized check prevents that exception for activities without a view model.
        if (this::mViewModel.isInitialized) {
            (mViewModel as? BaseViewModel)?.onDetach()
        }
        super.onDestroy()
    }

    fun getStringRes(res: Int): String = getString(res)

    fun showToast(text: String) {
        ToastHelper.show(this, text)
    }
}
