/*
 * Binds a string item into a text view that the user can select, with a custom action-mode
 * callback for the selection menu.
 */
package com.android.jxr.test

import com.android.jxr.R
import com.android.jxr.databinding.BinderTestBinding
import com.common.base.BaseItemViewBinder
import selection.TextSelectionCallback

class TestBinder(var type: Int? = 1) : BaseItemViewBinder<String, BinderTestBinding>() {

    override fun getLayoutId() = R.layout.binder_test
    override fun getViewType() = 0

    override fun onBindItem(adapterPosition: Int, layoutPosition: Int, item: String, mBind: BinderTestBinding) {
        mBind.textView.text = item
        // A new callback is created on each bind and tied to this item's text view.
        mBind.textView.customSelectionActionModeCallback = TextSelectionCallback(context, mBind.textView)
        mBind.textView.setTextIsSelectable(true)
        mBind.textView.isFocusable = true;
        mBind.textView.isFocusableInTouchMode = true;
    }
}
