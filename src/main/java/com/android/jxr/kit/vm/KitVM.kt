/*
 * Loads the data one screen shows and hands each result to KitNavigator: operate history, a
 * calendar of remind and procedure days, today's status, the medical plan and the drug list. It
 * also holds two observable fields for data binding and updates whether a drug was used.
 * loadEnterToday stores friendWhetherDoctor in isFriendWhetherDoctor, and loadMedical reads it
 * later. Until loadEnterToday succeeds the flag stays true, so loadMedical leaves temporaryFlag
 * false and does not set planTitle.
 */
package com.android.jxr.kit.vm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.obrora.calendar.CalendarDayInfo
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.message.ui.SearchFragment
import com.bean.Drug4UserReq
import com.bean.EnterTodayBean
import com.bean.Entity
import com.bean.ExaminationProjectTypeListVos
import com.bean.MedicalListBean
import com.bean.OperateHistoryBean
import com.bean.OperateHistoryRecord
import com.bean.PharmacyBean
import com.bean.RemindDateBean
import com.bean.body.EnterTodayReq
import com.bean.body.OperateHistoryReq
import com.bean.body.QueryMedicalReq
import com.bean.body.RemindDateReq
import com.bean.body.WhetherUsedReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer
import app.account.UserSession
import app.image.DateUtils
import app.image.Logger
import java.util.Calendar

class KitVM(context: Context?, private val navigator: KitNavigator) : BaseViewModel(context) {

    /**
     * This starts as null and init sets it to false. Only loadMedical changes it after that.
     */
    var temporaryFlag = ObservableField<Boolean>()
    var planTitle = ObservableField<String>()
    /**
     * Only a successful loadEnterToday overwrites this. A failed call keeps the previous value.
     */
    var isFriendWhetherDoctor = true

    init {
        temporaryFlag.set(false)
    }

    fun loadOperateHistory(actionType: Int, pageNo: Int = 1) {
        ApiClient.getInstance().commService.getOperateHistory(OperateHistoryReq(actionType, pageNo = pageNo))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<OperateHistoryBean> {
                override fun success(bean: OperateHistoryBean) {
                    navigator.showOperateHistory(bean.records, pageNo)
                }

                // Failure is only logged. showOperateHistory is not called.
                override fun failed(s: String) {
                    Logger.error(s)
                }
            }))
    }

    /**
     * Dates are parsed as yyyy-MM-dd. Days are keyed by CalendarDayInfo.toString(), so a day named
     * twice keeps one entry.
     */
    fun loadRemindDates(startDate: String, endDate: String) {
        ApiClient.getInstance().commService.getRemindDate(RemindDateReq(startDate, endDate))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<RemindDateBean> {
                override fun success(bean: RemindDateBean) {
                    val dailyDots = HashMap<String, CalendarDayInfo>()
                    bean.haveRemindDate?.let {
                        for (date in it) {
                            val mCalendar = Calendar.getInstance()
                            mCalendar.time = DateUtils.parseDate(date, "yyyy-MM-dd")
                            val info = CalendarDayInfo()
                            info.setYear(mCalendar.get(Calendar.YEAR))
                            // Calendar.MONTH is zero-based. For example, March is read as 2 and
                            // stored as 3.
                            info.setMonth(mCalendar.get(Calendar.MONTH) + 1)
                            info.setDay(mCalendar.get(Calendar.DAY_OF_MONTH))
                            // A remind date that is also in the procedure list gets the combined
                            // icon and flag "1". Any other remind date gets flag "0".
                            if (bean.haveProcedureDate?.contains(date) == true) {
                                info.setIconRes(R.mipmap.medicine_heal_icon)
                                info.setFlag("1")
                            } else {
                                info.setIconRes(R.mipmap.medicine_icon)
                                info.setFlag("0")
                            }
                            dailyDots[info.toString()] = info
                        }
                    }

                    // Procedure-only days; days already marked as remind dates keep their entry
                    bean.haveProcedureDate?.let {
                        for (date in it) {
                            val mCalendar = Calendar.getInstance()
                            mCalendar.time = DateUtils.parseDate(date, "yyyy-MM-dd")
                            val info = CalendarDayInfo()
                            info.setYear(mCalendar.get(Calendar.YEAR))
                            info.setMonth(mCalendar.get(Calendar.MONTH) + 1)
                            info.setDay(mCalendar.get(Calendar.DAY_OF_MONTH))
                            info.setIconRes(R.mipmap.heal_icon)
                            info.setFlag("0")
                            if (!dailyDots.containsKey(info.toString())) {
                                dailyDots[info.toString()] = info
                            }
                        }
                    }
                    // If both lists are null, the navigator still gets an empty map.
                    navigator.showCalendar(dailyDots)
                }

                override fun failed(s: String) {
                    Logger.error(s)
                }
            }))
    }

    fun loadEnterToday() {
        ApiClient.getInstance().commService.isEnterToday(EnterTodayReq())
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<EnterTodayBean> {
                override fun success(bean: EnterTodayBean) {
                    // The value is saved here because loadMedical reads it to decide temporaryFlag
                    // and planTitle.
                    isFriendWhetherDoctor = bean.friendWhetherDoctor
                    navigator.showEnterToday(bean)
                }

                override fun failed(s: String) {
                    Logger.error(s)
                    // On failure a default EnterTodayBean is shown, and isFriendWhetherDoctor
                    // keeps its earlier value.
                    navigator.showEnterToday(EnterTodayBean())
                }
            }))
    }

    fun loadMedical(pageNo: Int = 1, date: String? = null) {
        ApiClient.getInstance().commService.queryMedical(
            QueryMedicalReq(pageNo, userId = UserSession.instance.doctorUser?.id, healthExaminationDate = date))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<MedicalListBean> {
                override fun success(bean: MedicalListBean) {
                    // Only the first record is used. Any other records are ignored.
                    if (!bean.records.isNullOrEmpty()) {
                        // The flag is true only when isFriendWhetherDoctor is false and the first
                        // record has whetherTemporary == 1. It is false in every other case.
                        temporaryFlag.set(if (!isFriendWhetherDoctor) bean.records?.get(0)?.whetherTemporary == 1 else false)
                        if (!isFriendWhetherDoctor) {
                            if (bean.records?.get(0)?.whetherTemporary == 1)
                                // planTitle is set only in that same case. Otherwise it keeps
                                // whatever title it had before.
                                planTitle.set(String.format(getStringRes(R.string.medical_plan), bean.records?.get(0)?.ymd()))
                        }
                        navigator.showMedical(bean.records?.get(0)?.examinationProjectTypeListVos)
                    } else {
                        // An empty or null record list is reported the same way as a failure, as
                        // null.
                        navigator.showMedical(null)
                    }
                }

                override fun failed(s: String) {
                    Logger.error(s)
                    navigator.showMedical(null)
                }
            }))
    }

    /**
     * The default date is taken from DateUtils on each call that omits it. The remind value is
     * sent as a string.
     */
    fun loadDrugs(date: String? = DateUtils.getCurrentDate(), remind: Int) {
        ApiClient.getInstance().commService.getDetails4User(
            Drug4UserReq(useDrugDate = date, useDrugRemind = remind.toString(), userId = UserSession.instance.doctorUser?.id))
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<PharmacyBean>> {
                override fun success(bean: List<PharmacyBean>) {
                    navigator.showPharmacies(bean)
                }

                override fun failed(s: String) {
                    // On failure only a toast is shown, and showPharmacies is not called.
                    showToastText(s)
                }
            }))
    }

    fun onSearchClick(v: View) {
        SearchFragment.start(context, 6)
    }

    /**
     * Each load method reports through one of these. onWhetherUpdated is called only by
     * updateWhetherUsed2.
     */
    interface KitNavigator {
        fun showCalendar(calendar: Map<String, CalendarDayInfo>)
        fun showEnterToday(d: EnterTodayBean)
        fun showOperateHistory(d: List<OperateHistoryRecord>?, pageNo: Int)
        fun onWhetherUpdated()
        fun showMedical(list: List<ExaminationProjectTypeListVos>?)
        fun showPharmacies(list: List<PharmacyBean>?)
    }

    fun updateWhetherUsed2(id: String?, whetherUsed: Int?, dateStr: String?, useDrugRemindPoint: String?) {

        // The constructor takes the date before whetherUsed, which is a different order from this
        // method's parameters.
        val body = WhetherUsedReq(id, dateStr, whetherUsed, useDrugRemindPoint)

        ApiClient.getInstance().commService.updateWhetherUsed(body)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(bean: Entity) {
                    // The navigator is told only that the update succeeded. Refreshing the list is
                    // left to it.
                    navigator.onWhetherUpdated()
                }
                override fun failed(s: String) { showToastText(s) }
            }))
    }
}
