package com.android.jxr.kit.binder

import app.refresh.Refreshable
import com.android.jxr.R
import com.android.jxr.databinding.BinderViewFoldBinding
import com.bean.FoldBean
import com.common.base.BaseItemViewBinder

class FoldBinder(private val listener: Refreshable) :
    BaseItemViewBinder<FoldBean, BinderViewFoldBinding>() {
    override fun onBind(
        position: Int,
        viewPosition: Int,
        data: FoldBean,
        mBind: BinderViewFoldBinding
    ) {
        mBind.foldView.setFoldData(data.name, data.icon, data.type, data.project,data.typeId,data.id)
        mBind.foldView.num = position + 1
        mBind.foldView.setOnItemChangeListener(listener)
    }

    override fun layoutId(): Int = R.layout.binder_view_fold

    override fun spanSize(): Int = 0
}
