/*
 * Shows the medication courses held in GuideCache as a row of equal-width tabs above a list.
 * initView builds one TabView per course and selects the first. selectCourse highlights the chosen
 * tab and swaps the list's items for that course's content entries, which CourseBinder renders.
 */
package com.android.jxr.kit.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.CommonLayoutManager
import app.daldanex.GuideCache
import app.navigation.Navigator
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.databinding.FragmentIndicatorBinding
import com.android.jxr.kit.binder.CourseBinder
import com.android.jxr.kit.widgets.TabView
import com.bean.HealthContentVos
import com.bean.MedUseDrugCourseVos

/**
 * 用药课程：每门课程一个标签，列出课程的文字内容（课程来自 GuideCache）
 */
class CourseFragment : BaseCommonFragment<FragmentIndicatorBinding, BaseViewModel>() {

    private val tabViews = ArrayList<TabView>()
    /**
     * Read once in initView, so later changes in GuideCache do not reach this screen.
     */
    private var courses: List<MedUseDrugCourseVos> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_indicator

    override fun createViewModel(): BaseViewModel? = null

    override fun getTitleRes(): Int = R.string.pharmacy_course

    override fun initView() {
        setupTitleBar()
        courses = GuideCache.instance.courses ?: emptyList()
        binding.indicatorRv.setPullRefreshEnabled(false)
        binding.indicatorRv.setLoadingMoreEnabled(false)
        binding.indicatorRv.registerItemBinder(HealthContentVos::class.java, CourseBinder())
        binding.indicatorRv.setLayoutManager(CommonLayoutManager(context))
        binding.placeView.orientation = LinearLayout.HORIZONTAL
        courses.forEachIndexed { index, course ->
            val tab = TabView(context)
            tab.setText(course.courseName)
            tab.setOnClickListener { selectCourse(index) }
            tabViews.add(tab)
            // Width 0 with weight 1 splits the row evenly, so three courses get a third each.
            binding.placeView.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Runs even with no courses: getOrNull then yields null, the list stays empty and the
        // no-data message shows.
        selectCourse(0)
    }

    private fun selectCourse(index: Int) {
        tabViews.forEachIndexed { i, tab ->
            tab.setTabSelected(i == index)
            tab.setLineVisible(i == index)
        }
        val list = binding.indicatorRv.list
        // Every tab shares this one list, so it is cleared before the new course's items are
        // added.
        list.clear()
        courses.getOrNull(index)?.healthExaminationProjectGuideContentListVos?.let { list.addAll(it) }
        binding.indicatorRv.notifyDataChanged()
        binding.indicatorRv.setEmptyMessage(getStringRes(R.string.no_data), list.isEmpty())
    }

    companion object {
        fun launch(context: Context?) {
            Navigator.navigate(context, CourseFragment::class.java)
        }
    }
}
