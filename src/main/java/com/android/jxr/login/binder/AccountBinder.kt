/*
 * Binds one DoctorUserBean row of a list: it loads the avatar and wires two separate tap targets.
 * Tapping removeView hands the layout position and the item to the ActionListener. Tapping
 * parentView first resets professionalView to the account-login text in dark grey, then reports
 * only the position to the ItemClickListener.
 */
package com.android.jxr.login.binder

import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.databinding.BinderAccountBinding
import com.bean.DoctorUserBean
import com.common.base.BaseItemViewBinder
import app.listener.ActionListener
import app.listener.ItemClickListener
import app.image.ImageLoader

/**
 * 账号绑定器
 */
class AccountBinder(
    private val lis: ActionListener,
    private val onClickListener: ItemClickListener
) : BaseItemViewBinder<DoctorUserBean, BinderAccountBinding>() {

    override fun getVariableId(): Int = 6

    override fun getLayoutId(): Int = R.layout.binder_account

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: DoctorUserBean,
        mBind: BinderAccountBinding
    ) {
        ClickBinder.bind(mBind.removeView) {
            lis.onItemClick(layoutPosition, item)
        }

        // The label is changed before the callback runs, so the listener is reached with the row
        // already showing the login text.
        ClickBinder.bind(mBind.parentView) {
            mBind.professionalView.setText(R.string.account_login)
            mBind.professionalView.setTextColorRes(R.color.c_333333)
            onClickListener.onItemClick(layoutPosition)
        }

        // The female default doctor icon is the holder image for avatarUrl.
        ImageLoader.loadUrlWithHolderRes(
            mBind.userHead,
            item.avatarUrl,
            R.mipmap.default_doctor_icon_female
        )
    }

}
