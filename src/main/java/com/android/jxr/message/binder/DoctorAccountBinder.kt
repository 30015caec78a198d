/*
 * Binds one linked doctor account row: an avatar, an unread badge or online dot, a highlighted
 * name, and a banner explaining why switching is blocked. The first row is judged only by
 * allowChangeAccount, and later rows by status and then applyStatus. Taps are ignored, raise a
 * confirm dialog, or hand the account to the listener to switch to, depending on those same
 * fields.
 */
package com.android.jxr.message.binder

import android.graphics.Color
import android.view.View
import com.android.jxr.R
import com.android.jxr.databinding.BinderAccountDoctorBinding
import com.bean.AccountDoctorBean
import com.common.base.BaseItemViewBinder
import dialog.DialogHelper
import click.bindClick
import listener.AccountActionListener
import app.image.ImageLoader
import app.image.StyledText
import app.image.ViewUtils

class DoctorAccountBinder(private val lis: AccountActionListener) : BaseItemViewBinder<AccountDoctorBean, BinderAccountDoctorBinding>() {
    override fun onBindItem(position: Int, layoutPosition: Int, bean: AccountDoctorBean, mBind: BinderAccountDoctorBinding) {

        ImageLoader.loadUrlWithDefaultHolder(mBind.userIcon, bean.avatarUrl)
        val messageCount = bean.messageCount
        ViewUtils.setVisible(mBind.onReadView, messageCount > 0)
        // The badge caps at 99, so 150 unread shows "99".
        if (messageCount > 0) {
            mBind.onReadView.setText((if (messageCount > 99) 99 else messageCount).toString())
        } else {
            // The online dot is only updated when there is no unread count; otherwise its
            // visibility is left as it was.
            ViewUtils.setVisible(mBind.onLineView, bean.onLine == 1)
        }
        ViewUtils.setVisible(mBind.wiredView, bean.hasMainAccount == 0)

        // The end argument is the length of name, or 1 when name is null.
        StyledText.highlightWords(mBind.userName, bean.name(), Color.WHITE, 0, bean.name?.length ?: 1, R.color.black, 1)
        if (position == 0) {
            if (bean.allowChangeAccount == 1) {
                mBind.switchView.setVisibility(View.VISIBLE)
                mBind.switchView.setText("你被禁止切换关联账号")
            } else {
                mBind.switchView.setVisibility(View.GONE)
            }
        } else {
            // Status 24 takes precedence over applyStatus 7 for the banner text.
            if (bean.status == 24) {
                mBind.switchView.setVisibility(View.VISIBLE)
                mBind.switchView.setText("你切换的账号禁止登录切换失败")
            } else {
                if (bean.applyStatus == 7) {
                    mBind.switchView.setVisibility(View.VISIBLE)
                    mBind.switchView.setText("已被取消关联无法登录")
                } else {
                    mBind.switchView.setVisibility(View.GONE)
                }
            }
        }

        mBind.root.bindClick {
            // This guard ignores position, so a later row with allowChangeAccount 1 also ignores
            // taps even though it shows no banner for it.
            if (bean.allowChangeAccount == 1 || bean.status == 24) {
                return@bindClick
            }
            if (bean.applyStatus == 7) {
                // Only confirming calls onApplyDoctor with this row's position and bean;
                // cancelling does nothing.
                DialogHelper.getInstance().showConfirm(context, "", "已被取消关联无法登录", "确定", "重新申请关联", object : DialogHelper.Listener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        lis.onApplyDoctor(position, bean)
                    }
                })
            } else {
                lis.onSwitchAccount(position, bean)
            }
        }
    }

    override fun getLayoutId() = R.layout.binder_account_doctor
    override fun getVariableId() = 0
}
