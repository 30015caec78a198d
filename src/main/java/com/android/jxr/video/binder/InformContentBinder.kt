/*
 * Binds one report reason. A tap stores its id in the shared ReasonStore and redraws the whole
 * list, so every row re-checks its selection against the store.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderInformContentBinding
import com.bean.ReportReasonsVo
import com.common.base.BaseItemViewBinder

import click.bindClick

import reason.ReasonStore

/**
 * 举报内容展示面板
 */
class InformContentBinder :
    BaseItemViewBinder<ReportReasonsVo, BinderInformContentBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_inform_content
    override fun getSpanSize(): Int
        = 24

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: ReportReasonsVo,
        binding: BinderInformContentBinding
    ) {
        binding.root.bindClick {
            ReasonStore.get().select(item.id)
            adapter.notifyDataSetChanged()
        }
        // Any row whose id equals the store's reasonText shows as selected, so a new selection
        // clears the old one after the redraw.
        binding.reasonsView.isSelected =
            ReasonStore.get().reasonText() == item.id
    }
}
