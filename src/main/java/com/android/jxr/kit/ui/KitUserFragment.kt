/*
 * Drives a screen with two tabs, a medical list and a pharmacy list, for a day chosen on a
 * calendar, plus a splash overlay and a join-hospital popup. The view model answers through the
 * navigator callbacks: showEnterToday, showMedical, showPharmacies and showCalendar.
 * bindEnterToday either shows the content or waits behind the splash for a JoinHospitalEvent.
 * reloadList is the hub: it fetches the current tab's list for selectedDate, then the month's
 * calendar marks. currentTab, selectedDate, period and displayYear/displayMonth are shared across
 * these paths, and initView must run before any tab or list call because tabs and views are
 * lateinit.
 */
package com.android.jxr.kit.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.CommonLayoutManager
import app.image.DateUtils
import app.image.ImageLoader
import app.image.Logger
import app.image.StateViewHelper
import app.image.ViewUtils
import app.util.ClickDebouncer
import app.popup.HospitalWelcomePopup
import app.account.UserSession
import event.RxBus
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.FragmentKitUserBinding
import com.android.jxr.kit.binder.MedicalBinder
import com.android.jxr.kit.binder.PharmacyBinder
import com.android.jxr.kit.vm.KitVM
import com.android.jxr.kit.widgets.UserSplashView
import com.android.jxr.message.ui.QRFragment
import com.android.jxr.web.WebFragment
import com.bean.EnterTodayBean
import com.bean.ExaminationProjectTypeListVos
import com.bean.OperateHistoryRecord
import com.bean.PharmacyBean
import com.event.JoinHospitalEvent
import com.obrora.CompatTextView
import com.obrora.calendar.CalendarView
import app.navigation.Navigator
import click.ClickBinder
import com.obrora.calendar.CalendarDayInfo
import io.reactivex.disposables.Disposable
import app.listener.ActionListener
import java.util.Calendar

class KitUserFragment : BaseCommonFragment<FragmentKitUserBinding,KitVM>() ,KitVM.KitNavigator,
    ActionListener {

    //model
    override fun createViewModel(): KitVM {
        return KitVM(context,this);
    }

    /**
     * Receives the date-keyed marks requested by loadMonthSchedule through loadRemindDates.
     */
    override fun showCalendar(calendar: Map<String, CalendarDayInfo>) {
        binding.calendarView.refresh()
        binding.calendarView.setSchemeDate(calendar)
    }

    override fun onRetry() {
        reload()
    }

    /**
     * Left empty: operate-history rows are not displayed on this screen.
     */
    override fun showOperateHistory(rows: List<OperateHistoryRecord>?, pageNo: Int) {
    }

    /**
     * Re-runs the entry query, which reaches reloadList through bindEnterToday when the content
     * branch applies.
     */
    override fun onWhetherUpdated() {
        reload()
    }

    override fun showEnterToday(bean: EnterTodayBean) {
        bindEnterToday(bean)
    }

    override fun showMedical(rows: List<ExaminationProjectTypeListVos>?) {
        // Comparing with true treats a null flag as not temporary; the temporary branch clears the
        // month title, shows the temporary layout and hides downView.
        if(viewModel.temporaryFlag.get() == true){
            binding.monthView.text = ""
            StateViewHelper.bind(
            StateViewHelper.StateViewConfig(context, 1775818730, 64542698, 8, 3, false), binding.temporaryView)
            binding.calendarLayout.showTemporary()
            ViewUtils.setVisible(binding.downView, false)
        }else{
            binding.calendarLayout.hideTemporary()
        }

        // Page 1 replaces the list; later pages append, so paging accumulates rows.
        if (binding.kitUserRv.mCurPage == 1) {
            binding.kitUserRv.list.clear()
        }
        if (rows != null && rows.isNotEmpty()) {
            binding.kitUserRv.list.addAll(rows)
        }
        binding.kitUserRv.notifyDataChanged()
        // The empty message shows only when the merged list has no rows.
        binding.kitUserRv.setEmptyMessage(getStringRes(R.string.empty_today_medical), binding.kitUserRv.list.isNullOrEmpty())

    }

    /**
     * Unlike showMedical, this always clears first, so pharmacy results are never paged together.
     */
    override fun showPharmacies(rows: List<PharmacyBean>?) {
        binding.kitUserRv.list.clear()
        if (rows != null && rows.isNotEmpty()) {
            binding.kitUserRv.list.addAll(rows)
        }
        binding.kitUserRv.notifyDataChanged()
        binding.kitUserRv.setEmptyMessage(getStringRes(R.string.empty_today_pharmacy), binding.kitUserRv.list.isNullOrEmpty())
    }

    override fun reload() {
        viewModel.loadEnterToday()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kit_user
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun getVariableId(): Int {
        return 9
    }

    /**
     * Parallel to tabs: views[i] is the indicator shown when tabs[i] is selected.
     */
    private lateinit var views: Array<View>

    private lateinit var tabs: Array<CompatTextView>
    /**
     * 0 is the medical tab, 1 the pharmacy tab; the value also goes to QRFragment.launch.
     */
    private var currentTab: Int = 0

    private var splashView: UserSplashView? = null
    /**
     * Date sent to both list loads; set to today in initView, to the clicked day on calendar
     * select, and cleared in the temporary branch of bindEnterToday.
     */
    private var selectedDate: String? = null

    private var joinEventSubscription: Disposable? = null
    /**
     * Keeps a second popup from opening while one is still showing.
     */
    private var joinDialogShowing = false

    /**
     * Three outcomes: if friendWhetherDoctor, the content loads; if whetherTemporary, the content
     * is forced visible for today; otherwise the splash spins and the screen waits for a
     * JoinHospitalEvent.
     */
    private fun bindEnterToday(bean: EnterTodayBean) {
        ImageLoader.loadUrlWithDefaultHolder(binding.logoIcon, bean.userIconImg)
        ViewUtils.setVisible(binding.contentView, bean.friendWhetherDoctor)
        if (bean.friendWhetherDoctor) {
            hospitalId = bean.hospitalId
            // On first entry (firstInPage == 1) the splash is left in place.
            if (bean.firstInPage != 1) {
                removeSplashView()
            }
            reloadList()
        }
        else {
            if (bean.whetherTemporary){
                ViewUtils.setVisible(binding.contentView, true)
                selectedDate = null
                binding.tab4.text = DateUtils.todayText()
                reloadList()
                removeSplashView()
            }else{
                ensureSplashView()
                splashView?.startRotation()
                subscribeJoinEvent()
            }
        }
    }

    /**
     * Idempotent: it builds the overlay only when none exists, sized MATCH_PARENT (-1) both ways
     * to cover parentView.
     */
    private fun ensureSplashView() {
        if (splashView == null) {
            splashView = UserSplashView(context)
            val params = RelativeLayout.LayoutParams(-1, -1)
            splashView?.layoutParams = params
            binding.parentView.addView(splashView, params)
        }
    }

    private var displayYear: Int = 0
    private var displayMonth: Int = 0
    private var calendarExpanded = true
    /**
     * Timestamp for the 50 ms throttle in onMonthChanged.
     */
    private var lastMonthChangeTime = System.currentTimeMillis()
    private fun initCalendar() {
        val titleMonth = getStringRes(R.string.year_month)
        binding.monthView.text = String.format(titleMonth, DateUtils.currentYear(), DateUtils.currentMonth())
        binding.calendarView.setOnViewChangeListener { isExpand: Boolean -> onCalendarExpandChanged(isExpand) }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarDayInfo) {
            }

            override fun onCalendarSelect(calendar: CalendarDayInfo, isClick: Boolean) {
                // Only user clicks reload the list; selections the widget makes on its own are
                // ignored.
                if (isClick) {
                    binding.monthView.text =
                        String.format(getStringRes(R.string.year_month), calendar.year, calendar.month)
                    selectedDate = DateUtils.formatDate(calendar.timeInMillis)
                    reloadList()
                    Logger.error("日历控件事件监听${calendar.year}年${calendar.month}月")
                }
            }

        })
        binding.calendarView.also {
            it.setOnMonthChangeListener { year: Int, month: Int ->
                onMonthChanged(year, month)
            }
        }
    }

    /**
     * The defaults read displayYear/displayMonth at call time. Calendar months are 0-based, so
     * setting a 1-based month with day 0 rolls back to the last day of that month: month 4 becomes
     * day 0 of May, which is the 30th, so end is year-04-30. Month 2 gives 29 in a leap year.
     * monthStr pads 4 to "04" and leaves 11 as "11".
     */
    private fun loadMonthSchedule(year: Int = displayYear, month: Int = displayMonth) {
        val calendar = Calendar.getInstance().apply { this[year, month] = 0 }
        val monthStr = if (month < 10) "0$month" else "$month"
        val start = "$year-$monthStr-01"
        val end = "$year-$monthStr-" + calendar[Calendar.DATE]
        viewModel.loadRemindDates(start, end)
    }

    private fun onCalendarExpandChanged(isExpand: Boolean) {
        calendarExpanded = !isExpand
    }

    private fun onMonthChanged(year: Int, month: Int) {

        Logger.errorWithTag(tagName, System.currentTimeMillis().toString())
        // Events within 50 ms of the previous one are dropped but still move the timestamp. With
        // events at 0, 30 and 70 ms, only the first passes, because 70 is 40 ms after 30.
        if (System.currentTimeMillis() - lastMonthChangeTime <= 50) {
            lastMonthChangeTime = System.currentTimeMillis()
            return
        }
        lastMonthChangeTime = System.currentTimeMillis()
        displayYear = year
        displayMonth = month
        Logger.error("日历控件事件监听${year}年${month}月")
        loadMonthSchedule()
        val titleMonth = getStringRes(R.string.year_month)
        binding.monthView.text = String.format(titleMonth, year, month)
    }

    @SuppressLint("AutoDispose")
    private fun subscribeJoinEvent() {
        if (joinEventSubscription == null) {
            joinEventSubscription = RxBus.instance.toObservable(
                JoinHospitalEvent::class.java
            ).subscribe { onJoinHospitalEvent(it) }
        }
    }

    private fun onJoinHospitalEvent(event: JoinHospitalEvent) {
        // Each event schedules its own popup after 2500 ms; joinDialogShowing keeps only one open.
        postDelayedRunnable({ showJoinDialog(event) }, 2500)
    }

    private fun showJoinDialog(event: JoinHospitalEvent) {
        Logger.error("入院弹窗弹出")
        if (!joinDialogShowing) {
            joinDialogShowing = true
            HospitalWelcomePopup.show(context, event.userBackImg, event.hospitalName) {
                onJoinDialogClosed(
                    event
                )
            }
        }
    }

    /**
     * Closing drops the subscription so no further popups arrive, shows the hospital on the
     * splash, and after 3000 ms reloads the entry and removes the splash.
     */
    private fun onJoinDialogClosed(event: JoinHospitalEvent) {
        joinDialogShowing = false
        RxBus.instance.disposeOne(joinEventSubscription)
        joinEventSubscription = null
        ensureSplashView()
        splashView?.showSplash(event.userBackImg, event.hospitalName)
        postDelayedRunnable({ onSplashTimeout() }, 3000)
    }

    private fun onSplashTimeout() {
        viewModel?.loadEnterToday()
        removeSplashView()
    }

    /**
     * Disposing here stops join events from posting popups after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.instance.disposeOne(joinEventSubscription)
        joinEventSubscription = null
    }
    /**
     * Filled by bindEnterToday in the content branch; until then the web path carries an empty id.
     */
    private var hospitalId: String? = ""
   /**
    * tabs and views are assigned before any selectTab call can read them; selectedDate and the
    * display month are set after initCalendar installs its listeners.
    */
   override fun initView() {
        ClickBinder.bind(binding.logoIcon) {
            WebFragment.openPath(context, "/#/pages/hospital/index?back=1&id=${hospitalId}")
        }
        tabs = arrayOf(binding.tab1, binding.tab2)
        views = arrayOf(binding.view1, binding.view2)
        tabs[0].isSelected = true
        for (tab: CompatTextView in tabs) {
            tab.setOnClickListener { onClick(it) }
        }
        ClickBinder.bind(binding.tab3) {
            val bundle = Bundle()
            // The label mirrors the tab: type 1 while tab3 reads my_medical (tab 0), 2 otherwise.
            if(binding.tab3.text.toString() == getStringRes(R.string.my_medical)){
                bundle.putInt("type",1)
            }else{
                bundle.putInt("type",2)
            }
            Navigator.navigate(
                context, MyInspectFragment::class.java,bundle

            )
        }
        ClickBinder.bind(binding.tab4) {
            showMoreFuncWindowImpl()
        }
        binding.monthView.setOnClickListener { onQrClick(it) }
        // Shown only when sex is 0; a null doctorUser hides it.
        ViewUtils.setVisible(binding.t2, UserSession.instance.doctorUser?.sex==0)
        initRecyclerView()
        initCalendar()

        selectedDate = DateUtils.formatDate(System.currentTimeMillis())
        displayYear = DateUtils.currentYear()
        displayMonth = DateUtils.currentMonth()
    }

    private fun onQrClick(view: View) {

        QRFragment.launch(context, 1, currentTab)
    }

    private fun initRecyclerView() {
        binding.kitUserRv?.run {

            registerItemBinder(ExaminationProjectTypeListVos::class.java, MedicalBinder())
            // Passing this fragment makes item clicks arrive at onItemClick.
            registerItemBinder(PharmacyBean::class.java, PharmacyBinder(3, this@KitUserFragment))
            setLayoutManager(CommonLayoutManager(this@KitUserFragment.context))
        }
    }

    /**
     * Lazy, so resources are read only when the timing window first opens.
     */
    private val timingList: Array<String> by lazy { resources.getStringArray(R.array.array_timing) }

    private var period: String = ""

    private fun onClick(v: View) {
        // Debounced: a fast repeat click on the same view is ignored.
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        when (v.id) {
            R.id.tab1 -> selectTab(0)
            R.id.tab2 -> selectTab(1)
            else -> {}
        }
    }

    private fun selectTab(index: Int) {
        currentTab = index
        for (i in tabs.indices) {
            tabs[i].isSelected = i == index
            ViewUtils.setVisible(views[i], i == index,true)
            tabs[i].setTextSize(if (i == index) 17f else 14f)
            tabs[i].setTextStyle(if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
        // tab4 shows only on the pharmacy tab when sex is 0 and the flag is exactly false; a null
        // flag skips this block.
        if (UserSession.instance.doctorUser?.sex== 0
            && viewModel.temporaryFlag.get() == false) {
            ViewUtils.setVisible(binding.tab4, index == 1)
            if (index == 1) {
               val time = DateUtils.todayText()
                binding.tab4.text = time
                // Resets period to today's text, which getPeriodCode maps to 4 unless it equals
                // one of the three labels.
                period = time
            }
        }

        reloadList()

        binding.tab3.setTextRes(if (index == 0) R.string.my_medical else R.string.my_topic)
    }

    /**
     * Maps the three labels to 1, 2 and 3; anything else, including null or an empty period, gives
     * 4.
     */
    fun getPeriodCode(period: String?): Int {
        return when (period) {
            "上午" -> 1
            "中午" -> 2
            "下午" -> 3
            else -> 4
        }
    }

    /**
     * The medical load uses the list's current page; the pharmacy load uses the period code. Both
     * end by refreshing the displayed month's marks.
     */
    private fun reloadList() {
        if (currentTab == 0) {
            viewModel.loadMedical(binding.kitUserRv.mCurPage, selectedDate)
        }
        else {
            viewModel.loadDrugs(selectedDate, getPeriodCode(period))
        }
        loadMonthSchedule()
    }

    /**
     * Nulling the field lets ensureSplashView build a fresh overlay next time.
     */
    private fun removeSplashView() {
        splashView?.run {
            binding.parentView.removeView(this)
            splashView = null
        }
    }

    override fun onItemClick(position: Int, payload: Any?) {
        // Only the Int payload 9 is handled. whetherUsed toggles: null or non-zero becomes 0, and
        // 0 becomes 1. The row redraws before the update call returns.
        if (payload is Int && payload == 9) {
            val data = binding.kitUserRv.list[position]
            if (data is PharmacyBean) {
                data.whetherUsed= if (data.whetherUsed == null ||data.whetherUsed != 0) 0 else 1
                viewModel.updateWhetherUsed2(
                    data.id, data.whetherUsed, selectedDate, data.formatMoment(binding.tab4.text.toString()).toString())
                binding.kitUserRv.notifyDataChanged()
            }

        }

    }

    private fun showMoreFuncWindowImpl() {
        // Slots past timingList's size stay null.
        val items = arrayOfNulls<MoreFuncWindow.FuncItem>(4)
        for (i in timingList.indices) {
            items[i] = object : MoreFuncWindow.FuncItem() {
                override fun getOptions(): Bundle
                    {
                        val bundle = Bundle()
                        bundle.putString("name", timingList[i])
                        return bundle
                    }

                // Choosing an entry sets the period and tab4 label, then reloads the pharmacy list
                // with its code.
                override fun onSelect() {
                    period = timingList[i]
                    binding.tab4.text = period
                    reloadList()
                }
            }
        }
        MoreFuncWindow.show(context, items).show()
    }
}
