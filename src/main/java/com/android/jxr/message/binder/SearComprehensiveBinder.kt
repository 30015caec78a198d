/*
 * Binds a searched user to a row, highlighting the current search text in one field chosen by
 * userType. A highlighted value replaces the plain field value. What the remark, hospital and
 * department views show then depends on whether the signed-in user is a doctor. Tapping the row
 * reports the layout position and item to the listener.
 */
package com.android.jxr.message.binder

import android.text.TextUtils
import com.android.jxr.R
import com.android.jxr.databinding.BinderSearchComprehensiveBinding
import com.bean.DoctorUserBean
import com.common.base.BaseItemViewBinder
import app.account.UserSession
import app.image.ImageLoader
import app.image.StyledText
import app.tag.AppConfig
import click.ClickBinder
import app.listener.ActionListener

class SearComprehensiveBinder(private val listener: ActionListener) :
    BaseItemViewBinder<DoctorUserBean, BinderSearchComprehensiveBinding>() {
    override fun getSpanSize(): Int {
        return 0
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: DoctorUserBean,
        mBind: BinderSearchComprehensiveBinding
    ) {
        ImageLoader.loadObject(mBind.chatUserImg, item.avatarUrl)
        ClickBinder.bind(mBind.root) {
            listener.onItemClick(layoutPosition, item)
        }

        // Each stays null unless userType selects it, and null means the plain bean value is used
        // below.
        var nickName: CharSequence? = null
        var doctorRemark: CharSequence? = null
        var doctorTube: CharSequence? = null
        var hospitalName: CharSequence? = null
        var departName: CharSequence? = null
        // For example, userType 2 highlights only hospitalName, and any value outside 0 to 4
        // highlights nothing.
        when (item.userType) {
            0 -> {
                nickName =
                    StyledText.Companion.highlightKeyword(item.nickName, AppConfig.instance.searchText)
            }

            1 -> {
                doctorRemark = StyledText.Companion.highlightKeyword(
                    item.userRemark,
                    AppConfig.instance.searchText
                )
            }

            2 -> {
                hospitalName = StyledText.Companion.highlightKeyword(
                    item.hospitalName,
                    AppConfig.instance.searchText
                )
            }

            3 -> {
                departName = StyledText.Companion.highlightKeyword(
                    item.departmentName,
                    AppConfig.instance.searchText
                )
            }

            4 -> {
                doctorTube = StyledText.Companion.highlightKeyword(
                    item.doctorPostName,
                    AppConfig.instance.searchText
                )
            }

            else -> {}
        }
        mBind.userName.text = nickName ?: item.nickName
        // For doctors the remark slot shows the user remark, highlighted when userType was 1. For
        // others it shows the post name, highlighted when userType was 4, or empty text.
        if (UserSession.instance.isDoctor()) {
            doctorTube = doctorRemark ?: item.userRemark
        } else {
            doctorTube = doctorTube ?: item.doctorPostName ?: ""
        }

        // Doctors see the text in parentheses, others see it after a leading space, and empty text
        // shows nothing.
        if (UserSession.instance.isDoctor()) {
            mBind.userRemark.text = if (!TextUtils.isEmpty(doctorTube)) {
                "($doctorTube)"
            } else {
                ""
            }
        } else {
            mBind.userRemark.text = if (!TextUtils.isEmpty(doctorTube)) {
                " $doctorTube"
            } else {
                ""
            }
        }
        // Doctors see the tube stage name here and an empty department, so highlighting from
        // userType 2 or 3 goes unused for them.
        if (UserSession.instance.isDoctor()) {
            mBind.userHospital.text = item.tubeStageName ?: ""
        } else {
            mBind.userHospital.text = hospitalName ?: item.hospitalName
        }
        if (UserSession.instance.isDoctor()) {
            mBind.userDepartment.text = ""
        } else {
            mBind.userDepartment.text = departName ?: item.departmentName
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_search_comprehensive
    }
}
