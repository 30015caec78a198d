/*
 * Renders a section title in the combined search results from a numeric string item and reports
 * taps on its "more" control with that same number.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderHeadComprehensiveBinding
import com.common.base.BaseItemViewBinder
import click.bindClick
import listeners.MoreClickListener

/**
 * 综合搜索 --标题头
 */
class ComprehensiveHeadBinder(private val lis: MoreClickListener?) : BaseItemViewBinder<String, BinderHeadComprehensiveBinding>() {
    override fun onBindItem(position: Int, layoutPosition: Int, item: String, mBind: BinderHeadComprehensiveBinding) {
        mBind.typeTitle.setText(
            getString(
                when (item.toInt()) {
                    0 -> {
                        R.string.contacts
                    }
                    1 -> {
                        R.string.remark
                    }
                    2 -> {
                        R.string.hospital
                    }
                    4 -> {
                        R.string.doctor_title
                    }
                    else -> {
                        R.string.department_office
                    }
                }
            )
        )
        // The click is ignored when no listener was supplied.
        mBind.moreView.bindClick {
            lis?.onMoreClick(item.toInt())
        }
    }

    override fun getLayoutId() = R.layout.binder_head_comprehensive
    override fun getVariableId() = 0
}
