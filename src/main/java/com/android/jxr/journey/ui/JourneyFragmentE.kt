/*
 * Shows the step at progress 80, with a timeline built from the items of the first custom entry in
 * the journey data. Tapping a timeline item marks the confirm button as selected. Confirm reads
 * the coordinate held by AppStore: it shows the journey title as a toast when none is stored.
 * Otherwise it copies the coordinate into AppStore's location, requests the trip coordinate, and
 * navigates with the extra true flag.
 */
package com.android.jxr.journey.ui

import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyEBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import com.android.jxr.journey.widget.TimeLineView
import click.bindClick

class JourneyFragmentE : BaseJourneyFragment<FragmentJourneyEBinding, JourneyVM>(),
    TimeLineView.OnItemClickListener {
    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_e
    }

    override fun initView() {
        setupBinding()
        val progressBar = binding.progressBar
        progressBar.setProgress(80)
        val timeLineView = binding.timeLineView
        // The journey data is read once, when the view is set up. If it or its custom list is null
        // or empty, bindItems receives null.
        val datBean = viewModel?.journeyData?.get()
        timeLineView?.bindItems(datBean?.custom?.getOrNull(0)?.items, this)
        binding.confirmButton.bindClick {
            val info = AppStore.getInstance().coordinate
            if (info == null) {
                viewModel?.journeyData?.get()?.title?.let { showToast(it) }
            } else {
                // The stored coordinate is copied into location before the request and the
                // navigation, so both run after location holds the confirmed values.
                AppStore.getInstance().location.apply {
                    coordinateX = info.coordinateX
                    coordinateY = info.coordinateY
                }
                viewModel.requestTripCoordinate(info.coordinateX, info.coordinateY)
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    info.coordinateX,
                    info.coordinateY,
                    true
                )
            }
        }
    }

    /**
     * The button only ever moves to selected here and is not cleared, so repeated item clicks
     * change nothing.
     */
    override fun onItemClick() {
        if (!binding.confirmButton.isSelected) {
            binding.confirmButton.isSelected = true
        }
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun getPageId(): Int {
        return 16
    }
}
