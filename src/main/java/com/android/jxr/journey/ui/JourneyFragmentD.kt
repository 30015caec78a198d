/*
 * Shows one step of the journey flow with the progress bar at 60 and five choice buttons. Each
 * button reads a fixed position from the view model's tripFlowDownFormVos list and passes that
 * entry's x and y to AppStore to navigate to the next page.
 */
package com.android.jxr.journey.ui

import android.graphics.Paint
import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyDBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import click.bindClick

class JourneyFragmentD : BaseJourneyFragment<FragmentJourneyDBinding, JourneyVM>() {
    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_d
    }

    override fun initView() {
        setupBinding()
        // These two text-style buttons are drawn underlined, unlike the three case buttons.
        binding.noBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.otherBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        val progressBar = binding.progressBar
        progressBar.setProgress(60)
        // The buttons map to indices 0 to 4 in order: caseBtn1 to caseBtn3, then noBtn and
        // otherBtn. getOrNull makes a click do nothing when the view model, journey point or list
        // is null, or when the list is too short. For example, with three entries, noBtn and
        // otherBtn do nothing.
        binding.caseBtn1.bindClick {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(0)?.let {
                AppStore.getInstance().navigateTo(context, viewModel, it.x, it.y)
            }
        }
        binding.caseBtn2.bindClick {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(1)?.let {
                AppStore.getInstance().navigateTo(context, viewModel, it.x, it.y)
            }
        }
        binding.caseBtn3.bindClick {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(2)?.let {
                AppStore.getInstance().navigateTo(context, viewModel, it.x, it.y)
            }
        }
        binding.noBtn.bindClick {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(3)?.let {
                AppStore.getInstance().navigateTo(context, viewModel, it.x, it.y)
            }
        }
        binding.otherBtn.bindClick {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(4)?.let {
                AppStore.getInstance().navigateTo(context, viewModel, it.x, it.y)
            }
        }
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    /**
     * The sibling pages in this package return 16 and 17.
     */
    override fun getPageId(): Int {
        return 15
    }
}
