/*
 * Renders one line of course text. The row at position 0 is styled as a plain heading, and every
 * later row shows body text with its keywords highlighted.
 */
package com.android.jxr.kit.binder

import app.image.StyledText
import com.android.jxr.R
import com.android.jxr.databinding.BinderCourseBinding
import com.bean.HealthContentVos
import com.common.base.BaseItemViewBinder

class CourseBinder : BaseItemViewBinder<HealthContentVos, BinderCourseBinding>() {
    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: HealthContentVos,
        mBind: BinderCourseBinding
    ) {
        // Position 0 gets 20sp black text with no highlighting. Other rows get 17sp text, and the
        // highlight string is split on commas; if highlight is null, null is passed on instead of
        // a list.
        if (position == 0) {
            mBind.tvContent.textSize = 20F
            mBind.tvContent.setTextColorRes(R.color.black)
            mBind.tvContent.text = data.guideContentText
        } else {
            mBind.tvContent.textSize = 17F
            mBind.tvContent.setTextColorRes(R.color.c_333333)
            StyledText.highlightKeywords(mBind.tvContent,data.guideContentText,data.highlight?.split(","))
        }
    }

    override fun getLayoutId(): Int = R.layout.binder_course

    override fun getSpanSize(): Int = 0
}
