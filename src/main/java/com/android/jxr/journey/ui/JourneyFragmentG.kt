/*
 * Fills the page's container with one PossibleView for each entry in the shared data's possible
 * list. It reports itself to the base class as journey page 18.
 */
package com.android.jxr.journey.ui

import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyGBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import com.android.jxr.journey.widget.PossibleView

class JourneyFragmentG : BaseJourneyFragment<FragmentJourneyGBinding, JourneyVM>() {
    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_g
    }

    override fun initView() {
        setupBinding()
        // If data or its possible list is null, no views are added. Views are added in list order,
        // one per entry, including duplicates.
        data?.possible?.forEach {
            val possibleView = PossibleView(context)
            // Each view is attached to the container before setData gives it its entry.
            binding.containerView.addView(possibleView)
            possibleView.setData(it)
        }
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun getPageId(): Int {
        return 18
    }
}
