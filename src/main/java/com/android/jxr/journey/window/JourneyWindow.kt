/*
 * Builds a full-width dialog from the template that JourneyDataBean returns for the given code.
 * The init block fills the title, text, up to three list labels, button text and close icon from
 * that template. When the main button is pressed, onNext dismisses the dialog first and then
 * navigates, restarts or steps back through AppStore, calling onActionDone afterwards. Stepping
 * back edits AppStore's shared nodeList, reports the result to the JourneyVM and then navigates to
 * the new head node.
 */
package com.android.jxr.journey.window

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowJourneyBinding
import com.android.jxr.journey.vm.JourneyVM
import com.bean.JourneyDataBean
import app.image.ViewUtils
import click.bindClick
import store.AppStore

/**
 * 旅程弹窗：H1 回到本周期开始，H2 无法返回，H3 开始新的治疗周期，H4 返回上一步
 */
class JourneyWindow(
    context: Context?,
    private val vm: JourneyVM?,
    private val code: String,
    private val listener: WindowActionListener?
) : BaseCommonDialog<WindowJourneyBinding, Any>(context) {

    companion object launcher {
        /**
         * Builds and shows a new dialog on every call; no instance is kept.
         */
        fun show(context: Context?, vm: JourneyVM?, code: String, listener: WindowActionListener?) {
            JourneyWindow(context, vm, code, listener).show()
        }
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one it needs.
     */
    interface WindowActionListener {
        fun onActionCancel() {}

        fun onActionDone() {}
    }

    init {
        val bean = JourneyDataBean(pageTemplate = code).getTemplateForHData()
        mBinding.popTitleView.text = bean.title
        mBinding.popLabelView.text = bean.content
        ViewUtils.setVisible(mBinding.popLabelView, bean.content != null)
        // Each label takes the list entry at its own index and shows only when the template type
        // equals 1 and that entry exists, so a two-item list hides the third label.
        val labels = arrayOf(mBinding.popLabelView1, mBinding.popLabelView2, mBinding.popLabelView3)
        labels.forEachIndexed { i, label ->
            val text = bean.contentList?.getOrNull(i)
            label.text = text
            ViewUtils.setVisible(label, bean.type == 1 && text != null)
        }
        mBinding.nextBtn.text = bean.submit
        ViewUtils.setVisible(mBinding.popCloseIcon, bean.isShowCloseIcon)
        mBinding.popCloseIcon.bindClick {
            listener?.onActionCancel()
            dismiss()
        }
        mBinding.nextBtn.bindClick { onNext() }
    }

    private fun onNext() {
        val store = AppStore.getInstance()
        // Dismissal comes first for every code, including when H4 falls through to showing the H2
        // dialog.
        dismiss()
        when (code) {
            "H1" -> {
                // Prefers the view model's journey point and falls back to AppStore's current
                // node; when neither has a start coordinate nothing is navigated, though
                // onActionDone still fires.
                val first = vm?.journeyPoint?.firstStargeCoordinate ?: store.getCurrentNode()?.firstStargeCoordinate
                if (first != null) {
                    store.navigateTo(mContext, vm, first.coordinateX, first.coordinateY, true)
                }
            }
            "H3" -> store.restart(mContext, vm)
            "H4" -> {
                // With fewer than two nodes there is no earlier step, so a new H2 dialog is shown
                // instead, and the early return skips onActionDone.
                if (store.nodeList.size < 2) {
                    show(mContext, vm, "H2", listener)
                    return
                }
                // Drops the head node, and the new head is where navigation goes: for example,
                // nodes [C, B, A] become [B, A] and the map moves to B's coordinates.
                store.nodeList.removeAt(0)
                vm?.submitTripBranch(store.nodeList)
                val back = store.nodeList[0]
                store.navigateTo(mContext, vm, back.coordinateX, back.coordinateY, true)
            }
        }
        // Also reached for codes with no branch here, such as H2.
        listener?.onActionDone()
    }

    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        applyWindowAttributes()
    }

    override fun getLayoutId(): Int {
        return R.layout.window_journey
    }
}
