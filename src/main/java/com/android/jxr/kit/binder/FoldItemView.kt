/*
 * Binds one examination project chip. Its look reflects whether the project is already present,
 * and a tap reports the chip's adapter position to the ItemClickListener.
 */
package com.android.jxr.kit.binder

import android.view.View
import app.listener.ItemClickListener
import com.android.jxr.R
import com.android.jxr.databinding.ViewItemFoldBinding
import com.bean.ExaminationProjectVos
import com.common.base.BaseItemViewBinder

class FoldItemView(private val listener: ItemClickListener) :
    BaseItemViewBinder<ExaminationProjectVos, ViewItemFoldBinding>() {
    /**
     * Only the position is passed on to the listener.
     */
    private fun onItemClick(position: Int, view: View) {
        this.listener.onItemClick(position)

    }

    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: ExaminationProjectVos,
        mBind: ViewItemFoldBinding
    ) {
        // whetherHave == 1 gives the checked border and pink text. Any other value gives the plain
        // border and grey text.
        mBind.parentView.setBackgroundResource(if (data.whetherHave==1){R.drawable.border_fold_text_checked}else{R.drawable.border_fold_text})
        mBind.foldText.setTextColorRes(if (data.whetherHave==1){R.color.c_ec2c64}else{R.color.c_333333})
        // The position used is the one captured when this row was bound.
        mBind.parentView.setOnClickListener { v-> onItemClick(position, v) }
    }

    override fun getLayoutId(): Int = R.layout.view_item_fold

    override fun getSpanSize(): Int = 8
}
