/*
 * Renders one linked-account row and turns its status button into either a cancel-link
 * confirmation or a remark dialog. applyStatus drives the layout: 0 or 1 shows stateView as a
 * button, and any other value shows hintView instead. Results go back through the single
 * ActionListener together with applyId. A confirmed cancel sends -2, and the remark dialog sends
 * its own value.
 */
package com.android.jxr.login.binder

import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.databinding.BinderRelevanceAccountBinding
import com.bean.RelevanceAccountBean
import com.common.base.BaseItemViewBinder
import dialog.RemarkDialog
import dialog.DialogHelper
import app.listener.ActionListener
import app.image.ImageLoader
import app.image.StyledText
import app.image.ViewUtils

/**
 * 关联账号绑定器
 */
class RelevanceAccountBinder(
    private val lis: ActionListener
) : BaseItemViewBinder<RelevanceAccountBean, BinderRelevanceAccountBinding>() {

    override fun getViewType(): Int = 0

    override fun getLayoutId(): Int = R.layout.binder_relevance_account

    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: RelevanceAccountBean,
        mBind: BinderRelevanceAccountBinding
    ) {
        ImageLoader.loadDoctor(
            mBind.userIcon,
            item.avatarUrl,
            item.sex
        )

        StyledText.highlightWords(
            mBind.nameView,
            item.name(),
            16,
            0,
            item.nickName?.length ?: 1,
            R.color.c_333333,
            1
        )

        // The local status is read once at bind time for the visibility and styling below. The
        // click handler reads item.applyStatus again when tapped.
        val status = item.applyStatus
        ClickBinder.bind(mBind.stateView) {
            // Status 7 ignores the tap entirely.
            if (item.applyStatus == 7) return@bind

            // Status 1 asks for confirmation first. Only onConfirm reports -2 with applyId, and
            // choosing cancel reports nothing.
            if (item.applyStatus == 1) {
                DialogHelper.getInstance().showConfirm(
                    context,
                    "是否取消关联\n取消后需要重新申请",
                    object : DialogHelper.Listener {
                        override fun onConfirm() {
                            lis.onItemClick(-2, item.applyId)
                        }

                        override fun onCancel() {
                        }
                    }
                )
            } else {
                // Any other status opens RemarkDialog with the applicant's avatar, nickname and
                // sex. The value it returns is forwarded as the first listener argument alongside
                // applyId.
                RemarkDialog.show(
                    context,
                    item.avatarUrl,
                    item.nickName,
                    item.sex
                ) {
                    lis.onItemClick(it, item.applyId)
                }
            }
        }

        ViewUtils.setVisible(
            mBind.hintView,
            status != 0 && status != 1
        )

        ViewUtils.setVisible(mBind.stateView, status == 0 || status == 1)
        // Status 1 gets c_ec2c64 text on the hollow shape, and status 0 gets white text on the
        // filled shape.
        if (status == 1) {
            mBind.stateView.run {
                setTextColorRes(R.color.c_ec2c64)
                setBackgroundResource(R.drawable.shape_relevance_hollow)
            }
        } else {
            mBind.stateView.run {
                setTextColorRes(R.color.white)
                setBackgroundResource(R.drawable.shape_relevance)
            }
        }
        // Both views receive the same text, so whichever view is visible shows the state label.
        mBind.stateView.text = item.stateText()
        mBind.hintView.text = item.stateText()
    }

}
