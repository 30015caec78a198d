/*
 * Binds one report-type title from a plain string. Only the title equal to the reason_other string
 * gets a click and extra bottom padding.
 */
package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderInformTitleBinding
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils

import app.image.DensityHelper

import click.bindClick

import app.listener.ItemClickListener

/**
 * 举报类型展示面板
 */
class InformTitleBinder(private val listener: ItemClickListener) :
    BaseItemViewBinder<String, BinderInformTitleBinding>() {

    override fun getLayoutId(): Int
        = R.layout.binder_inform_title
    override fun getSpanSize(): Int
        = 10

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: String,
        binding: BinderInformTitleBinding
    ) {
        // Matching is by displayed text, so it needs the exact reason_other string in the list.
        // The click reports adapterPosition, and the padding is 28dp at the bottom and zero on
        // other sides.
        if (item == getString(com.android.jxr.R.string.reason_other)) {
            binding.root.bindClick { listener.onItemClick(adapterPosition) }
            ViewUtils.setPadding(binding.root, 0, 0, 0, DensityHelper.dpToPx(context, 28f))
        }
    }
}
