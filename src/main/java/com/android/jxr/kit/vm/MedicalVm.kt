/*
 * Requests medical-examination data from the common service and passes the results to a Navigator
 * supplied by the screen. Each public loader builds a request, runs it through RxTransformer and
 * autoDisposable2, and subscribes a BaseCallBack wrapped in Destiny. On success, that callback
 * either updates this view model's fields or calls the Navigator. The fields sex, medicalId,
 * userId and date are shared state: loadMedicalDetails writes all four, and loadNewMedical reads
 * sex and writes medicalId, so sex must be set before loadNewMedical runs. Sharing takes two
 * steps: loadFirstRecordForDate fills shareReq from the first record through RecordCallback, and
 * shareHospitalize later sends it.
 */
package com.android.jxr.kit.vm

import android.content.Context
import app.image.DateUtils
import app.image.Logger
import app.manager.ImManager
import app.account.UserSession
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.bean.Entity
import com.bean.ExaminationProjectBean
import com.bean.MedicalBean
import com.bean.MedicalListBean
import com.bean.MedicalRecord
import com.bean.RemindDateBean
import com.bean.body.AddMedicalReq
import com.bean.body.HospitalizeShareReq
import com.bean.body.QueryMedicalReq
import com.bean.body.RemindDateReq
import com.bean.body.UpdateMedicalReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import com.obrora.calendar.CalendarDayInfo
import glide.api.RxTransformer
import java.util.Calendar

class MedicalVm(context: Context?, private val navigator: Navigator) : BaseViewModel(context) {

    /**
     * Sent to getNewMedical; it stays 0 until the caller or loadMedicalDetails sets it.
     */
    var sex: Int = 0
    var medicalId: String? = ""
    var userId: String? = ""
    var date: String? = ""
    /**
     * Starts true, so it reads true until a queryMedicalByDate response arrives; it is only
     * written by that method's callbacks.
     */
    var hasRecords: Boolean = true

    /**
     * Holds whatever the last fillShareRequest built; shareHospitalize sends it only if its
     * doctorId and userId are non-empty.
     */
    private var shareReq = HospitalizeShareReq()

    /**
     * Fetches one examination by the current medicalId, then overwrites sex, medicalId, userId and
     * date from the response before showing its project types. A failure is logged and toasted,
     * and loading is cancelled after 100 ms.
     */
    fun loadMedicalDetails() {
        ApiClient.getInstance().commService
                .getDetailsMedical(medicalId)
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<MedicalBean> {

                    override fun success(bean: MedicalBean) {
                        sex = bean.sex
                        medicalId = bean.id
                        userId = bean.userId
                        date = bean.time()
                        navigator.showExaminationProjects(bean.examinationProjectTypeVos)
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        showToastText(message)
                        postDelayedAction({ cancelLoading() }, 100)
                    }
                }))
    }

    /**
     * Both arguments default to null. Here the query filters by record id, whereas the date
     * variants filter by healthExaminationDate. A failure is only logged and the Navigator is not
     * called.
     */
    fun queryMedicalByRefId(refId: String? = null, userId: String? = null) {
        ApiClient.getInstance().commService
                .queryMedical(QueryMedicalReq(userId = userId, id = refId))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<MedicalListBean> {

                    override fun success(bean: MedicalListBean) {
                        navigator.showRecords(bean.records)
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                    }
                }))
    }

    /**
     * Runs the same date query as loadFirstRecordForDate but only records whether anything exists,
     * without showing it. For example, a null or empty records list sets hasRecords to false, and
     * so does a failed request.
     */
    fun queryMedicalByDate(date: String? = null, userId: String? = null) {
        ApiClient.getInstance().commService
                .queryMedical(QueryMedicalReq(userId = userId, healthExaminationDate = date))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<MedicalListBean> {

                    override fun success(bean: MedicalListBean) {
                        hasRecords = !bean.records.isNullOrEmpty()
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        hasRecords = false
                    }
                }))
    }

    /**
     * Result handling is delegated to RecordCallback, which receives the date so it can choose
     * between showing a single record and showing the list.
     */
    fun loadFirstRecordForDate(date: String? = null, userId: String? = null) {
        ApiClient.getInstance().commService
                .queryMedical(QueryMedicalReq(userId = userId, healthExaminationDate = date))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(RecordCallback(date, this)))
    }

    /**
     * Shows the first record when a date was given, otherwise the whole list,
     * and prepares the share request from the first record.
     */
    class RecordCallback(private val date: String?, private val vm: MedicalVm) : BaseCallBack<MedicalListBean> {

        /**
         * Worked cases: date set and three records gives showRecord(first, null); date null or
         * empty with three records gives showRecord(null, all three); zero or null records gives
         * showRecord(null, null).
         */
        override fun success(bean: MedicalListBean) {
            if (!bean.records.isNullOrEmpty()) {
                if (!date.isNullOrEmpty()) {
                    vm.navigator.showRecord(bean.records?.get(0), null)
                } else {
                    vm.navigator.showRecord(null, bean.records)
                }
                // Runs in both non-empty branches, so after any successful non-empty load shareReq
                // describes the first record.
                bean.records?.get(0)?.let { vm.fillShareRequest(it) }
            } else {
                vm.navigator.showRecord(null, null)
            }
        }

        override fun failed(message: String) {
            Logger.error(message)
            // A failure produces the same call as an empty result, so the screen cannot tell them
            // apart.
            vm.navigator.showRecord(null, null)
        }

    }

    /**
     * On success, loading is cancelled and onFinish is called together after a 100 ms delay. On
     * failure, the error is logged at once and the toast follows after the same delay.
     */
    fun addMedicalRecord(param: AddMedicalReq) {
        ApiClient.getInstance().commService
                .addMedical(param)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {

                    override fun success(bean: Entity) {
                        postDelayedAction({
                            cancelLoading()
                            navigator.onFinish()
                        }, 100)
                    }

                    override fun failed(message: String) {
                        postDelayedAction({
                            cancelLoading()
                            showToastText(message)
                        }, 100)
                        Logger.error(message)
                    }
                }))
    }

    /**
     * Asks for the project list that matches the current sex. An empty list leaves medicalId and
     * the screen unchanged; otherwise medicalId becomes the first item's id.
     */
    fun loadNewMedical() {
        ApiClient.getInstance().commService
                .getNewMedical(sex)
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<ExaminationProjectBean>> {

                    override fun success(list: List<ExaminationProjectBean>) {
                        if (list.isNotEmpty()) {
                            medicalId = list[0].id
                            navigator.showExaminationProjects(list)
                        }
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                    }
                }))
    }

    /**
     * Turns each date string in haveProcedureDate into a marked calendar day keyed by its
     * toString, so entries with equal keys overwrite each other. A null haveProcedureDate still
     * sends an empty map to showCalendar.
     */
    fun loadRemindDates(startDate: String, endDate: String, userId: String?) {
        ApiClient.getInstance().commService
                .getRemindDate(RemindDateReq(startDate, endDate, userId))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<RemindDateBean> {

                    override fun success(bean: RemindDateBean) {
                        val calendar = HashMap<String, CalendarDayInfo>()
                        bean.haveProcedureDate?.run {
                            forEach {
                                val instance: Calendar = Calendar.getInstance()
                                // Each string must parse with the yyyy-MM-dd pattern.
                                instance.time = DateUtils.parseDate(it, "yyyy-MM-dd")
                                val info = CalendarDayInfo().apply {
                                    year = instance.get(Calendar.YEAR)
                                    // Calendar.MONTH counts from zero, so the +1 stores March as 3
                                    // rather than 2.
                                    month = instance.get(Calendar.MONTH) + 1
                                    day = instance.get(Calendar.DAY_OF_MONTH)
                                    iconRes = R.mipmap.heal_icon
                                    flag = "0"
                                }
                                calendar[info.toString()] = info
                            }
                        }
                        navigator.showCalendar(calendar)
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                    }
                }))
    }

    /**
     * Only a failure is reported here; it is logged and toasted.
     */
    fun applyForUser(userId: String?) {
        ApiClient.getInstance().commService
                .addUserApply(userId)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {
                    override fun success(bean: Entity) {

                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        showToastText(message)
                    }
                }))
    }

    /**
     * Mirrors addMedicalRecord: on success, loading is cancelled and onFinish is called after 100
     * ms; on failure, the error is logged and toasted after the delay.
     */
    fun updateMedicalRecord(req: UpdateMedicalReq) {
        ApiClient.getInstance().commService
                .updateMedical(req)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {

                    override fun success(bean: Entity) {
                        postDelayedAction({
                            cancelLoading()
                            navigator.onFinish()
                        }, 100)
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        postDelayedAction({
                            cancelLoading()
                            showToastText(message)
                        }, 100)
                    }
                }))
    }

    /**
     * Replaces shareReq wholesale with a summary of the record, marked with sendType 0 and refId
     * set to the record id. A doctor user shares under their own id, and anyone else under the
     * record's doctor.
     */
    fun fillShareRequest(record: MedicalRecord) {
        val req = HospitalizeShareReq().apply {
            if (UserSession.instance.isDoctor()) {
                doctorId = UserSession.instance.doctorUser?.id
            } else {
                doctorId = record.doctorId
            }
            doctorName = record.doctorName
            userId = record.userId
            userName = record.userName
            // the record stores the examination date in seconds
            healthExaminationDate = DateUtils.formatDate(record.healthExaminationDate * 1000)
            // The type count is the list size, and the project count is the sum over types. For
            // example, types with 3 and 4 projects give 2 and 7. A null list leaves both fields at
            // their defaults.
            record.examinationProjectTypeListVos?.run {
                healthExaminationProjectType = this.size
                var count = 0
                forEach { count += it.healthExaminationProjectCount }
                healthExaminationProject = count
            }
            refId = record.id
            sendType = 0
        }
        shareReq = req
    }

    fun shareHospitalize() {
        // This check reads the doctorId from fillShareRequest, so it runs before the non-doctor
        // replacement below.
        if (shareReq.doctorId.isNullOrEmpty() || shareReq.userId.isNullOrEmpty()) {
            showToastRes(R.string.empty_today_medical)
            return
        }

        if (!UserSession.instance.isDoctor()) {
            // This writes into shareReq in place, so the replaced doctorId stays for later calls
            // until fillShareRequest runs again.
            shareReq.doctorId = ImManager.instance.doctorId
        }

        ApiClient.getInstance().commService
                .shareImHospitalize(shareReq)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {

                    override fun success(bean: Entity) {
                        navigator.onShareSuccess()
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        showToastText(message)
                    }
                }))
    }

    interface Navigator {

        fun showCalendar(data: Map<String, CalendarDayInfo>)

        /**
         * Receives either a single record or a list; both null means there is nothing to show.
         */
        fun showRecord(bean: MedicalRecord?, list: List<MedicalRecord>?)

        fun showExaminationProjects(list: List<ExaminationProjectBean>?)

        fun showRecords(records: List<MedicalRecord>?)

        fun onShareSuccess()

        fun onDataEmpty()

        fun onFinish()
    }

}
