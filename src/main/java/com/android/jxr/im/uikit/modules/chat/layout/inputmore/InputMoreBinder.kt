/*
 * Binds one input-more action to its row: the icon and text come from the item's resource ids, and
 * a tap on the row runs the item's own click action with the root view passed in.
 */
package com.android.jxr.im.uikit.modules.chat.layout.inputmore

import click.bindClick
import com.android.jxr.R
import com.android.jxr.databinding.BinderInputMoreBinding
import com.common.base.BaseItemViewBinder

class InputMoreBinder : BaseItemViewBinder<InputMoreItem, BinderInputMoreBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.binder_input_more
    }

    override fun onBindItem(position: Int, viewPosition: Int, data: InputMoreItem, mBind: BinderInputMoreBinding) {
        mBind.actionIcon.setImageResource(data.iconRes())
        mBind.actionText.setTextRes(data.textRes())
        mBind.root.bindClick { data.clickAction().onClick(mBind.root) }
    }

    override fun getSpanSize(): Int = 0
}
