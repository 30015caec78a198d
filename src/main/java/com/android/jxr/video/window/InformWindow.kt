/*
 * Shows a reporting sheet whose grid lists the reasons held by ReasonStore, followed by one extra
 * string row taken from R.string.reason_other. Closing by cancel, the shadow or the dialog's
 * onCancel posts InformEvent(null, false), while submitting builds a ReasonsReq from ReasonStore
 * and selectedReason and posts InformEvent(item, true). Both paths post the event, then finish,
 * then reset ReasonStore, so the request is built before the store is cleared. onItemClick hides
 * the list and opens ReasonInputDialog, whose text returns through onReasonSelected.
 */
package com.android.jxr.video.window

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.databinding.WindowInformBinding
import com.android.jxr.video.binder.InformContentBinder
import com.android.jxr.video.binder.InformTitleBinder
import com.bean.ReportReasonsVo
import com.bean.body.ReasonsReq
import app.image.ViewUtils
import dialog.ReasonInputDialog
import event.RxBus
import events.InformEvent
import click.bindClick
import app.listener.ItemClickListener
import app.navigation.Navigator
import reason.ReasonStore

class InformWindow : BaseCommonActivity<WindowInformBinding, Any>(), ItemClickListener, ReasonInputDialog.ReasonCallback {

    companion object {

        fun start(context: Context?) {
            Navigator.startActivity(context, Intent(context, InformWindow::class.java), 3)
        }
    }

    private val viewBinding: WindowInformBinding
        get() = mBinding

    /**
     * Stays null until the input dialog returns text; the refuse button submits whatever value it
     * holds.
     */
    private var selectedReason: String? = null

    override fun initGlobalParams() {
        viewBinding.cancelBtn.bindClick { dismiss() }
        viewBinding.shadowView.bindClick { dismiss() }
        viewBinding.refuseBtn.bindClick { submit() }
        val recyclerView = viewBinding.recyclerView
        with(ReasonStore.get().reasons())  {
            // The other row is appended only when the store has at least one reason, so an empty
            // or null result leaves the grid empty.
            if (null != this && !this.isEmpty()) {
                recyclerView.list.addAll(this)
                recyclerView.list.add(buildOtherItem(R.string.reason_other))
            }
        }
        recyclerView.registerItemBinder(String::class.java, InformTitleBinder(this))
        recyclerView.registerItemBinder(ReportReasonsVo::class.java, InformContentBinder())
        // Reasons take one column each, titles span the whole row
        val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For the list [A, B, C, other], A and B share a row and C fills half of the next; the
            // other string needs both spans, so it cannot fit beside C and takes a full row of its
            // own.
            override fun getSpanSize(position: Int) = recyclerView.list[position].run {
                if (this is ReportReasonsVo) {
                    1
                }else{
                    2
                }
            }
        }
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = mSpanSizeLookup
        recyclerView.setLayoutManager(layoutManager)
    }

    private fun buildOtherItem(res: Int): String = getStringRes(res)

    override fun getLayoutId(): Int {
        return R.layout.window_inform
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun createViewModel(): Nothing? {
        return null
    }

    private fun dismiss() {
        RxBus.instance.post(InformEvent(null, false))
        finish()
        ReasonStore.get().reset()
    }

    /**
     * Both dismiss and submit end here, so each close plays R.anim.dialog_exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun onItemClick(position: Int) {
        ViewUtils.setVisible(viewBinding.recyclerView, false, true)
        ReasonInputDialog.show(this, this)
    }

    override fun onCancel() {
        dismiss()
    }

    override fun onReasonSelected(text: String?) {
        selectedReason = text
        submit(true)
    }

    private fun submit(isFromInput:Boolean =false) {
        // Input from the dialog skips this check, so it may submit an empty reasonText; the refuse
        // button needs reasonText to be non-empty.
        if(!isFromInput && TextUtils.isEmpty( ReasonStore.get().reasonText())) {
            showToast(getStringRes(R.string.inform_empty))
            return
        }
        val item=ReasonsReq(selectedReason, ReasonStore.get().contentId(),3,ReasonStore.get().reasonText())
        RxBus.instance.post(InformEvent(item, true))
        finish()
        ReasonStore.get().reset()
    }

    override fun hideList() {
        ViewUtils.setVisible(viewBinding.recyclerView, false)
    }

}
