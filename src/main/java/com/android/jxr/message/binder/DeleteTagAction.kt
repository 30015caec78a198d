/*
 * A tag's action-menu entry: its options bundle carries the delete-tag label under "name", and
 * selecting it hands the bound tag to the binder's tag listener, if set.
 */
package com.android.jxr.message.binder

import android.os.Bundle
import com.android.jxr.R
import com.android.jxr.common.window.MoreFuncWindow
import com.bean.TagBean

internal class DeleteTagAction(private val binder: TagBinder, private val bean: TagBean) :
    MoreFuncWindow.FuncItem() {
    override fun onSelect() {
        binder.tagListener?.onTagSelected((bean))
    }

    override fun getOptions(): Bundle {
        return Bundle().apply {
            putString(
                "name",
                binder.getString(R.string.delete_tag)
            )
        }
    }
}
