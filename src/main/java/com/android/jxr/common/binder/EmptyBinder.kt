/*
 * Binds an empty spacer row: each HeightInfo sets the row to full width and to its height in dp
 * converted to pixels, e.g. height 20 at density 3 gives 60 px. No binding variable is used, so
 * the id is 0.
 */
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
        app.image.ViewUtils.setViewSize(mBind.root, android.view.ViewGroup.LayoutParams.MATCH_PARENT, app.image.DensityHelper.dpToPx(context, d.height.toFloat()));
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return (R.layout.item_empty)
    }
}
