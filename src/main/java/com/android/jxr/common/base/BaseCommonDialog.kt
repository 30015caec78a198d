/*
 * Base dialog that builds all of its content in the constructor. It inflates the data-binding
 * layout, creates and binds an optional view model, and gives the window a transparent background.
 * Because this runs in init, overrides such as getLayoutId, createViewModel, customView and
 * setWindowAttributes are called before the subclass's own property initializers, so they cannot
 * rely on them. The window parameters are kept so a subclass can change them later and reapply
 * them with applyWindowAttributes. dismiss detaches a BaseViewModel.
 */
package com.android.jxr.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import toast.ToastHelper

/**
 * 数据绑定弹窗基类：构造时加载 getLayoutId() 布局，创建 ViewModel 并绑定到 getVariableId()
 */
abstract class BaseCommonDialog<B : ViewDataBinding, VM : Any>(context: Context?) : Dialog(context!!) {

    /**
     * 创建弹窗时传入的 Context（通常是 Activity）
     */
    @JvmField
    protected val mContext: Context = context!!

    @JvmField
    var mBinding: B

    @JvmField
    var viewModel: VM? = null

    private var attributes: WindowManager.LayoutParams? = null

    abstract fun getLayoutId(): Int

    open fun createViewModel(): VM? = null

    /**
     * ViewModel 在布局中的变量 id，0 表示不绑定
     */
    open fun getVariableId(): Int = 0

    /**
     * 不使用布局时的内容视图
     */
    open val customView: View?
        get() = null

    /**
     * 窗口动画样式，0 表示默认
     */
    open fun getWindowStyle(): Int = 0

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding is inflated even when customView supplies the content, so mBinding is always
        // set.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        viewModel = createViewModel()
        viewModel?.let { vm ->
            if (getVariableId() != 0) {
                mBinding.setVariable(getVariableId(), vm)
            }
        }
        setContentView(customView ?: mBinding.root)
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (getWindowStyle() != 0) {
                w.setWindowAnimations(getWindowStyle())
            }
            // The same LayoutParams object is stored, edited in place by setWindowAttributes, then
            // written back so those edits take effect.
            val params = w.attributes
            attributes = params
            setWindowAttributes(params)
            w.attributes = params
        }
    }

    /**
     * 初始化窗口属性，子类修改 attributes 后调用 applyWindowAttributes() 生效
     */
    open fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
    }

    fun applyWindowAttributes() {
        // Does nothing if the window was null during construction, since attributes was then never
        // stored.
        val params = attributes ?: return
        window?.attributes = params
    }

    fun getContentView(): View = customView ?: mBinding.root

    fun getStringRes(res: Int): String = mContext.getString(res)

    /**
     * 在主线程执行
     */
    fun post(action: Runnable) {
        // Each call creates a new main-looper Handler, and nothing removes its callbacks, so a
        // posted action still runs after dismiss.
        Handler(Looper.getMainLooper()).post(action)
    }

    /**
     * 延迟在主线程执行
     */
    fun postDelayed(action: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    fun showToast(text: String) {
        ToastHelper.show(mContext, text)
    }

    override fun dismiss() {
        (viewModel as? BaseViewModel)?.onDetach()
        super.dismiss()
    }
}
