/*
 * Binds an operation history record as a card. The card shows the title and user name on two lines
 * with the date below, and a tap passes the record to an optional ActionListener. The type value
 * given to the constructor decides whether the current search text is also passed in for
 * highlighting.
 */
package com.android.jxr.kit.binder

import click.bindClick
import app.tag.AppConfig
import app.image.StateViewHelper
import app.image.StyledText
import app.listener.ActionListener
import com.android.jxr.R
import com.android.jxr.databinding.BinderKitHomeBinding
import com.bean.OperateHistoryRecord
import com.common.base.BaseItemViewBinder

class KitHomeBinder(private val type:Int=0,private val listener: ActionListener?) : BaseItemViewBinder<OperateHistoryRecord, BinderKitHomeBinding>() {

    override fun onBindItem(position: Int, viewPosition: Int, data: OperateHistoryRecord, mBind: BinderKitHomeBinding) {
        // The state background is applied again on every bind, so a reused row always gets this
        // same style.
        StateViewHelper.bind(StateViewHelper.StateViewConfig(context, 0x69D8D7EA, 0x03D8D7EA, 8, 3, false), mBind.parentView)
        // In type 1 the global search text from AppConfig is passed as an extra argument; any
        // other type leaves it out.
        if (type == 1) {
            val token = AppConfig.instance.searchText
            // The text is the title, a line break, then the user name, or an empty string when the
            // name is null. The styled span runs from 0 to the title's length, which is 0 when the
            // title is null.
            StyledText.highlightWords(
                mBind.nameView,
                data.title + '\n' + (data.userName
                    ?: ""), 16, 0,
                data.title?.length ?: 0, R.color.c_333333, 1, token
            )
        } else {
            StyledText.highlightWords(
                mBind.nameView,
                data.title + '\n' + (data.userName
                    ?: ""), 16, 0,
                data.title?.length ?: 0, R.color.c_333333, 1
            )
        }
        mBind.dateView.text = data.time()
        mBind.parentView.bindClick {
            // viewPosition is reported rather than position. If the listener is null, the tap does
            // nothing.
            listener?.onItemClick(viewPosition, data)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_kit_home
    }

    override fun getSpanSize(): Int = 0
}
