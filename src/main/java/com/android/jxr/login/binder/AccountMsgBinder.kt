/*
 * Binds one AccountMsgBean row: it shows the avatar with the female default doctor icon as the
 * holder image, and makes the whole root view clickable. A tap resets professionalView to the
 * account-login text in dark grey and then reports the layout position to the ItemClickListener.
 * Unlike the account row above, this row has no separate remove target.
 */
package com.android.jxr.login.binder

import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.databinding.BinderAccountMsgBinding
import com.bean.AccountMsgBean
import com.common.base.BaseItemViewBinder
import app.listener.ItemClickListener
import app.image.ImageLoader

/**
 * 账号信息绑定器
 */
class AccountMsgBinder(
    private val onClickListener: ItemClickListener
) : BaseItemViewBinder<AccountMsgBean, BinderAccountMsgBinding>() {

    override fun getVariableId(): Int = 2

    override fun getLayoutId(): Int = R.layout.binder_account_msg

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: AccountMsgBean,
        mBind: BinderAccountMsgBinding
    ) {
        ImageLoader.loadUrlWithHolderRes(
            mBind.userHead,
            item.avatarUrl,
            R.mipmap.default_doctor_icon_female
        )

        ClickBinder.bind(mBind.root) {
            mBind.professionalView.setText(R.string.account_login)
            mBind.professionalView.setTextColorRes(R.color.c_333333)
            onClickListener.onItemClick(layoutPosition)
        }
    }

}
