/*
 * Shows the unsubscribe page, where the revocation button opens a confirmation dialog and
 * confirming calls confirmRevocation on the view model. The fragment is also the view model's
 * Navigator, and the view model closes the page through finishPage. All key presses are blocked,
 * so that call is the page's only exit shown here.
 */
package com.android.jxr.login.ui

import android.view.KeyEvent
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentUnsubscribeBinding
import com.android.jxr.login.vm.UnsubscribeVM
import click.bindClick
import dialog.DialogHelper
import app.account.UserSession

class UnsubscribeFragment: BaseCommonFragment<FragmentUnsubscribeBinding, UnsubscribeVM>(), UnsubscribeVM.Navigator {
    override fun createViewModel(): UnsubscribeVM {
        // Passes itself as the Navigator, which is how the view model later reaches finishPage.
        return UnsubscribeVM(context,this)
    }

    override fun initView() {
        getTitleBar().setTitleText(R.string.unsubscribe)
        // Swap the character in the description text for this app variant
        if (UserSession.instance.isDoctor()){
            binding.descriptionText.text =
                binding.descriptionText.text.toString().replace("喜", "医")
        }
        binding.revocationBtn.bindClick{
            DialogHelper.getInstance().showConfirm(context,
                getStringRes(R.string.unsubscribe_revocation),
                getStringRes(R.string.unsubscribe_revocation_description),
                getStringRes(R.string.cancel),
                getStringRes(R.string.revocation_confirm),
                object:DialogHelper.Listener{
                    override fun onConfirm() {
                        viewModel.confirmRevocation()
                    }

                    // Cancelling leaves the page unchanged and does not call the view model.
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_unsubscribe
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun finishPage() {
        // Closes the page by calling close(), which is needed because onKeyDown blocks the back
        // key.
        close()
    }


}
