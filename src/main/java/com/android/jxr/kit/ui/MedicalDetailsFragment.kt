/*
 * Shows the details of medical examination trips in one of three modes, chosen by the integer
 * `type` argument: a record looked up by refId, a single day's record, or a month calendar with
 * the selected day's record. `start` and `startMass` build the argument bundle, and
 * `readArguments` copies it into fields. `initView` then sets up the title bar, the calendar and
 * the expand-all toggle for the current mode. `MedicalVm` is created with this fragment as its
 * Navigator and hands results back through `showRecord`, `showRecords`, `showCalendar` and
 * `onDataEmpty`. Each record's procedure types become `MedicalView` rows in `containerView`.
 * `recordId` follows the record last drawn and is passed to `MedicalEditFragment`, whose
 * `OnFinishEvent` closes this fragment through an RxBus subscription that is opened before the
 * editor launches and disposed in `onDestroyView`.
 */
package com.android.jxr.kit.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import event.RxBus
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentMedicalDetailsBinding
import com.android.jxr.im.chat.ChatActivity2
import com.android.jxr.kit.event.OnFinishEvent
import com.android.jxr.kit.vm.MedicalVm
import com.android.jxr.kit.widgets.MedicalView
import com.bean.ExaminationProjectBean
import com.bean.MedicalRecord
import com.obrora.CompatTextView
import com.obrora.calendar.CalendarView
import dialog.DialogHelper
import app.account.UserSession
import com.obrora.calendar.CalendarDayInfo
import click.bindClick
import io.reactivex.disposables.Disposable as c
import app.navigation.Navigator
import app.image.DateUtils
import app.image.DensityHelper
import app.image.ImageLoader
import app.image.Logger
import app.image.StateViewHelper
import app.image.StyledText
import app.image.ViewUtils
import java.util.Calendar

class MedicalDetailsFragment : BaseCommonFragment<FragmentMedicalDetailsBinding, MedicalVm>(), MedicalVm.Navigator {

    // 0: record looked up by refId, 1: record of a single day, 2: calendar of records
    private var type = 0
    private var refId: String? = null
    /**
     * `showRecords` passes this to the record's `time(...)` only when it is above 0 and otherwise
     * calls `time()`. `showRecord` in type 0 passes it as is, even when it is 0.
     */
    private var createTime:Long = 0
    private var isMass = false
    private var date: String? = null
    /**
     * Assigned in `initView`. `addRecordViews` appends every `MedicalView` it creates here, so the
     * expand-all toggle can reach all rows.
     */
    private lateinit var views:ArrayList<MedicalView>
    /**
     * Stays null until the first edit tap calls `subscribeFinish`, and is handed to
     * `RxBus.disposeOne` in `onDestroyView`.
     */
    private var finishSubscription: c? = null

    /**
     * -1 means no sex was given. `start` leaves the key out in that case, and `initView` copies
     * the value to the view model only when it differs.
     */
    private var sex = -1
    private var userId = ""
    /**
     * Id of the record rendered last, or "" after an empty result. It is passed to
     * `MedicalEditFragment` when the edit action is tapped.
     */
    private var recordId: String? = ""
    private var userName = ""
    /**
     * Starts true, so the first tap on `allView` collapses every row and switches the label to the
     * open text.
     */
    private var allExpanded = true


    /**
     * Only keys that are present overwrite the defaults. `start` always writes type, refId, date
     * and createTime, so a null refId or date arrives as null. Name, userId and sex are written
     * only when given, and otherwise keep "", "" and -1.
     */
    override fun readArguments() {
        arguments?.also {
            if (it.containsKey("type")){
                type = it.getInt("type", 0)
            }
            if (it.containsKey("date")){
                date = it.getString("date")
            }
            if (it.containsKey("name")){
                userName = it.getString("name", "")
            }
            if (it.containsKey("userId")){
                userId = it.getString("userId", "")
            }
            if (it.containsKey("isMass")) {
                isMass = it.getBoolean("isMass")
            }
            if (it.containsKey("sex")){
                sex = it.getInt("sex", -1)
            }
            if (it.containsKey("refId")){
                refId = it.getString("refId", null)
            }
            if (it.containsKey("createTime")){
                createTime = it.getLong("createTime")
            }
        }
    }

    override fun createViewModel(): MedicalVm {
        return MedicalVm(context, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medical_details
    }

    override fun getTitleRes(): Int {
        return 0
    }

    /**
     * Hides the message button and the user header, leaving the rest of the layout as it is.
     */
    override fun onDataEmpty() {
        ViewUtils.setVisible(binding.imButton, false)
        ViewUtils.setVisible(binding.userParent, false)
    }

    override fun onFinish() {

    }

    override fun showExaminationProjects(list: List<ExaminationProjectBean>?) {

    }

    /**
     * The container is cleared first so repeated results never stack rows. A single
     * `medicalRecord` takes precedence over the list, which is used only when the record is null.
     * When both are null, the empty view is shown and, in type 0 with a non-empty refId, a new
     * lookup by refId is requested.
     */
    override fun showRecord(medicalRecord: MedicalRecord?, userMedicalRecords: List<MedicalRecord>?) {
        binding.containerView.removeAllViews()
        if (medicalRecord == null && userMedicalRecords == null){
            recordId = ""
            ViewUtils.setVisible(binding.emptyView, true)
            if (type == 0
                || type == 1){
                binding.emptyView.setText("当前体检行程已取消")
                if (type == 0){
                    if (!TextUtils.isEmpty(refId))
                        viewModel.queryMedicalByRefId(refId, userId)
                }
            }
            if (type == 2){
                if (binding.calendarLayout.isExpand())
                    binding.calendarLayout.shrink()
            }
            return
        }

        ViewUtils.setVisible(binding.emptyView, false)
        var exes: String

        if (medicalRecord != null){
            recordId = medicalRecord.id
            addRecordViews(medicalRecord)
            if (type == 0){
                // Builds "name\ntime". The styled span runs from 0 to the name's length, so only
                // the name gets size 16 and the dark color. A null name gives a span of length 0.
                exes = medicalRecord.userName.plus("\n").plus(medicalRecord.time(createTime))
                ImageLoader.loadUrlWithDefaultHolder(binding.imageView, medicalRecord.avatarUrl)
                StyledText.setStyledText(binding.nameView, exes, 16, 0, medicalRecord.userName?.length?:0, R.color.c_333333, 1)
                binding.dateView.text = medicalRecord.ymd()
                // `whetherFriend` 2 gives the send-message text and icon, and 0 gives the
                // add-friend text and icon. For 1 the button is hidden by the visibility call
                // below.
                binding.imButton.setTextRes(if (medicalRecord.whetherFriend == 2) R.string.im_send_message else R.string.im_add_friend)
                ViewUtils.setCompoundDrawables(
                    binding.imButton, 0,
                    if (medicalRecord.whetherFriend == 0) R.mipmap.add_friend_icon else R.mipmap.send_message_icon,
                    0, 0
                )
                ViewUtils.setVisible(binding.imButton, medicalRecord.whetherFriend != 1)
                ViewUtils.setVisible(binding.userParent, true)
                binding.imButton.bindClick(MedicalDetailsRelationUpdater(medicalRecord, this))
            }else{
                binding.dateText.text = medicalRecord.ymd()
                val sizes = medicalRecord.examinationProjectTypeListVos
                // If the record has project types, a 12sp grey credit line naming the doctor and
                // time is appended, 120 px tall. Otherwise the fixed empty text is shown, and the
                // title subtitle is cleared for every mode except 2.
                if (!sizes.isNullOrEmpty()){
                    val editor = context?.let { CompatTextView(it) }
                    editor?.text = String.format(getStringRes(R.string.doctor_editor), medicalRecord.doctorName.plus("于").plus(medicalRecord.time()))
                    editor?.setTextColorRes(R.color.c_999999)
                    editor?.textSize = 12f
                    editor?.height = 120
                    binding.containerView.addView(editor)
                }else{
                    binding.emptyView.setText("当前体检行程已取消")
                    ViewUtils.setVisible(binding.emptyView, true)
                    if (type != 2){
                        getTitleBar().setSubtitle("", null)
                    }
                }
            }
        }else if (userMedicalRecords != null && userMedicalRecords.isNotEmpty()){
            // Rows for all records are added, but `recordId`, the date label and the credit line
            // all come from the first record. The credit line is appended after every row.
            for (it in userMedicalRecords){
                addRecordViews(it)
            }
            val medicalRecord = userMedicalRecords[0]
            recordId = medicalRecord.id
            binding.dateView.text = medicalRecord.ymd()
            val editor = context?.let { CompatTextView(it) }
            editor?.text = String.format(getStringRes(R.string.doctor_editor), medicalRecord.doctorName.plus("于").plus(medicalRecord.time()))
            editor?.setTextColorRes(R.color.c_999999)
            editor?.textSize = 12f
            editor?.height = 120
            binding.containerView.addView(editor)
        }
        // In calendar mode the calendar is collapsed once content is drawn, so the rows below it
        // get the space.
        if (type == 2){
            if (binding.calendarLayout.isExpand())
                binding.calendarLayout.shrink()
        }
    }

    /**
     * The calendar is refreshed before the new per-day marks, keyed by day string, are applied.
     */
    override fun showCalendar(map: Map<String, CalendarDayInfo>) {
        binding.calendarView.refresh()
        binding.calendarView.setSchemeDate(map)
    }

    /**
     * The user header comes from the first record. For example, with createTime 0 the header uses
     * `time()`, and with createTime above 0 it uses `time(createTime)`.
     */
    override fun showRecords(list: List<MedicalRecord>?) {
        if (list!= null && list.isNotEmpty()){
            val medicalRecord = list[0]
            recordId = medicalRecord.id
            val exes: String = medicalRecord.userName.plus("\n").plus(if (createTime > 0) medicalRecord.time(createTime) else medicalRecord.time())
            ImageLoader.loadUrlWithDefaultHolder(binding.imageView, medicalRecord.avatarUrl)
            StyledText.setStyledText(binding.nameView, exes, 16, 0, medicalRecord.userName?.length?:0, R.color.c_333333, 1)
            binding.dateView.text = medicalRecord.ymd()
            binding.imButton.setTextRes(if (medicalRecord.whetherFriend == 2) R.string.im_send_message else R.string.im_add_friend)
            ViewUtils.setCompoundDrawables(
                binding.imButton, 0,
                if (medicalRecord.whetherFriend == 0) R.mipmap.add_friend_icon else R.mipmap.send_message_icon,
                0, 0
            )
            ViewUtils.setVisible(binding.imButton, medicalRecord.whetherFriend != 1)
            ViewUtils.setVisible(binding.userParent, true)
            // Binds the same button as `showRecord`, but with `MedicalDetailsFriendUpdater`
            // instead of `MedicalDetailsRelationUpdater`.
            binding.imButton.bindClick(MedicalDetailsFriendUpdater(medicalRecord, this))
            if (type == 0){
                binding.parentView.setPadding(0, 0, 0, 0)
            }
            // The container is cleared only after the header is set, and then rebuilt from every
            // record in the list.
            binding.containerView.removeAllViews()
            for (it in list){
                addRecordViews(it)
            }
        }else{
            // Reached when the list is null or empty. The padding is removed and the empty view is
            // shown.
            binding.parentView.setPadding(0, 0, 0, 0)
            ViewUtils.setVisible(binding.emptyView, true)
        }
        if (type == 2){
            if (binding.calendarLayout.isExpand())
                binding.calendarLayout.shrink()
        }
    }

    override fun onShareSuccess() {
        close()
    }

    /**
     * Sets `recordId` even when the record is null, leaving it null in that case. Each procedure
     * type becomes a collapsed-mode `MedicalView` followed by a spacer, in list order.
     */
    private fun addRecordViews(medicalRecord: MedicalRecord?) {
        recordId = medicalRecord?.id
        val projectTypeListVos = medicalRecord?.examinationProjectTypeListVos
        if (projectTypeListVos != null && projectTypeListVos.isNotEmpty()) {
            projectTypeListVos.forEachIndexed { index, it ->
                val view = MedicalView(context)
                view.setMode(0)
                // The highlight string is split on commas, and a null highlight passes null to
                // `setRemark`.
                view.setRemark(it.remark, it.highlight?.split(","))
                val projects = it.examinationProjectList
                if (projects != null && projects.isNotEmpty()){
                    // Joins the project names with "\n" and no trailing separator, for example A,
                    // B, C becomes "A\nB\nC".
                    val sbStringBuffer = StringBuffer()
                    projects.forEachIndexed { i, project ->
                        if (i == projects.size - 1){
                            sbStringBuffer.append(project.healthExaminationProjectName)
                        }else{
                            sbStringBuffer.append(project.healthExaminationProjectName)
                            sbStringBuffer.append("\n")
                        }
                    }
                    view.setContent(sbStringBuffer.toString())
                }
                view.setIndicatorImage(it.healthExaminationProjectGuideListVos)
                // Rows are numbered from 1, so the third procedure type shows 3 along with its
                // project count, which is 0 when it has no project list.
                val num: Int = index + 1
                val title = it.healthExaminationProcedureName ?: ""
                val size: Int = projects?.size ?: 0
                view.showTitle(num, title, size)
                binding.containerView.addView(view)
                val line = View(context)
                // A spacer 1 px wide and 20 dp tall separates consecutive rows.
                val para = LinearLayout.LayoutParams(1, DensityHelper.dpToPx(context, 20f))
                line.layoutParams = para
                binding.containerView.addView(line, para)
                views.add(view)
            }
            // In single-day mode, the down view stays hidden for users who are not doctors once
            // rows exist.
            if (type == 1 && !UserSession.instance.isDoctor()){
                ViewUtils.setVisible(binding.downView, false)
            }
        }else{
            // A record without procedure types shows the empty view. The fixed text is set only in
            // types 0 and 1.
            ViewUtils.setVisible(binding.emptyView, true)
            if (type == 1 || type == 0)
                binding.emptyView.setText("当前体检行程已取消")
        }
    }

    /**
     * Starts at construction time, so a month change within 50 ms of creation is skipped as well.
     */
    private var dateClickTime:Long = System.currentTimeMillis()

    /**
     * Configures the view for the mode held in `type`, which `readArguments` must already have
     * set.
     */
    override fun initView() {
        setupTitleBar()
        initData()
        // `views` is lateinit, so it has to be assigned here before any `addRecordViews` call
        // appends to it.
        views = arrayListOf()
        StateViewHelper.bind(StateViewHelper.StateViewConfig(context, 1775818730, 64542698, 8, 3, false), binding.emptyView)
        if (sex != -1) viewModel.sex = sex
        when(type){
            1 -> {
                if (UserSession.instance.isDoctor()){
                    getTitleBar().rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    getTitleBar().rightTextView.setTextColor(context?.resources!!.getColor(R.color.black))
                    // Subscribes to the finish event before launching the editor, so an
                    // `OnFinishEvent` posted from there closes this fragment. Single-day mode
                    // passes false for the flag.
                    getTitleBar().setRightText(R.string.editor){
                        subscribeFinish()
                        MedicalEditFragment.launch(context, userName, userId, date, recordId, false, viewModel.sex)
                    }
                }
                binding.calendarLayout.hideCalendarView()
                ViewUtils.setVisible(binding.downView, false)
                getTitleBar().setTitle(R.string.medical_trip, userName)
                binding.dateText.text = DateUtils.formatDate(date, "yyyy-MM-dd", "yyyy年MM月dd日")
                ViewUtils.setVisible(binding.dateParent, true)
            }
            0 -> {
                getTitleBar().setTitleText(R.string.medical_trip_details)
                ViewUtils.setVisible(binding.line2, true)
                StateViewHelper.bind(StateViewHelper.StateViewConfig(context, 1775818730, 64542698, 8, 3, false), binding.line2)
                binding.calendarLayout.hideCalendarView()
                ViewUtils.setVisible(binding.downView, false)
            }
            2 -> {
                ViewUtils.setPadding(getTitleBar().rightTextView, 0, 0, DensityHelper.dpToPx(context, 40f), 0)
                // Doctors get the confirm text unchanged. For other users, one word in the text is
                // replaced.
                val text = if (UserSession.instance.isDoctor()) getStringRes(R.string.is_send_medical) else getStringRes(R.string.is_send_medical).replace("病患", "医生", false)
                getTitleBar().rightIconView.contentDescription = getString(R.string.share)
                getTitleBar().setRightIcon(R.mipmap.share_icon){
                    // Sharing is offered only while the empty view is hidden. With no record
                    // showing, a toast is shown instead.
                    if (binding?.emptyView?.visibility != View.VISIBLE){
                        DialogHelper.getInstance().showConfirm(context, "", text, getStringRes(R.string.cancel), getStringRes(R.string.ok), object :
                            DialogHelper.Listener {
                            override fun onCancel() {

                            }

                            override fun onConfirm() {
                                viewModel.shareHospitalize()
                            }
                        })
                    }else{
                        showToast("今天无分享的体检行程")
                    }
                }
                if (UserSession.instance.isDoctor()){
                    getTitleBar().setRightText(R.string.editor){
                        subscribeFinish()
                        // Passes whether the empty view is currently visible, so the flag reflects
                        // whether a record was drawn for the selected day.
                        MedicalEditFragment.launch(context, userName, userId, date, recordId, binding.emptyView.visibility == View.VISIBLE, viewModel.sex)
                    }
                    getTitleBar().rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    getTitleBar().rightTextView.setTextColor(context?.resources!!.getColor(R.color.black))
                }
                getTitleBar().setTitle(R.string.medical_trip, userName)
                ViewUtils.setVisible(binding.dateParent, true)
                binding.dateText.text = DateUtils.formatDate(date, "yyyy-MM-dd", "yyyy年MM月")
                // `initCalendar` registers the listeners and immediately requests marks for the
                // current month.
                initCalendar()
                binding.calendarLayout.showCalendarView()
                ViewUtils.setVisible(binding.downView, true)
            }
        }
        // Flips the shared state, updates the label and icon, and applies the new state to every
        // tracked row.
        binding.allView.setOnClickListener {
            allExpanded = !allExpanded

            binding.allView.setTextRes(if (allExpanded) R.string.all_close else R.string.all_open)
            ViewUtils.setCompoundDrawables(binding.allView, 0, 0, if (allExpanded) R.mipmap.all_close_icon else R.mipmap.all_open_icon, 0)
            for (i in views) {
                i.setExpanded(allExpanded)
            }
        }

    }

    /**
     * Builds the first and last day of a 1-based month. For example, month 4 gives "year-04-01"
     * and "year-04-30", while month 11 gives "year-11-01" and "year-11-30". The last day needs no
     * padding because it is at least 28.
     */
    private fun loadMonth(year: Int = DateUtils.currentYear(), month: Int = DateUtils.currentMonth()){
        val calendar = Calendar.getInstance()
        // Day 0 of the following 0-based month is the last day of the given 1-based month
        calendar.set(year, month, 0)

        val time1 = if (month < 10){
            "$year-0$month-01"
        }else{
            "$year-$month-01"
        }

        val time2 = if (month < 10){
            "$year-0$month-${calendar.get(Calendar.DAY_OF_MONTH)}"
        }else{
            "$year-$month-${calendar.get(Calendar.DAY_OF_MONTH)}"
        }
        viewModel.loadRemindDates(time1, time2, userId)
    }

    /**
     * Selecting a day reloads that day's record, and month swipes request that month's marks,
     * which are throttled by `dateClickTime`.
     */
    private fun initCalendar() {
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: CalendarDayInfo, isClick: Boolean) {
                if (isClick) {
                    val time = calendar.getTimeInMillis()
                    // The tapped day becomes `date`, and `reload` fetches that day's record
                    // because the mode is not 0.
                    date = DateUtils.formatDate(time)
                    binding.dateText.text = DateUtils.formatTime(time, "yyyy年MM月")
                    reload()
                }
            }

            override fun onCalendarOutOfRange(calendar: CalendarDayInfo) {

            }
        })

        binding.calendarView.setOnMonthChangeListener { year, month ->
            Logger.errorWithTag(tagName, System.currentTimeMillis().toString())
            // Shows the year followed by the zero-padded month with no separator, for example year
            // 2024 and month 3 show "202403".
            binding.dateText.text = year.toString().plus(if (month < 10) "0$month" else "$month")
            // Month changes fired within 50 ms of the previous one are not loaded
            if (System.currentTimeMillis() - dateClickTime <= 50L){
                // The timestamp is reset even when a change is skipped, so a burst of changes each
                // under 50 ms apart stays skipped until a gap longer than 50 ms occurs.
                dateClickTime = System.currentTimeMillis()
                return@setOnMonthChangeListener
            }
            dateClickTime = System.currentTimeMillis()
            loadMonth(year, month)
        }
        loadMonth()
    }

    override fun onRetry() {
        reload()
    }

    /**
     * Type 0 looks the record up by refId. Every other mode asks for the first record on `date`.
     */
    override fun reload() {
        if (type == 0){
            viewModel.queryMedicalByRefId(refId, userId)
        }else{
            viewModel.loadFirstRecordForDate(date, userId)
        }
    }

    @SuppressLint("AutoDispose")
    private fun subscribeFinish(){
        // The null check keeps repeated edit taps from stacking subscriptions. The first one stays
        // until the view is destroyed.
        if (finishSubscription == null){
            finishSubscription = RxBus.instance.toObservable(OnFinishEvent::class.java).subscribe {
                close()
            }
        }
    }

    internal fun startChat(chatTo: String?, name: String?) {
        ChatActivity2.start(context, chatTo, name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the finish subscription with the view, so a later event cannot call `close` on
        // a destroyed view.
        RxBus.instance.disposeOne(finishSubscription)
    }

    companion object{

        /**
         * Builds the bundle read by `readArguments`. Empty name or userId strings and a sex of -1
         * are left out, so the fragment's defaults apply.
         */
        fun start(context: Context?, type: Int = 0, name: String?,
                  userId: String? = null, date: String? = null, sex: Int = -1, refId:String? = null,
                  createTime:Long = 0){
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("refId", refId)
            if (sex != -1) bundle.putInt("sex", sex)
            if (name != null && name.isNotEmpty()) {
                bundle.putString("name", name)
            }
            if (userId != null && userId.isNotEmpty())
                bundle.putString("userId", userId)
            bundle.putString("date", date)
            bundle.putLong("createTime", createTime)
            Navigator.navigate(context, MedicalDetailsFragment::class.java, bundle)
        }

        /**
         * No name, userId or refId is written, so those fields keep their defaults. `isMass` is
         * set to true.
         */
        fun startMass(context: Context?, type: Int = 0, date: String? = null, sex: Int){
            val bundle = Bundle()
            bundle.putInt("type", type)
            if (sex != -1) bundle.putInt("sex", sex)
            bundle.putString("date", date)
            bundle.putBoolean("isMass", true)
            Navigator.navigate(context, MedicalDetailsFragment::class.java, bundle)
        }
    }
}
