package com.android.jxr.video.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderInformTitleBinding
import com.common.base.BaseItemViewBinder
import com.utils.ViewUtil

import tools.DensityUtil

import extension.bindClick

import timeline.TimeLineListener

/**
 * 举报类型展示面板
 */
class InformTitleBinder(private val listener: TimeLineListener) :
    BaseItemViewBinder<String, BinderInformTitleBinding>() {

    override val layoutRes: Int
        get() = R.layout.binder_inform_title
    override val spanSize: Int
        get() = 10

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: String,
        binding: BinderInformTitleBinding
    ) {
        if (item == getStringRes(com.android.jxr.R.string.reason_other)) {
            binding.root.bindClick { listener.onItemClick(adapterPosition) }
            ViewUtil.setPadding(binding.root, 0, 0, 0, DensityUtil.dpToPx(context, 28f))
        }
    }
}
