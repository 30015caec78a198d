package com.android.jxr.test

import com.android.jxr.R
import com.android.jxr.databinding.BinderTestBinding
import com.common.base.BaseItemViewBinder
import selection.TextSelectionCallback

class TestBinder(var type: Int? = 1) : BaseItemViewBinder<String, BinderTestBinding>() {

    override val layoutId = R.layout.binder_test
    override val itemViewType = 0

    override fun bindView(adapterPosition: Int, layoutPosition: Int, item: String, mBind: BinderTestBinding) {
        mBind.textView.text = item
        mBind.textView.customSelectionActionModeCallback = TextSelectionCallback(mContext, mBind.textView)
        mBind.textView.setTextIsSelectable(true)
        mBind.textView.isFocusable = true;
        mBind.textView.isFocusableInTouchMode = true;
    }
}
