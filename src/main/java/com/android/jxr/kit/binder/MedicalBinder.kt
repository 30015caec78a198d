/*
 * Fills one row's MedicalView from an examination procedure type: the remark with comma-separated
 * highlight words, project names one per line, guide images, and a numbered title with the project
 * count.
 */
package com.android.jxr.kit.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderMedicalBinding
import com.bean.ExaminationProjectTypeListVos
import com.common.base.BaseItemViewBinder

class MedicalBinder : BaseItemViewBinder<ExaminationProjectTypeListVos, BinderMedicalBinding>() {
    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: ExaminationProjectTypeListVos,
        mBind: BinderMedicalBinding
    ) {
        mBind.medicalView.setMode(0)
        mBind.medicalView.setRemark(data.remark, data.highlight?.split(","))
        // A project with no name still takes a line, as an empty string; a null project list gives
        // empty content.
        mBind.medicalView.setContent(data.examinationProjectList?.joinToString("\n") { it.healthExaminationProjectName ?: "" } ?: "")
        mBind.medicalView.setIndicatorImage(data.healthExaminationProjectGuideListVos)
        // Numbering is 1-based from viewPosition, so the first row shows 1; the count falls back
        // to 0 when the list is null.
        mBind.medicalView.showTitle(viewPosition + 1, data.healthExaminationProcedureName ?: "", data.examinationProjectList?.size ?: 0)
    }

    override fun getLayoutId(): Int = R.layout.binder_medical
}
