/*
 * Shows a single next button that navigates to the first entry of the view model's
 * tripFlowDownFormVos list. It passes the same extra true flag that the confirm button in
 * JourneyFragmentE uses.
 */
package com.android.jxr.journey.ui

import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyFBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import click.bindClick

class JourneyFragmentF : BaseJourneyFragment<FragmentJourneyFBinding, JourneyVM>() {
    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_f
    }

    override fun initView() {
        setupBinding()
        binding.nextButton.bindClick {
            // firstOrNull leaves the click without effect when the list is empty or any link in
            // the chain is null.
            viewModel?.journeyPoint?.tripFlowDownFormVos?.firstOrNull()?.let {
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    it.x,
                    it.y,
                    true
                )
            }
        }
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun getPageId(): Int {
        return 17
    }
}
