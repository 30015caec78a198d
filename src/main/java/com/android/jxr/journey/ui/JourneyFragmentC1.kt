/*
 * Shows journey page 13, where the user types a value before moving on. The fragment is its own
 * TextWatcher: each edit copies the text into viewModel.controlKey and updates the next button's
 * selected state. The next button navigates through the first tripFlowDownFormVos entry only once
 * controlKey is non-empty.
 */
package com.android.jxr.journey.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyC1Binding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import app.image.ViewUtils
import click.ClickBinder

class JourneyFragmentC1 : BaseJourneyFragment<FragmentJourneyC1Binding, JourneyVM>(),
    TextWatcher {

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_c1
    }

    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getPageId(): Int {
        return 13
    }

    override fun initView() {
        setupBinding()
        // showKeyboard runs 500 ms after initView posts it, not during initView itself.
        postDelayedRunnable({
               showKeyboard(binding.editText)
            }, 500L)
        //输入框监听
        binding.editText.addTextChangedListener(this)

        //按钮
        ClickBinder.bind(binding.nextBtn) {
            // TextUtils.isEmpty treats both null and "" as empty, so a cleared field also shows
            // the toast and stops here.
            if (TextUtils.isEmpty(viewModel.controlKey)) {
                showToastRes(R.string.joy_input_count)
                return@bind
            }
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(0)?.let { formVo ->
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    formVo.x,
                    formVo.y
                )
            }
        }
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Only this callback of the three does work; the before and after hooks are left empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.controlKey = s?.toString()
        // A null sequence counts as empty, so the button is selected only while some text is
        // present.
        binding.nextBtn.isSelected = s?.isNotEmpty() == true
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onPause() {
        // Hiding the keyboard on every pause keeps it from staying open once this page is no
        // longer in front.
        super.onPause()
        ViewUtils.hideKeyboard(activity)
    }
}
