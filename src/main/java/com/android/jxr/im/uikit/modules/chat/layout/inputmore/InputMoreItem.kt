package com.android.jxr.im.uikit.modules.chat.layout.inputmore

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 更多面板里的一个操作
 */
class InputMoreItem(
    @DrawableRes private val icon: Int,
    @StringRes private val text: Int,
    private val action: View.OnClickListener
) {
    fun iconRes(): Int = icon

    fun textRes(): Int = text

    fun clickAction(): View.OnClickListener = action
}
