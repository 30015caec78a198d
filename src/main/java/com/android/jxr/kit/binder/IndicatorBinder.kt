/*
 * Binds a guide entry as an image with a caption. The image height is worked out from the screen
 * width, so every indicator image has the same proportions.
 */
package com.android.jxr.kit.binder

import app.image.DensityHelper
import app.image.ImageLoader
import com.android.jxr.R
import com.android.jxr.databinding.BinderIndicatorBinding
import com.bean.GuideBean
import com.common.base.BaseItemViewBinder

class IndicatorBinder : BaseItemViewBinder<GuideBean, BinderIndicatorBinding>() {
    override fun onBindItem(
        position: Int,
        viewPosition: Int,
        data: GuideBean,
        mBind: BinderIndicatorBinding
    ) {
        val layoutParams = mBind.indicatorItemImage.layoutParams
        // If the view has no layout params yet, the height step is skipped and null is assigned
        // back.
        layoutParams?.let {
            // Height = (screen width − 32dp) × 0.5655. For a 1080 px screen at density 3, 32dp is
            // 96 px, so (1080 − 96) × 0.5655 = 556.45, which becomes 556 px.
            it.height = ((
                    DensityHelper.getScreenWidth(context) -
                            DensityHelper.dpToPx(context, 32f)) * 0.5655
                    ).toInt()
        }
        mBind.indicatorItemImage.layoutParams = layoutParams
        // Asks for a new layout so the changed height takes effect on a reused view.
        mBind.indicatorItemImage.requestLayout()
        ImageLoader.loadUrlWithDefaultHolder(
            mBind.indicatorItemImage,
            data.guideContentImg
        )
        mBind.indicatorItemText.text = data.guideContentText
    }

    override fun getLayoutId(): Int = R.layout.binder_indicator

    override fun getSpanSize(): Int = 0
}
