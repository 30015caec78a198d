package com.android.jxr.journey.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.android.jxr.R
import com.bean.Possible
import com.common.base.BaseLinearLayout2
import app.image.DensityHelper
import app.image.ViewUtils
import com.obrora.CompatTextView

class PossibleView : BaseLinearLayout2 {

    /**
     * Both views are assigned in initView, so calling setData before initView makes this lateinit
     * access throw.
     */
    private lateinit var subheadView: CompatTextView
    private lateinit var contentView: CompatTextView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun initData() {}

    override fun getLayoutResId(): Int {
        return R.layout.view_possible
    }

    override fun initView(view: View) {
        // The non-null assertion makes a layout lacking either id fail here instead of later in
        // setData.
        subheadView = view.findViewById(R.id.subhead_view)!!

        contentView = view.findViewById(R.id.content_view)!!
    }

    fun setData(possible: Possible) {
            // Picks which pair of Possible fields fills the two text views; each branch passes its
            // own fixed margins.
            if (possible.isBig()){
                subheadView.text = possible.bighead
                contentView.text = possible.bigcontent
                // TextUtils.isEmpty is true for null or empty text, so this flag is false whenever
                // bigcontent is missing.
                ViewUtils.setVisible(contentView,!TextUtils.isEmpty(possible.bigcontent))
                // An empty or null bigcontent gives 0 instead of 12 as the last margin argument.
                val bottomMargin =   if (!TextUtils.isEmpty(possible.bigcontent)) 12 else 0
                DensityHelper.setMargins(subheadView,28, 40,16,bottomMargin)
            }else
            {
                subheadView.text = possible.subhead
                contentView.text = possible.content
                // Only this branch sets a compound drawable on the subhead, leaving the other
                // three slots at 0.
                ViewUtils.setCompoundDrawables(subheadView,R.mipmap.joy_lump_icon,0,0,0)
                DensityHelper.setMargins(subheadView,0, 20,16,12)
            }
    }
}
