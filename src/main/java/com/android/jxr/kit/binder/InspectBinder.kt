/*
 * Fills a medical view in mode 1 from an inspection record: its remark with highlighted words, its
 * procedure name as the title and its guide images, with the details section hidden.
 */
package com.android.jxr.kit.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderMedicalBinding
import com.bean.InspectRecord
import com.common.base.BaseItemViewBinder

class InspectBinder : BaseItemViewBinder<InspectRecord, BinderMedicalBinding>() {
    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: InspectRecord,
        mBind: BinderMedicalBinding
    ) {
        mBind.medicalView.setMode(1)
        mBind.medicalView.setRemark(
            data.remark,
            data.highlight?.split(",")
        )
        mBind.medicalView.setTitle(
            data.healthExaminationProcedureName
        )
        mBind.medicalView.setIndicatorImage(data.healthExaminationProjectGuideListVos)
        mBind.medicalView.setDetailsVisible(false)
    }

    override fun getLayoutId(): Int = R.layout.binder_medical

    override fun getSpanSize(): Int = 0
}
