/*
 * Binds a section title row; with type 0, one specific title reveals a link that opens the
 * custom-tag screen.
 */
package com.android.jxr.message.binder

import android.view.View
import com.android.jxr.R
import com.android.jxr.databinding.BinderTagTitleBinding
import com.android.jxr.message.ui.CustomTagFragment
import com.common.base.BaseItemViewBinder
import app.navigation.Navigator

class TagTitleBinder(var type: Int? = 1) :
    BaseItemViewBinder<String, BinderTagTitleBinding>() {
    override fun getSpanSize(): Int {
        return 15
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: String?,
        mBind: BinderTagTitleBinding?
    ) {
        // Other types never touch tvShow, so it keeps whatever visibility the layout gives it.
        if (type == 0) {
            // Only this exact title string shows the link; any other title hides it.
            if (item == "我的标签") {
                mBind?.tvShow?.setVisibility(View.VISIBLE)
                mBind?.tvShow?.setOnClickListener {
                    Navigator.navigate(
                        context, CustomTagFragment::class.java
                    )
                }
            } else {
                mBind?.tvShow?.setVisibility(View.GONE)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_tag_title
    }
}
