/*
 * Edits one user's medical examination record. launch packs the arguments into a Bundle, and
 * readArguments copies them into fields. initGlobalParams sets up the title bar, the foldable list
 * and the toolbar buttons, and initData passes the fields to MedicalVm, which loads either a blank
 * template or an existing record. The view model calls back showExaminationProjects to fill items
 * and typeIds, while each FoldView row holds the edits for its group. refreshState recomputes
 * submittable and the button alphas from the rows and the chosen date. Sort and expand modes live
 * in the shared GuideCache.instance flags, which gate the other toolbar buttons.
 */
package com.android.jxr.kit.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.CommonLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelperCallback
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.OnItemSortListener
import dialog.DialogHelper
import app.account.UserSession
import event.RxBus
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentMedicalBinding
import com.android.jxr.kit.binder.FoldBinder
import com.android.jxr.kit.event.OnFinishEvent
import com.android.jxr.kit.vm.MedicalVm
import com.android.jxr.kit.widgets.FoldView
import com.bean.ExaminationProjectBean
import com.bean.FoldBean
import com.bean.MedicalRecord
import com.bean.body.AddMedicalReq
import com.bean.body.ExaminationProjectTypeReq
import com.bean.body.UpdateMedicalReq
import com.common.SpaceItemDecoration
import app.image.ContextProvider
import app.image.DateUtils
import app.image.StateViewHelper
import app.image.ViewUtils
import app.util.ClickDebouncer
import app.daldanex.GuideCache
import app.refresh.Refreshable
import com.bigkoo.pickerview.view.TimePickerView
import click.bindClick
import com.obrora.calendar.CalendarDayInfo
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.navigation.Navigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MedicalEditFragment : BaseCommonFragment<FragmentMedicalBinding, MedicalVm>(), OnItemSortListener,
    MedicalVm.Navigator, Refreshable {

    companion object {
        /**
         * Optional values go into the bundle only when non-null, so readArguments keeps the field
         * defaults for any that are omitted; isNew and name are always stored, and a null name is
         * read back as "" because getString has a default.
         */
        fun launch(
            context: Context?,
            name: String?,
            userId: String? = null,
            date: String ?= null,
            id: String ?= null,
            isNew:Boolean = true,
            sex: Int ?= null
        ) {
            val bundle = Bundle()
            bundle.putBoolean("isNew", isNew)
            bundle.putString("name", name)
            date?.let { bundle.putString("date", date) }
            userId?.let { bundle.putString("userId", userId) }
            id?.let { bundle.putString("id", id) }
            sex?.let { bundle.putInt("sex", sex) }
            Navigator.navigate(context, MedicalEditFragment::class.java, bundle)
        }
    }

    /**
     * These hold the launch arguments until initData copies them into viewModel; an empty id makes
     * initData treat the record as new.
     */
    private var sex: Int = 0
    private var userId: String = ""
    private var id: String = ""
    private var name: String = ""
    private var date: String = ""
    internal var isNew: Boolean = true
    /**
     * Becomes true once refreshState finds edits under a chosen date, or once a changed row order
     * is seen after sorting; the back icon and the back key then ask for confirmation (type 1)
     * instead of closing.
     */
    internal var submittable: Boolean = false
    /**
     * items is the adapter's backing list, and the drag callback reorders it in place; allItems
     * receives the loaded rows after each load.
     */
    internal val items = ArrayList<FoldBean>()
    internal val allItems = ArrayList<FoldBean>()
    /**
     * Type ids in loaded order, compared as strings with the current order when sort mode ends:
     * loaded [a, b] dragged to [b, a] gives "[a, b]" != "[b, a]", so the record becomes
     * submittable.
     */
    private val typeIds = ArrayList<String>()
    /**
     * Built by the first showDatePicker call and reused afterwards.
     */
    private var picker: TimePickerView? = null

    internal lateinit var adapter: MultiTypeAdapter

    override fun createViewModel(): MedicalVm = MedicalVm(context, this)

    override fun getLayoutId(): Int = R.layout.fragment_medical

    override fun getVariableId(): Int = 0

    override fun readArguments() {
        arguments?.let {
            if (it.containsKey("isNew")) {
                isNew = it.getBoolean("isNew")
            }
            if (it.containsKey("date")) {
                date = it.getString("date", "")
            }
            if (it.containsKey("name")) {
                name = it.getString("name", "")
            }
            if (it.containsKey("userId")) {
                userId = it.getString("userId", "")
            }
            if (it.containsKey("id")) {
                id = it.getString("id", "")
            }
            if (it.containsKey("sex")) {
                sex = it.getInt("sex")
            }
        }
    }

    /**
     * The four toolbar buttons that sort mode dims and restores together.
     */
    private lateinit var views: Array<View>

    override fun initGlobalParams() {
        getTitleBar().setRightBorderText(R.string.complete)
        getTitleBar().setLeftIcon(R.mipmap.back_icon) {
            if (ClickDebouncer.isFastClick(it)) {
                return@setLeftIcon
            }
            // With nothing unsaved the page closes at once; otherwise confirm type 1 decides.
            if (!submittable) {
                close()
            } else {
                showConfirmDialog(1)
            }
        }
        getTitleBar().setTitle(R.string.edit_medical_trip, name)
        viewModel.date = date
        ViewUtils.setVisible(binding.hintTitle, isNew.not())

        // Existing records arrive with a yyyy-MM-dd date, which is shown in the long
        // year-month-day form.
        if (isNew.not()) {
            binding.dateText.text = DateUtils.formatDate(date, "yyyy-MM-dd", "yyyy年MM月dd日")
        }

        StateViewHelper.bind(
            StateViewHelper.StateViewConfig(
                this@MedicalEditFragment.context,
                1775818730,
                64542698,
                8,
                3,
                false
            ), binding.dateView
        )

        // Reset starts dimmed because nothing has changed yet; refreshState raises it to full once
        // the record is submittable.
        binding.resetView.alpha = 0.5F

        views = arrayOf<View>(binding.allView, binding.resetView, binding.deleteView, binding.sortView)

        adapter = MultiTypeAdapter()
        adapter.register(FoldBean::class.java, FoldBinder(this))
        adapter.items = items
        binding.medicalRv.setHasFixedSize(true)
        binding.medicalRv.layoutManager = CommonLayoutManager(context)
        binding.medicalRv.addItemDecoration(SpaceItemDecoration(context, 1, 12, 3))
        binding.medicalRv.adapter = adapter

        // The callback gets items itself, so drags reorder the same list the adapter shows, and
        // gets this as the OnItemSortListener, so onItemSort renumbers the rows.
        val callback = ItemTouchHelperCallback(adapter, items, true, true,false, this)

        val helper = ItemTouchHelper(callback)

        binding.medicalRv.addOnItemTouchListener(MedicalEditFragmentInitGlobalParamsClosure2(helper, binding.medicalRv))
        helper.attachToRecyclerView(binding.medicalRv)

        binding.dateView.bindClick {
            showDatePicker()
        }

        binding.allView.bindClick {
            // While sort mode is on, every toolbar button except sort ignores clicks.
            if (GuideCache.instance.isSorted()) {
                return@bindClick
            }
            GuideCache.instance.setExpanded(!GuideCache.instance.isExpanded())
            binding.allView.setTextRes(if (GuideCache.instance.isExpanded()) R.string.all_close else R.string.all_open)
            ViewUtils.setCompoundDrawables(binding.allView, 0, 0, if (GuideCache.instance.isExpanded()) R.mipmap.all_close_icon else R.mipmap.all_open_icon, 0)

            // Walks the RecyclerView children by index; only FoldView children take the new expand
            // state.
            for (i in 0..items.size-1) {
                val newView = binding.medicalRv.getChildAt(i)
                when(newView) {
                    is FoldView -> {
                        newView.setToggle(GuideCache.instance.isExpanded())
                        newView.refreshView()
                    }
                }
            }
        }

        binding.resetView.bindClick {
            if (GuideCache.instance.isSorted()) {
                return@bindClick
            }
            if (submittable) {
                showConfirmDialog(2)
            }
        }

        binding.deleteView.bindClick {
            if (GuideCache.instance.isSorted()) {
                return@bindClick
            }
            // Delete reacts only at full alpha, which updateSubmitAlpha grants when some project
            // has whetherHave == 1 and refreshState grants on a change.
            if (binding.deleteView.alpha < 1F) {
                return@bindClick
            }
            showConfirmDialog(3)
        }

        binding.sortView.bindClick {
            // Entering sort mode dims every button except sort to 0.5 and puts each FoldView in
            // mode 1; leaving restores all buttons to 1 and the rows to mode 0.
            GuideCache.instance.setSorted(!GuideCache.instance.isSorted())
            binding.sortView.setTextRes(if (GuideCache.instance.isSorted()) R.string.sort_complete else R.string.sort)
            views.forEach {
                if (GuideCache.instance.isSorted()) {
                    if (it != binding.sortView) {
                        it.alpha = 0.5F
                    }
                } else {
                    it.alpha = 1F
                }
            }
            for (i in 0..items.size-1) {
                val newView = binding.medicalRv.getChildAt(i)
                when(newView) {
                    is FoldView -> {
                        newView.setMode(if (GuideCache.instance.isSorted()) 1 else 0)
                    }
                }
            }
            // On leaving sort mode the state is recomputed. For an existing record, a reorder
            // alone also makes it submittable, even when no row reports a change.
            if (GuideCache.instance.isSorted().not()) {
                refreshState()
                if (isNew.not()) {
                    val newTypeSeq = ArrayList<String>()
                    items.forEach { item ->
                        newTypeSeq.add(item.typeId ?: "")
                    }
                    if (typeIds.toString() != newTypeSeq.toString()) {
                        submittable = true
                        binding.resetView.alpha = 1F
                        // For existing records saving goes through confirm type 4, which saves
                        // immediately when viewModel.hasRecords is false.
                        getTitleBar().setRightTextListener {
                            if (isNew) {
                                save()
                            } else {
                                showConfirmDialog(4)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects each FoldView's req in child order, so the request follows the displayed order, and
     * skips rows whose req is null. Doctor and hospital ids come from UserSession. New records
     * send an AddMedicalReq, and existing ones send an UpdateMedicalReq carrying medicalId.
     */
    internal fun save() {
        hideKeyboard()
        if (isNew) {
            val data = AddMedicalReq()
            val typeBos = ArrayList<ExaminationProjectTypeReq>()
            for (i in 0..items.size - 1) {
                val newView = binding.medicalRv.getChildAt(i)
                when(newView) {
                    is FoldView -> {
                        newView.req?.let { typeBos.add(it) }
                    }
                }
            }
            data.examinationProjectTypeBos = typeBos
            data.doctorId = UserSession.instance.doctorUser?.id
            data.sex = viewModel.sex
            data.healthExaminationDate = viewModel.date
            data.userId = viewModel.userId
            data.hospitalId = UserSession.instance.doctorUser?.hospitalId
            viewModel.addMedicalRecord(data)
        } else {
            val data = UpdateMedicalReq()
            val typeBos = ArrayList<ExaminationProjectTypeReq>()
            for (i in 0..items.size - 1) {
                val newView = binding.medicalRv.getChildAt(i)
                when(newView) {
                    is FoldView -> {
                        newView.req?.let { typeBos.add(it) }
                    }
                }
            }
            data.upExaminationProjectTypeBos = typeBos
            data.doctorId = UserSession.instance.doctorUser?.id
            data.id = viewModel.medicalId
            data.sex = viewModel.sex
            data.healthExaminationDate = viewModel.date
            data.userId = viewModel.userId
            data.hospitalId = UserSession.instance.doctorUser?.hospitalId
            // For updates, OnFinishEvent is posted before the update request is issued.
            RxBus.instance.post(OnFinishEvent())
            viewModel.updateMedicalRecord(data)
        }
    }

    /**
     * Scans the item data, not the views, and stops at the first project with whetherHave == 1.
     * For example, groups with flags [0, 0] and [1] give delete an alpha of 1, while [0] and [0]
     * give 0.5.
     */
    internal fun updateSubmitAlpha() {
        var hasHaveSomething = false
        for (i in 0..items.size - 1) {
            val item = items[i]
            if (item.project.isNullOrEmpty().not()) {
                if (item.project!!.any { it.whetherHave == 1 }) {
                    hasHaveSomething = true
                    break
                }
            }
        }
        binding.deleteView.alpha = if (hasHaveSomething) 1F else 0.5F
    }

    /**
     * After a 300 ms delay, numbers the FoldView children from 1 in their current child order, so
     * the third child shows 3.
     */
    override fun onItemSort() {
        postDelayedRunnable({
            for (i in 0..items.size - 1) {
                val newView = binding.medicalRv.getChildAt(i)
                when(newView) {
                    is FoldView -> {
                        newView.setNum(i + 1)
                    }
                }
            }
        }, 300L)
    }

    /**
     * The record is submittable only when the date is non-empty and at least one FoldView reports
     * hasChanged; edits made with an empty date leave it unsubmittable. The else branch resets the
     * title text and dims reset, while delete keeps whatever alpha updateSubmitAlpha chose.
     */
    private fun refreshState() {
        var hasChanged = false
        for (i in 0..items.size-1) {
            val newView = binding.medicalRv.getChildAt(i)
            when(newView) {
                is FoldView -> {
                    if (newView.hasChanged()) {
                        hasChanged = true
                        break
                    }
                }
            }
        }
        updateSubmitAlpha()
        if (viewModel?.date?.isNotEmpty() == true && hasChanged) {
            submittable = true
            binding.resetView.alpha = 1F
            binding.deleteView.alpha = 1F
            // Replaces the right-text action so that it saves or asks for confirmation, depending
            // on isNew.
            getTitleBar().setRightTextListener {
                if (isNew) {
                    save()
                } else {
                    showConfirmDialog(4)
                }
            }
        } else {
            getTitleBar().setRightBorderText(R.string.complete)
            submittable = false
            binding.resetView.alpha = 0.5F
        }
    }

    /**
     * Type codes: 1 leaves with unsaved changes, 2 resets, 3 deletes, 4 overwrites before saving.
     * Any other type shows an empty message with the cover button. The type and this fragment go
     * to MedicalEditModeCallback, which handles the chosen action.
     */
    internal fun showConfirmDialog(type: Int) {
        val msg = when(type) {
            1 -> getStringRes(R.string.is_current_change)
            2 -> getStringRes(R.string.is_reset)
            3 -> getStringRes(R.string.is_delete)
            4 -> getString(R.string.is_have)
            else -> ""
        }
        // Type 4 skips the dialog entirely when the view model has no records.
        if (type == 4 && viewModel.hasRecords.not()) {
            save()
            return
        }
        DialogHelper.getInstance().showConfirm(context, "", msg, getStringRes(R.string.cancel), getStringRes(
            when(type) {
                1 -> R.string.confirm
                2 -> R.string.reset
                3 -> R.string.delete
                else -> R.string.cover
            }
        ), MedicalEditModeCallback(type, this))
    }

    /**
     * Later calls only show the stored picker again. The selectable range runs from now to 5 * 365
     * days ahead, which is 157,680,000,000 ms and ignores leap days, and the initial selection is
     * the current time.
     */
    private fun showDatePicker() {
        picker?.let {
            it.show()
            return
        }
        val c = Calendar.getInstance();

        val startDate = Calendar.getInstance()
        startDate.time = Date(System.currentTimeMillis())//起始时间

        val endDate = Calendar.getInstance()
        endDate.time = Date(System.currentTimeMillis() + 5 * 365 * 24 * 60 * 60 * 1000L)//终止时间

        picker = TimePickerBuilder(context) { date, _ ->
            val formatDay = SimpleDateFormat("yyyy-MM-dd").format(date)
            viewModel.date = formatDay
            binding.dateText.text = SimpleDateFormat("yyyy年MM月dd日").format(date)
            viewModel.queryMedicalByDate(viewModel.date, viewModel.userId)
            refreshState()
        }.setDate(c).setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tv_finish = v.findViewById<View>(R.id.tv_finish)
                val iv_cancel = v.findViewById<View>(R.id.iv_cancel)
                // Finish dismisses the picker and then calls returnData, which runs the selection
                // callback above; cancel only dismisses.
                tv_finish.bindClick {
                    picker?.dismiss()
                    picker?.returnData()
                }
                iv_cancel.bindClick {
                    picker?.dismiss()
                }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setOutSideCancelable(false)
            .setDividerColor(ContextProvider.context.resources.getColor(R.color.c_eeeeee))
            .build()

        picker?.apply {
            show()
        }
    }

    override fun refresh() {
        refreshState()
    }

    override fun onFinish() {
        RxBus.instance.post(OnFinishEvent())
        close()
    }

    /**
     * Relies on the fields set by readArguments. An empty id forces new mode even when the page
     * was launched with isNew false, and the mode then picks loadNewMedical or loadMedicalDetails.
     */
    override fun initData() {
        viewModel.userId = userId
        viewModel.sex = sex
        viewModel.date = date
        viewModel.medicalId = id
        if (id.isEmpty()) {
            isNew = true
        }
        if (isNew) {
            viewModel.loadNewMedical()
        } else {
            viewModel.loadMedicalDetails()
        }
    }

    /**
     * The back key is intercepted only while submittable, and it is routed to confirm type 1.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!submittable) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog(1)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * New records read examinationProjectListVos and use bean.id as the type id. Existing records
     * read examinationProjectVos and healthExaminationProjectTypeId. The third argument is 1 when
     * the chosen list is null, empty or has one element, and 0 otherwise, so three projects give
     * 0. Rows are appended to items without clearing it first.
     */
    override fun showExaminationProjects(datas: List<ExaminationProjectBean>?) {
        datas?.let {
            for (i in 0..datas.size - 1) {
                val bean = datas[i]
                val foldBean = FoldBean(bean.healthExaminationProcedureName, bean.healthExaminationProcedureImg,
                    if (isNew) {
                        if (bean.examinationProjectListVos.isNullOrEmpty() || bean.examinationProjectListVos!!.size <= 1) 1 else 0
                    } else {
                        if (bean.examinationProjectVos.isNullOrEmpty() || bean.examinationProjectVos!!.size <= 1) 1 else 0
                    }, if (isNew) bean.examinationProjectListVos else bean.examinationProjectVos, if (isNew) {
                        bean.id
                    } else {
                        bean.healthExaminationProjectTypeId
                    }, bean.id
                )
                items.add(foldBean)
                // typeIds always records healthExaminationProjectTypeId, whatever the mode, with
                // null stored as "".
                typeIds.add(bean.healthExaminationProjectTypeId ?: "")
            }
        }
        // Items already present are added to allItems again on each call.
        allItems.addAll(items)
        binding.medicalRv.adapter?.notifyDataSetChanged()
        updateSubmitAlpha()
    }

    /**
     * These view-model callbacks need no action on this screen.
     */
    override fun onShareSuccess() {}

    override fun onDataEmpty() {}

    override fun showRecords(records: List<MedicalRecord>?) {}
    override fun showRecord(
        chooseRecord: MedicalRecord?,
        records: List<MedicalRecord>?
    ) {
    }

    override fun showCalendar(marks: Map<String, CalendarDayInfo>) {}
}
