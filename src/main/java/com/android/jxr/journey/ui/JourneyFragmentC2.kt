/*
 * Shows journey page 14, which asks for a date. Tapping the date text builds a year-month-day
 * TimePickerView on first use and then shows it. Confirming the picker stores the date in
 * viewModel.controlValue and unlocks the next button, which navigates with entry 1 of
 * tripFlowDownFormVos. The underlined no button goes straight to entry 0.
 */
package com.android.jxr.journey.ui

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import store.AppStore
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyC2Binding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import click.ClickBinder

class JourneyFragmentC2 : BaseJourneyFragment<FragmentJourneyC2Binding, JourneyVM>() {

    /**
     * Built once by showDatePicker, so later taps reuse the same picker.
     */
    private var pickerView: TimePickerView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_c2
    }

    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getPageId(): Int {
        return 14
    }

    override fun initView() {
        setupBinding()
        //文字下划线
        binding.noBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.progressBar.animateProgress(40)

        ClickBinder.bind(binding.noBtn) {
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(0)?.let { formVo ->
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    formVo.x,
                    formVo.y
                )
            }
        }

        ClickBinder.bind(binding.nextBtn) {
            // On this page controlValue is set only by the picker callback, so a date must be
            // confirmed first.
            if (TextUtils.isEmpty(viewModel.controlValue)) {
                showToastRes(R.string.joy_input_date)
                return@bind
            }
            viewModel?.journeyPoint?.tripFlowDownFormVos?.getOrNull(1)?.let { formVo ->
                AppStore.getInstance().navigateTo(
                    context,
                    viewModel,
                    formVo.x,
                    formVo.y
                )
            }
        }
        ClickBinder.bind(binding.dateText) {
            // showDatePicker returns early once the picker exists, so only the first tap builds
            // it, but every tap shows it.
            showDatePicker()
            pickerView?.show()
        }
    }


    override fun isJourneyPage(): Boolean {
        return true
    }


    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {
        if (pickerView != null) return
        val selectedDate = Calendar.getInstance()
        // selectable range: five years before and after now
        val startDate = Calendar.getInstance()
        // Because the first factor is 1000L, the product is a Long: 157,680,000,000 ms, which is
        // five 365-day years and beyond Int's range; leap days are not counted.
        startDate.time = Date(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365 * 5)
        val endDate = Calendar.getInstance()
        endDate.time = Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 365 * 5)
        pickerView = TimePickerBuilder(context) { date, v ->
            viewModel.controlValue = SimpleDateFormat("yyyy-MM-dd").format(date)
            val controlValueShow = SimpleDateFormat("yyyy年MM月dd日").format(date)
            binding.dateText.text = controlValueShow
            binding.nextBtn.isSelected = true
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) {
                val tvSubmit = it.findViewById<View>(R.id.tv_finish)
                val ivCancel = it.findViewById<View>(R.id.iv_cancel)

                // The custom layout replaces the default buttons, so the confirm view must call
                // returnData to hand the selection to the builder's callback before dismissing.
                ClickBinder.bind(tvSubmit) {
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
                ClickBinder.bind(ivCancel) {
                    // Cancel only dismisses the picker and leaves controlValue and the date text
                    // unchanged.
                    pickerView?.dismiss()
                }
            }.setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(R.color.c_eeeeee)).build()
    }
}
