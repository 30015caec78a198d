/*
 * Shows the user's operation history as a paged list filtered by three tabs, and can show a splash
 * overlay when the enter-today data reports a first visit. loadData asks KitVM for the enter-today
 * state while splashPending holds, and for the history page of currentTab. The view model answers
 * through the KitNavigator callbacks, mainly showEnterToday and showOperateHistory. Tab clicks set
 * currentTab and restyle the tabs before reloading, refresh and load-more first store the page
 * number under the current tab, and tapping a row opens pharmacy or medical details.
 */
package com.android.jxr.kit.ui

import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.CommonLayoutManager
import com.obrora.calendar.CalendarDayInfo
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentKitBinding
import com.android.jxr.kit.binder.KitHomeBinder
import com.android.jxr.kit.vm.KitVM
import com.android.jxr.kit.widgets.DoctorSplashView
import com.bean.EnterTodayBean
import com.bean.ExaminationProjectTypeListVos
import com.bean.OperateHistoryRecord
import com.bean.PharmacyBean
import com.common.RefreshRecyclerView
import com.common.SpaceItemDecoration
import com.obrora.CompatTextView
import app.listener.ActionListener
import app.util.ClickDebouncer
import popup.MessageMenuPopup
import app.account.UserSession
import app.image.DateUtils
import app.image.ViewUtils

class KitFragment : BaseCommonFragment<FragmentKitBinding, KitVM>(), ActionListener, KitVM.KitNavigator {
    /**
     * One page counter per tab value: getCurrentPage and setCurrentPage map currentTab -1 to
     * pharmacyPage, 1 to medicalPage and any other value to otherPage.
     */
    private var pharmacyPage = 1
    private var medicalPage = 1
    private var otherPage = 1
    private var currentTab = -1 // -1: all, 0: pharmacy, 1: medical
    /**
     * Assigned only in showEnterToday, so removeSplashView must not run before a splash has been
     * created.
     */
    private lateinit var splashView: DoctorSplashView
    /**
     * Stays true until a splash is shown, so every loadData before then asks for the enter-today
     * state again.
     */
    private var splashPending = true
    private lateinit var tabs: Array<CompatTextView>
    private lateinit var tabViews: Array<View>

    override fun onItemClick(position: Int, any: Any?) {
        if (any is OperateHistoryRecord) {
            val item = any
            // createTime is scaled by 1000 before formatting, e.g. 1700 becomes 1700000, and the
            // date string is only passed on to the medical details screen.
            val date = DateUtils.formatDate(item.createTime * 1000)

            // actionType 0 opens pharmacy details by user and record id, while any other value
            // opens medical details with title, date, refId and the unscaled createTime.
            if (item.actionType == 0) {
                PharmacyDetailsFragment.startWithIds(context, item.userId, item.id)
            } else {
                MedicalDetailsFragment.Companion.start(
                    context,
                    0,
                    item.title,
                    item.userId,
                    date,
                    refId = item.refId,
                    createTime = item.createTime
                )
            }
        }
    }

    override fun createViewModel(): KitVM {
        return KitVM(context, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kit
    }

    override fun getVariableId(): Int {
        return 9
    }

    override fun showCalendar(calendar: Map<String, CalendarDayInfo>) {}

    override fun onWhetherUpdated() {}

    override fun showPharmacies(list: List<PharmacyBean>?) {}

    override fun showMedical(list: List<ExaminationProjectTypeListVos>?) {}

    override fun showEnterToday(bean: EnterTodayBean) {
        if (bean.firstInPage != 1) return // 今天已进入过：不显示闪屏
        // Both layout sizes of -1 are MATCH_PARENT, so the overlay covers the whole parentView.
        splashView = DoctorSplashView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -1)
            binding.parentView.addView(this, layoutParams)
        }
        if (bean.firstInPage == 1) {
            // Clearing the flag keeps later loadData calls from requesting the enter-today state.
            splashPending = false
            splashView.startFadeAnimation()
            // After 3000 ms the companion helper takes the overlay out of parentView.
            postDelayedRunnable({ removeSplashView(this) }, 3000L)
        }
    }

    override fun showOperateHistory(data: List<OperateHistoryRecord>?, page: Int) {

        // Page 1 replaces the list and later pages append, while null or empty data still triggers
        // a notify so the empty state is refreshed.
        if (page == 1) {
            binding.kitRv.list.clear()
        }
        if (!data.isNullOrEmpty()) {
            binding.kitRv.list.addAll(data)
        }
        binding.kitRv.notifyDataChanged()
        // The message follows currentTab, and any value other than -1 or 0 falls back to the
        // medical text, which is only shown when the merged list is empty.
        val emptyMessage = getStringRes(when (currentTab) {
            -1 -> R.string.empty_today_pharmacy_medical
            0 -> R.string.empty_today_pharmacy
            1 -> R.string.empty_today_medical
            else -> R.string.empty_today_medical
        })
        binding.kitRv.setEmptyMessage(emptyMessage, binding.kitRv.list.isNullOrEmpty())
    }

    override fun initView() {
        getTitleBar().setLogoIcon(
            UserSession.instance.doctorUser?.hospitalIconUrl
        )
        getTitleBar().rightIconView.contentDescription = getString(R.string.add)
        getTitleBar().setRightIcon(
            R.mipmap.add_icon
        ) { view1: View ->
            this.onAddClick(view1)
        }
        // tabs and tabViews are paired by index, so selectTab needs both arrays to have the same
        // length.
        tabs = arrayOf(
            binding.tab1,
            binding.tab2,
            binding.tab3
        )
        tabViews = arrayOf(
            binding.view1,
            binding.view2,
            binding.view3
        )
        // The first tab starts selected, matching the initial currentTab of -1.
        this.tabs[0].setSelected(true)
        for (tab in tabs) {
            tab.setOnClickListener { view1 -> this.onClick(view1) }
        }
        initRecyclerView()
    }

    override fun loadData() {
        if (splashPending) {
            viewModel.loadEnterToday()
        }
        viewModel.loadOperateHistory(currentTab, getCurrentPage())
    }

    private fun initRecyclerView() {
        binding.kitRv?.let { refreshView ->
            refreshView.registerItemBinder(OperateHistoryRecord::class.java, KitHomeBinder(listener = this))
            refreshView.rv.addItemDecoration(SpaceItemDecoration(context, 1, 20))
            refreshView.setLayoutManager(CommonLayoutManager(context))
            // Refresh and load-more store the page before loading, so getCurrentPage inside
            // loadData reads the new value.
            refreshView.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener {
                override fun onRefresh(page: Int) {
                    setCurrentPage(page)
                    loadData()
                }

                override fun onLoadMore(page: Int) {
                    setCurrentPage(page)
                    loadData()
                }
            })
        }
    }

    override fun reload() {
        loadData()
    }

    private fun getCurrentPage(): Int {
        return if (this.currentTab == -1) {
            pharmacyPage
        } else if (currentTab == 1) this.medicalPage else this.otherPage
    }

    private fun setCurrentPage(page: Int) {
        if (this.currentTab == -1) {
            pharmacyPage = page
        } else if (this.currentTab == 1) {
            medicalPage = page
        } else {
            otherPage = page
        }
    }

    private fun onClick(view: View) {
        // A click that comes too fast returns early and leaves the tab and list unchanged.
        if (ClickDebouncer.isFastClick(view)) {
            return
        }
        val viewId = view.id
        // tab2 sets currentTab 1 and tab3 sets 0, so the index given to selectTab is not the same
        // as the currentTab value.
        if (viewId == R.id.tab1) {
            this.currentTab = -1
            selectTab(0)
        } else if (viewId == R.id.tab2) {
            this.currentTab = 1
            selectTab(1)
        } else if (viewId == R.id.tab3) {
            this.currentTab = 0
            selectTab(2)
        }
        viewModel.loadOperateHistory(this.currentTab)
    }

    private fun onAddClick(view: View?) {
        MessageMenuPopup.Companion.show(context, 2)
    }

    /**
     * The chosen tab gets 17sp bold text and a visible indicator view, and every other tab gets
     * 14sp normal text with its indicator hidden.
     */
    private fun selectTab(selectedIndex: Int) {
        for (i in tabs.indices) {
            tabs[i].isSelected = i == selectedIndex
            ViewUtils.setVisible(tabViews[i], i == selectedIndex, true)
            tabs[i].textSize = if (i == selectedIndex) 17f else 14f
            tabs[i].setTextStyle(if (i == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    companion object {
        /**
         * The helper takes the fragment as a parameter because the companion has no instance, and
         * the delayed runnable in showEnterToday calls it.
         */
        private fun removeSplashView(kitFragment: KitFragment) {
            kitFragment.binding.parentView.removeView(kitFragment.splashView)
        }
    }
}
