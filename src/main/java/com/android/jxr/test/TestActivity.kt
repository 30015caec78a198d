/*
 * Debug screen that inflates the act_test layout and has no view model, since createViewModel
 * returns null.
 */
package com.android.jxr.test

import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.databinding.ActTestBinding

/**
 * 测试页（调试用）
 */
class TestActivity : BaseCommonActivity<ActTestBinding, Any>() {

    override fun getLayoutId(): Int = R.layout.act_test

    override fun createViewModel(): Any? = null
}
