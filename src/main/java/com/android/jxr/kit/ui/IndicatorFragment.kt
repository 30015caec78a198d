/*
 * Shows the health guides from GuideCache as equal-width tabs over a list. initView copies the
 * cached guides, creates one tab per guide and selects the first. selectGuide marks that tab and
 * replaces the list with the guide's content entries, which IndicatorBinder renders.
 */
package com.android.jxr.kit.ui

import android.widget.LinearLayout
import androidx.recyclerview.widget.CommonLayoutManager
import app.daldanex.GuideCache
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.databinding.FragmentIndicatorBinding
import com.android.jxr.kit.binder.IndicatorBinder
import com.android.jxr.kit.widgets.TabView
import com.bean.GuideBean
import com.bean.HealthGuideBean

/**
 * 检查指引：每个指引一个标签，列出该指引的图文内容（指引来自 GuideCache）
 */
class IndicatorFragment : BaseCommonFragment<FragmentIndicatorBinding, BaseViewModel>() {

    private val tabViews = ArrayList<TabView>()
    private var guides: List<HealthGuideBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_indicator

    override fun createViewModel(): BaseViewModel? = null

    override fun getTitleRes(): Int = R.string.health_indicator

    override fun initView() {
        setupTitleBar()
        // toList takes a copy, so the tab indexes stay tied to this list.
        guides = GuideCache.instance.guides?.toList() ?: emptyList()
        binding.indicatorRv.setPullRefreshEnabled(false)
        binding.indicatorRv.setLoadingMoreEnabled(false)
        binding.indicatorRv.registerItemBinder(GuideBean::class.java, IndicatorBinder())
        binding.indicatorRv.setLayoutManager(CommonLayoutManager(context))
        binding.placeView.orientation = LinearLayout.HORIZONTAL
        guides.forEachIndexed { index, guide ->
            val tab = TabView(context)
            tab.setText(guide.guideName)
            tab.setOnClickListener { selectGuide(index) }
            tabViews.add(tab)
            binding.placeView.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Runs even with no guides; the list then stays empty and the no-data message shows.
        selectGuide(0)
    }

    private fun selectGuide(index: Int) {
        tabViews.forEachIndexed { i, tab ->
            tab.setTabSelected(i == index)
            tab.setLineVisible(i == index)
        }
        val list = binding.indicatorRv.list
        list.clear()
        // An out-of-range index or a guide without content leaves the list empty.
        guides.getOrNull(index)?.healthExaminationProjectGuideContentListVos?.let { list.addAll(it) }
        binding.indicatorRv.notifyDataChanged()
        binding.indicatorRv.setEmptyMessage(getStringRes(R.string.no_data), list.isEmpty())
    }
}
