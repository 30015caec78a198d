/*
 * Renders one contact row per DoctorUserBean: clicks on the row's root view report the item and
 * its position to the listener, and the avatar loads from the bean's URL with a default icon.
 */
package com.android.jxr.contacts.binder

import app.image.ImageLoader
import com.android.jxr.R
import com.android.jxr.databinding.BinderContactBinding
import com.bean.DoctorUserBean
import com.common.base.BaseItemViewBinder
import click.bindClick
import app.listener.ActionListener

class ContactBinder(private val listener: ActionListener) :
    BaseItemViewBinder<DoctorUserBean, BinderContactBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.binder_contact
    }

    override fun getVariableId(): Int {
        return 6
    }

    override fun onBindItem(adapterPosition: Int, position: Int, bean: DoctorUserBean, mBind: BinderContactBinding) {
        mBind.getRoot().bindClick {
            // Reports position rather than adapterPosition to the listener.
            listener.onItemClick(position, bean)
        }
        ImageLoader.loadUrlWithHolder(mBind.userHeadView, bean.avatarUrl, R.mipmap.default_doctor_icon_female)
    }
}
