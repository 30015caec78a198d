/*
 * Reuses LoginFragment's screen as an account-linking form backed by AccountVM, with this fragment
 * as its navigator.
 */
package com.android.jxr.login.ui

import android.view.View
import android.widget.CompoundButton
import com.android.jxr.login.vm.AccountVM
import app.image.ViewUtils

/**
 *  账号关联界面
 */
class BindAccountFragment : LoginFragment() {

    private fun onCheckedChanged(
        button: CompoundButton,
        z: Boolean
    ) {
        // Mirrors the agreement toggle into viewModel.agreementRead.
        viewModel.agreementRead = z
    }

    /**
     * Hides the keyboard, then closes the screen.
     */
    private fun onBindClick(view: View) {
        ViewUtils.hideKeyboard(activity)
        close()
    }

    override fun createViewModel(): AccountVM {
        return AccountVM(context, this)
    }

    override fun initView() {
        // Uses login type 0, matching applyLoginMode(0) below.
        loginType = 0
        binding.toggleButton.setOnCheckedChangeListener { button, z ->
            onCheckedChanged(
                button,
                z
            )
        }

        binding.closeIcon.setOnClickListener {
            view -> onBindClick(
            view
        )
        }
        // This fragment acts as the input's text watcher.
        binding.editText.addTextChangedListener(this)

        ViewUtils.setVisible(binding.closeIcon, true)

        // Clears firstStep and showModeSwitch before applying mode 0.
        viewModel.firstStep.set(false)
        viewModel.showModeSwitch.set(false)

        applyLoginMode(0)
        showKeyboard(binding.editText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
