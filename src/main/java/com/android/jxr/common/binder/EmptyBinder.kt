package com.android.jxr.common.binder

import app.result.HeightInfo
import com.android.jxr.R
import com.android.jxr.databinding.ItemEmptyBinding
import com.common.base.BaseItemViewBinder

/**
 * 空布局 binder
 */
class EmptyBinder : BaseItemViewBinder<HeightInfo, ItemEmptyBinding>() {
    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        d: HeightInfo,
        mBind: ItemEmptyBinding
    ) {
        app.image.ViewUtils.ClickGuardHelper.setHeight(mBind.root, app.image.DensityHelper.dp2px(context, d.height));
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return (R.layout.item_empty)
    }
}
