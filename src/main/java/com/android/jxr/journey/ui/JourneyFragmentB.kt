/*
 * Shows journey page 12, a choice page where each of three clickable views maps to one entry of
 * tripFlowDownFormVos, whose x and y go to AppStore.navigateTo. The yes button takes index 0, the
 * no button index 1 and the content text index 2.
 */
package com.android.jxr.journey.ui

import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyBBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import click.ClickBinder

class JourneyFragmentB : BaseJourneyFragment<FragmentJourneyBBinding, JourneyVM>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_b
    }

    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getPageId(): Int {
        return 12
    }

    override fun initView() {
        setupBinding()
        // The bar animates to 20 here, compared with 40 on page C2.
        binding.progressBar.animateProgress(20)
        ClickBinder.bind(binding.yesButton) {
            // An index missing from the list makes getOrNull return null, so that view's click
            // does nothing instead of throwing.
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(0)?.let { formVo ->
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    formVo.x,
                    formVo.y
                )
            }
        }
        ClickBinder.bind(binding.noButton) {
            // Same lookup as the yes button, but with the second entry.
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(1)?.let { formVo ->
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    formVo.x,
                    formVo.y
                )
            }
        }
        ClickBinder.bind(binding.contentText) {
            // The content text is clickable too and uses the third entry.
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(2)?.let { formVo ->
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
}
