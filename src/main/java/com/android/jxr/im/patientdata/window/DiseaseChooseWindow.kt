/*
 * Full-screen dialog that shows a four-column grid of disease entries and tells an optional
 * listener whether the user pressed OK or cancel, closing in both cases. The companion show builds
 * and displays it in one call, and both lists are handed to DiseaseListAdapter.
 */
package com.android.jxr.im.patientdata.window

import android.content.Context
import android.view.WindowManager

import androidx.recyclerview.widget.CommonLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper

import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.DiseaseChooseHintBinding
import com.android.jxr.im.patientdata.adapter.DiseaseListAdapter

import java.util.ArrayList

import click.bindClick

class DiseaseChooseWindow(context: Context?, lis: DiseaseChooseListener?, list: ArrayList<String>, posList: ArrayList<Int>)
    : BaseCommonDialog<DiseaseChooseHintBinding, Void>(context) {

    init {

        // Calls the listener before closing; with no listener the button only closes.
        mBinding.cancelButton.bindClick {
            lis?.onDismiss()
            dismiss()
        }
        mBinding.okButton.bindClick {

            lis?.onConfirm()
            dismiss()
        }

        // 设置布局管理器
        mBinding.diseaseList.layoutManager = object : CommonLayoutManager(context) {}

//创建布局管理器
        val layoutManager = GridLayoutManager(context, 4)
        //设置为垂直布局，这也是默认的
        layoutManager.orientation = OrientationHelper.VERTICAL

//创建相应发方向的布局管理器
        mBinding.diseaseList.layoutManager = layoutManager
        // The grid manager set just above replaces the earlier CommonLayoutManager, so four
        // columns lay out these items.
        mBinding.diseaseList.adapter = DiseaseListAdapter(list,posList)
        mBinding.diseaseList.setItemAnimator(DefaultItemAnimator())
    }
    /**
     * Stretches the window to match parent in both directions after the base class sets its
     * attributes, then applies them.
     */
    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }
    override fun getLayoutId(): Int {
        return R.layout.disease_choose_hint
    }

    override fun getVariableId(): Int {
        return 0
    }

    /**
     * Matches the Void type parameter: the dialog has no view model.
     */
    override fun createViewModel(): Void? {
        return null
    }

    companion object {
        fun show(context: Context?, lis: DiseaseChooseListener? = null, list: ArrayList<String>, posList: ArrayList<Int>) {
            DiseaseChooseWindow(context, lis, list, posList).show()
        }
    }

    /**
     * Both callbacks take no arguments and only report which button was pressed.
     */
    interface DiseaseChooseListener {
        fun onConfirm()
        fun onDismiss()
    }
}
