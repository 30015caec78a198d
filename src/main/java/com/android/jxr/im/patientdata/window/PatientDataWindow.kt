/*
 * Shows a bottom-anchored dialog with a patient's archive fields and a three-column image grid,
 * where the user can switch into a selection mode to pick images and send them. Construction runs
 * initViews first, which sets up the window, row titles, recycler and adapter. It then runs
 * loadArchive, which asks the view model for the archive of userId with a callback holding this
 * window; refresh repeats that request. bindArchive writes archive values into the labelled rows,
 * and buildArchiveBody turns an archive plus an image response into the ShowArchiveBody kept in
 * mArchiveBody. selectedImages is passed to the adapter, and its size drives the send button.
 */
package com.android.jxr.im.patientdata.window

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.CommonLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowPatientDataHintBinding
import com.android.jxr.im.patientdata.adapter.ShowImageAdapter
import com.android.jxr.im.patientdata.bean.CommData
import com.android.jxr.im.patientdata.bean.ImageBean
import com.android.jxr.im.patientdata.bean.ImageRecords
import com.android.jxr.im.patientdata.bean.ShowArchiveBody
import com.android.jxr.im.patientdata.viewmodel.PatientDataWindowVm
import com.bean.body.ArchiveBody
import com.bean.body.ImageRspBody
import click.ClickBinder
import toast.ToastHelper
import listener.ImageSelectListener

class PatientDataWindow(
    context: Context?,
    lis: PatientDataListener?,
    var userId: String
) :
    BaseCommonDialog<WindowPatientDataHintBinding, PatientDataWindowVm>(context) {


    /**
     * Gates the choose toggle: any value other than 20 shows a toast instead of entering selection
     * mode. init sets it to 20 before any handler is bound.
     */
    var status: Int? = null


    /**
     * Assigned in initViews, which init runs before binding the choose handler that uses it;
     * reading it earlier throws.
     */
    lateinit var mShowImageAdapter: ShowImageAdapter
    /**
     * Assigned only by buildArchiveBody; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mArchiveBody: ShowArchiveBody

    val imagePaths: ArrayList<String> = ArrayList()
    /**
     * Handed to the ShowImageAdapter constructor. onSelectionChanged reads its size, and leaving
     * selection mode clears it.
     */
    var selectedImages: ArrayList<ImageBean> = ArrayList()

    init {

        this.status = 20

        // Must precede the click bindings below, because the choose handler calls methods on
        // mShowImageAdapter, which initViews creates.
        initViews()
        loadArchive()

        // One bundle carrying userId is shared by the edit-layout action and the edit-view action.
        val bundle = Bundle()
        bundle.putString("userId", userId)

        mBinding?.closeView?.also {
            ClickBinder.bind(it, DismissAction(lis, this))
        }

        // Tapping the frame layout calls dismiss directly and does not pass through the listener.
        mBinding?.frameLayout?.also {
            ClickBinder.bind(it) {
                dismiss()
            }
        }

        mBinding?.goEditLayout?.also {
            ClickBinder.bind(it, OpenFragmentAction(lis, context, bundle))
        }

        mBinding?.editView?.also {
            ClickBinder.bind(it, OpenArchiveAction(bundle, this, context))
        }

        // Toggles between viewing the archive and selecting images to send
        mBinding?.chooseView?.also { it ->
            ClickBinder.bind(it) {
                if (this@PatientDataWindow.status != 20) {
                    showToast(getStringRes(R.string.unsubscribe_im))
                } else {
                    // A visible patientDataLayout means viewing mode. Hiding it enters selection
                    // mode: the button reads cancel, and the edit view is made unclickable and
                    // greyed.
                    if (this@PatientDataWindow.mBinding?.patientDataLayout?.visibility == View.VISIBLE) {
                        this@PatientDataWindow.mBinding?.patientDataLayout?.visibility =
                            View.GONE
                        this@PatientDataWindow.mBinding?.chooseView?.text =
                            this@PatientDataWindow.getStringRes(R.string.cancel)
                        this@PatientDataWindow.mBinding?.editView?.setClickable(false)
                        this@PatientDataWindow.mBinding?.editView?.setTextColor(
                            this@PatientDataWindow.getContext().resources.getColor(R.color.gray_text_2)
                        )
                        this@PatientDataWindow.mBinding?.chooseView?.setBackgroundResource(R.drawable.bg_choose_normal)
                        mShowImageAdapter.setSelectMode(true)
                    } else {
                        // Leaving selection mode restores the edit view and hides the send button.
                        // It also empties both selectedImages and the adapter's selection, so a
                        // later entry starts from zero.
                        this@PatientDataWindow.mBinding?.patientDataLayout?.visibility =
                            View.VISIBLE
                        this@PatientDataWindow.mBinding?.chooseView?.text =
                            this@PatientDataWindow.getStringRes(R.string.choose)
                        this@PatientDataWindow.mBinding?.editView?.setClickable(true)
                        this@PatientDataWindow.mBinding?.editView?.setTextColor(
                            this@PatientDataWindow.getContext().resources.getColor(R.color.black_text)
                        )
                        this@PatientDataWindow.mBinding?.chooseView?.setBackgroundResource(R.drawable.bg_choose_selected)
                        this@PatientDataWindow.mBinding?.sendView?.visibility = View.GONE
                        mShowImageAdapter.setSelectMode(false)
                        selectedImages.clear()
                        mShowImageAdapter.clearSelection()
                    }
                    // A full rebind is needed so that every cell redraws for the new mode.
                    mShowImageAdapter.notifyDataSetChanged()
                }
            }
        }

        mBinding?.sendView?.also {
            ClickBinder.bind(it, SubmitAction(lis, this))
        }
    }

    /**
     * Requires imageBody.records to be non-null, or the !! throws. Records whose imgUrl is null
     * are dropped: three records with one null imgUrl give an imgList of two. With a null
     * archiveBody, every other field is null but the image list is still built.
     */
    internal fun buildArchiveBody(archiveBody: ArchiveBody?, imageBody: ImageRspBody) {
        val imgList: ArrayList<ImageRecords> = ArrayList()
        imageBody.records!!.forEach { it ->
            val records = ImageRecords(it.id, it.imgUrl)

            if (it.imgUrl != null) {
                imgList.add(records)
            }
        }
        // The four CommData fields follow one rule: a value is built only when both code and name
        // are non-null, otherwise the field is null.
        val attendingDoctor: CommData? = archiveBody?.attendingDoctoattendingDoctor?.let { data ->
            val code = data.code
            code?.let {
                data.name?.let { it1 -> CommData(it, data.id, it1) }
            }
        }
        val id: String? = archiveBody?.id
        // The illness list becomes a single string through the view model; the result is null when
        // viewModel is null.
        val illnessClassifys: String? = viewModel?.getIllnessStr(archiveBody?.illnessClassifys)
        val remark: String? = archiveBody?.remark
        val setMeal: CommData? = archiveBody?.setMeal?.let { data ->
            val code = data.code
            code?.let {
                data.name?.let { it1 -> CommData(it, data.id, it1) }
            }
        }
        val treatmentOption: CommData? = archiveBody?.treatmentOption?.let { data ->
            val code = data.code
            code?.let {
                data.name?.let { it1 -> CommData(it, data.id, it1) }
            }
        }
        val treatmentStages: CommData? = archiveBody?.treatmentStages?.let { data ->
            val code = data.code
            code?.let {
                data.name?.let { it1 -> CommData(it, data.id, it1) }
            }
        }
        val userId: String? = archiveBody?.userId
        val userRemark: String? = archiveBody?.userRemark
        val whetherThereIsArchives: Int? = archiveBody?.whetherThereIsArchives

        // Replaces any earlier mArchiveBody on each call.
        mArchiveBody = ShowArchiveBody(
            imgList,
            attendingDoctor,
            id,
            illnessClassifys,
            remark,
            setMeal,
            treatmentOption,
            treatmentStages,
            userId,
            userRemark,
            whetherThereIsArchives
        )
    }

    private fun loadArchive() {
        // Uses the current userId, so changing userId and then calling refresh loads the archive
        // for the new user.
        viewModel?.getArchives2(userId, ArchiveCallback(this))
    }

    private fun initViews() {
        // The window sits at the bottom, full width and wrapping its content in height; the
        // animation style is applied next.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Throws if the dialog has no window yet.
        window!!.setWindowAnimations(R.style.BottomAnimStyle)

        mBinding?.nameLayout?.setTitle(context.getString(R.string.name_sl) + ":")
        mBinding?.priceLayout?.setTitle(context.getString(R.string.price_info) + ":")
        mBinding?.doctorLayout?.setTitle(context.getString(R.string.doctor_info) + ":")
        mBinding?.stageLayout?.setTitle(context.getString(R.string.stage_info) + ":")
        mBinding?.programmeLayout?.setTitle(context.getString(R.string.programme_info) + ":")
        mBinding?.diseaseLayout?.setTitle(context.getString(R.string.disease_info) + ":")
        mBinding?.otherLayout?.setTitle(context.getString(R.string.remark_others) + ":")


        mBinding?.refreshLayout?.setEnableRefresh(false)
        mBinding?.refreshLayout?.setEnableLoadMore(true)
        mBinding?.refreshLayout?.setEnablePureScrollMode(true)

        mBinding?.photoRecycler?.layoutManager = CommonLayoutManager(context)
        // A three-column vertical grid that replaces the layout manager set on the line above.
        val layoutManager: LinearLayoutManager = GridLayoutManager(
            context,
            3
        )
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding?.photoRecycler?.layoutManager = layoutManager


        mShowImageAdapter = ShowImageAdapter(selectedImages, object : ImageSelectListener {
            override fun onSelectionChanged() {
                // The send button shows only while at least one image is selected. Its label is
                // send_image formatted with the count, so two selections format with 2.
                if (selectedImages.size > 0) {
                    mBinding?.sendView?.visibility = View.VISIBLE
                } else {
                    mBinding?.sendView?.visibility = View.GONE
                }
                // Unlike the lines above, this one throws if the binding is null.
                mBinding!!.sendView.text =
                    String.format(getStringRes(R.string.send_image), selectedImages.size)
            }

            // Shows the max_image_size_tips text when the adapter reports that a selection would
            // pass its limit.
            override fun onSelectLimitReached() {
                val tips = context.getString(R.string.max_image_size_tips)
                ToastHelper.show(tips)
            }
        })
        mBinding?.photoRecycler?.adapter = mShowImageAdapter
        mBinding?.photoRecycler?.itemAnimator = DefaultItemAnimator()
        mBinding?.photoRecycler?.isNestedScrollingEnabled = false

    }


    fun refresh() {
        loadArchive()
    }

    /**
     * A null archive leaves every row unchanged. Name and remark fall back to "-" when null or
     * empty. The price, doctor, stage and programme rows keep their previous content when the name
     * is null. The disease row is set only for a non-empty list.
     */
    fun bindArchive(archiveBody: ArchiveBody?) {
        if (archiveBody != null) {
            if (archiveBody.userRemark != null && archiveBody.userRemark != "") {
                mBinding?.nameLayout?.setContent(archiveBody.userRemark!!)
            } else {
                mBinding?.nameLayout?.setContent("-")
            }
            archiveBody.setMeal?.name?.also {
                mBinding?.priceLayout?.setContent(it)
            }

            archiveBody.attendingDoctoattendingDoctor?.name?.also {
                mBinding?.doctorLayout?.setContent(it)
            }
            archiveBody.treatmentStages?.name?.also {
                mBinding?.stageLayout?.setContent(it)
            }
            archiveBody.treatmentOption?.name?.also {
                mBinding?.programmeLayout?.setContent(it)
            }

            archiveBody.illnessClassifys?.also {
                if (it.size != 0) {
                    mBinding?.diseaseLayout?.setContent(
                        viewModel?.getIllnessStr(
                            archiveBody.illnessClassifys
                        )
                    )
                }
            }

            if (archiveBody.remark != null && archiveBody.remark != "") {
                mBinding?.otherLayout?.setContent(archiveBody.remark!!)
            } else {
                mBinding?.otherLayout?.setContent("-")
            }
        }
    }

    /**
     * Passed in through the constructor and handed to the dismiss, open-fragment and submit click
     * actions.
     */
    interface PatientDataListener {
        fun onConfirm()
        fun onDismiss()
        fun onImagesChosen(images: ArrayList<ImageBean>)
    }

    /**
     * Sets both width and height to match parent after the base class has applied its attributes,
     * then applies the parameters.
     */
    override fun setWindowAttributes(params: WindowManager.LayoutParams) {
        super.setWindowAttributes(params)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }

    override fun createViewModel(): PatientDataWindowVm {
        // The view model is built from the dialog's context; loadArchive and buildArchiveBody both
        // reach it through the nullable viewModel.
        return PatientDataWindowVm(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.window_patient_data_hint
    }

    override fun getWindowStyle(): Int {
        return 0
    }

}
