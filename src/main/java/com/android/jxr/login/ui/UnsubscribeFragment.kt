package com.android.jxr.login.ui

import android.view.KeyEvent
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentUnsubscribeBinding
import com.android.jxr.login.vm.UnsubscribeVM
import ext.clickThrottle
import manager.ConfirmDialog
import manager.PlayerManager

class UnsubscribeFragment: BaseCommonFragment<FragmentUnsubscribeBinding, UnsubscribeVM>(), UnsubscribeVM.Navigator {
    override fun createViewModel(): UnsubscribeVM {
        return UnsubscribeVM(context,this)
    }

    override fun initView() {
        getTitleBar().setTitleText(R.string.unsubscribe)
        // Swap the character in the description text for this app variant
        if (PlayerManager.instance.isDoctorApp()){
            mBinding.descriptionText.text =
                mBinding.descriptionText.text.toString().replace("喜", "医")
        }
        mBinding.revocationBtn.clickThrottle{
            ConfirmDialog.instance.showDialog(context,
                getStringRes(R.string.unsubscribe_revocation),
                getStringRes(R.string.unsubscribe_revocation_description),
                getStringRes(R.string.cancel),
                getStringRes(R.string.revocation_confirm),
                object:ConfirmDialog.ConfirmListener{
                    override fun onConfirm() {
                        viewModel.confirmRevocation()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    // Consume all key events, including back
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_unsubscribe
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun finishPage() {
        finishFragment()
    }


}
