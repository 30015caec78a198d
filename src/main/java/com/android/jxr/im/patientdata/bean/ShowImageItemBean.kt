/*
 * Plain mutable holder; imageUrl starts null and isSelected starts false.
 */
package com.android.jxr.im.patientdata.bean

import com.bean.Entity

/**
 * 档案图片列表的一项：图片地址与是否选中
 */
class ShowImageItemBean : Entity() {
    var imageUrl: String? = null
    var isSelected = false
}
