/*
 * Binds a FoldBean to a fold view, gives it a row number and hands it the shared Refreshable, so
 * every row reports its changes to the same listener.
 */
package com.android.jxr.kit.binder

import app.refresh.Refreshable
import com.android.jxr.R
import com.android.jxr.databinding.BinderViewFoldBinding
import com.bean.FoldBean
import com.common.base.BaseItemViewBinder

class FoldBinder(private val listener: Refreshable) :
    BaseItemViewBinder<FoldBean, BinderViewFoldBinding>() {
    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: FoldBean,
        mBind: BinderViewFoldBinding
    ) {
        mBind.foldView.bind(data.name, data.icon, data.type, data.project,data.typeId,data.id)
        // The number shown is 1-based, so the item at position 0 displays 1.
        mBind.foldView.setNum(position + 1)
        mBind.foldView.setOnItemChangeListener(listener)
    }

    override fun getLayoutId(): Int = R.layout.binder_view_fold

    override fun getSpanSize(): Int = 0
}
