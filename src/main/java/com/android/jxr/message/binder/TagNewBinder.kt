/*
 * Binds the "create new tag" cell; its item carries no data that is shown, and every click on the
 * row calls the listener's onCreate.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderTagNewBinding
import com.android.jxr.message.bean.NewTagBean
import com.common.base.BaseItemViewBinder
import app.listener.TagCreateListener
import click.ClickBinder

class TagNewBinder(private val listener: TagCreateListener) :
    BaseItemViewBinder<NewTagBean, BinderTagNewBinding>() {
    override fun getSpanSize(): Int {
        return 0
    }

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: NewTagBean,
        mBind: BinderTagNewBinding
    ) {
        // The item is ignored, so every position of this type behaves alike.
        ClickBinder.bind(mBind.root) { listener.onCreate() }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_tag_new
    }
}
