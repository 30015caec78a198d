/*
 * Binds one UserTagBean row into the binder_tag_user layout by showing its name and a delete view.
 * A click on the delete view passes the row index and bean to the current ActionListener. The
 * delete view is visible only while AppConfig's selectAll flag is on and the bean's tagType is not
 * 0, so rows with tagType 0 never offer deletion here.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderTagUserBinding
import com.bean.UserTagBean
import com.common.base.BaseItemViewBinder
import app.tag.AppConfig
import click.bindClick
import app.listener.ActionListener
import app.image.Logger
import app.image.ViewUtils

class TagUserBinder(private var listener: ActionListener? = null) : BaseItemViewBinder<UserTagBean, BinderTagUserBinding>() {

    fun getListener(): ActionListener? {
        return listener
    }

    fun setLis(listener: ActionListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_tag_user
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onBindItem(
        adapterPosition: Int,
        index: Int,
        bean: UserTagBean,
        mBind: BinderTagUserBinding
    ) {
        Logger.infoWithTag("TagUserBinder", "TagUserBinder tag: "+bean.tagType)
        mBind.tagText.text = bean.name
        mBind.deleteView.bindClick {
            // The listener is read when the click happens, so a listener set through setLis after
            // binding still receives the click.
            getListener()?.onItemClick(index, bean)
        }
        ViewUtils.setVisible(mBind.deleteView, AppConfig.instance.selectAll && bean.tagType != 0)
    }
}
