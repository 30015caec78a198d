/*
 * Fills a doctor contact row with profile text and an invitation state. The state shows either as
 * a tappable button or as a status label, driven by appStatus. The hospital-specific wording is
 * used when the doctor has firstInHospital 1 or the binder was created with pageType 1. Tapping
 * the button reports the row position to the listener with the fixed code 2.
 */
package com.android.jxr.message.binder

import android.view.View
import app.listener.ActionListener
import com.android.jxr.R
import com.android.jxr.databinding.BinderDoctorFriendBinding
import com.bean.DoctorUserBean
import com.common.base.BaseItemViewBinder
import click.bindClick
import app.image.ImageLoader

class DoctorFriendBinder(private var listener: ActionListener, private val pageType: Int) : BaseItemViewBinder<DoctorUserBean, BinderDoctorFriendBinding>() {
    /**
     * Both arguments are nullable and every access is null-safe, so a null bean leaves the text
     * fields set to null.
     */
    override fun onBindItem(position: Int, layoutPosition: Int, bean: DoctorUserBean?, mBind: BinderDoctorFriendBinding?) {
        mBind?.userHeadView?.let { ImageLoader.loadDoctorUrl(it, bean?.avatarUrl) }
        mBind?.userName?.text = bean?.nickName
        mBind?.userPositionName?.text = bean?.positionName
        mBind?.userHospitalName?.text = bean?.hospitalName
        mBind?.userDepartmentName?.text = bean?.departmentName
        // For example, pageType 0 with firstInHospital 0 uses the plain added/refused wording,
        // while pageType 1 always uses the hospital wording.
        if ((bean?.firstInHospital != null && bean.firstInHospital == 1) || pageType == 1) {

            when (bean?.appStatus) {
                0 -> {
                    mBind?.btApplyStatus?.visibility = View.VISIBLE
                    mBind?.btApplyStatus?.setText(getString(R.string.invite_hospital))

                }
                1 -> {
                    mBind?.tvApplyStatus?.setText(getString(R.string.added_hospital))
                }
                2 -> {
                    mBind?.tvApplyStatus?.setText(getString(R.string.refused_hospital))
                }
                3 -> {
                    //邀请过期
                    mBind?.tvApplyStatus?.setText(getString(R.string.stale))
                }
            }
        } else {
            // Here status 0 leaves the button text as set by the layout or a previous bind, and
            // statuses outside 0 to 3 set no label text in either branch.
            when (bean?.appStatus) {
                0 -> {
                    mBind?.btApplyStatus?.visibility = View.VISIBLE

                }
                1 -> {
                    mBind?.tvApplyStatus?.setText(getString(R.string.added))
                }
                2 -> {
                    mBind?.tvApplyStatus?.setText(getString(R.string.refused))
                }
                3 -> {
                    //邀请过期
                    mBind?.tvApplyStatus?.setText(getString(R.string.stale))
                }
            }
        }
        // This step decides the final visibility and overrides what the when branches set; a null
        // appStatus hides the button and shows the label.
        if (bean?.appStatus==0){
            mBind?.btApplyStatus?.visibility = View.VISIBLE
            mBind?.tvApplyStatus?.visibility = View.GONE
        }else{
            mBind?.btApplyStatus?.visibility = View.GONE
            mBind?.tvApplyStatus?.visibility = View.VISIBLE
        }

        mBind?.btApplyStatus?.bindClick {
            listener.onItemClick(position, 2)
        }


    }

    override fun getLayoutId() = R.layout.binder_doctor_friend
    override fun getVariableId() = 0
}
