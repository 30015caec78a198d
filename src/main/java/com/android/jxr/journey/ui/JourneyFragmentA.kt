/*
 * Shows journey page 11, where the start button moves the flow on through the first entry of the
 * view model's tripFlowDownFormVos and passes that entry's x and y to AppStore.navigateTo. The
 * back icon closes the page, the title bar is hidden, and the hardware back key is swallowed.
 */
package com.android.jxr.journey.ui

import android.view.KeyEvent
import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyABinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import click.ClickBinder

class JourneyFragmentA : BaseJourneyFragment<FragmentJourneyABinding, JourneyVM>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_a
    }

    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getPageId(): Int {
        return 11
    }

    override fun initView() {
        ClickBinder.bind(binding.backIcon) { this.close() }
        ClickBinder.bind(binding.startButton) {
            // If the list is null or empty, getOrNull(0) yields null and the click is ignored.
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

    override fun isTitleBarShown(): Boolean {
        return false
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the back key as handled, so super never sees it; every other key
        // falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
