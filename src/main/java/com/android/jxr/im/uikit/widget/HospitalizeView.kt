/*
 * Shows a chat card for a health advice message. The card's width is set from the screen width,
 * and its title, content and icon are filled from a CustomMessageBean. A tap opens either pharmacy
 * details or medical details, chosen by the message's advice type. The views are looked up in
 * initView and kept in lateinit fields. initData, updateWidth and setData all read those fields,
 * so initView has to run before any of them.
 */
package com.android.jxr.im.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import click.bindClick
import app.image.DensityHelper
import app.image.StyledText
import com.android.jxr.R
import com.android.jxr.kit.ui.MedicalDetailsFragment
import com.android.jxr.kit.ui.PharmacyDetailsFragment
import com.bean.CustomMessageBean
import com.common.base.BaseRelativeLayout2
import com.obrora.CompatTextView
import com.obrora.ImageView

class HospitalizeView : BaseRelativeLayout2 {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr)

    override fun getLayoutResId(): Int {
        return R.layout.view_hospitalize
    }

    private lateinit var hospitalizeIcon: ImageView
    private lateinit var hospitalizeTitleText: CompatTextView
    private lateinit var hospitalizeContentText: CompatTextView

    private lateinit var parentView: RelativeLayout
    /**
     * parentView is read here, so initView must already have set it, or the lateinit access
     * throws.
     */
    override fun initData() {
        val layoutParams = parentView.layoutParams
        // The card takes 61.6% of the screen width. For example, a screen 1080 px wide gives (1080
        // * 0.616).toInt() = 665 px.
        layoutParams.width = (DensityHelper.getScreenWidth(context) * 0.616).toInt()
        parentView.layoutParams = layoutParams
    }

    override fun initView(view: View) {
        hospitalizeIcon = view.findViewById(R.id.hospitalize_icon)!!
        hospitalizeTitleText = view.findViewById(R.id.hospitalize_title_text)!!
        hospitalizeContentText = view.findViewById(R.id.hospitalize_content_text)!!
        parentView = view.findViewById(R.id.parent_view)!!

    }

    /**
     * Repeats the width rule from initData so the card can be resized again later, for example
     * after the screen width changes.
     */
    fun updateWidth() {
        val layoutParams = parentView.layoutParams
        layoutParams.width = (DensityHelper.getScreenWidth(context) * 0.616).toInt()
        parentView.layoutParams = layoutParams
    }

    fun setData(data: CustomMessageBean) {

        // The highlighted span starts at the length of titleType() and ends at the length of
        // title(), so it covers the part of the title after the type text.
        StyledText.highlightWords(
                hospitalizeTitleText,
                data.title(),
                12,
                data.titleType().length,
                data.title().length,
                R.color.c_ec2c64,
                Color.WHITE)
        hospitalizeContentText.text = data.content()
        // Only the exact value "eat_drug_advice" picks the pharmacy icon. Any other value, null
        // included, gets the medical icon, and the click handler below uses the same test.
        hospitalizeIcon.setImageResource(if (data.adviceType == "eat_drug_advice") R.mipmap.msg_pharmacy_icon else R.mipmap.msg_medical_icon)
        parentView.bindClick {
            if (data.adviceType == "eat_drug_advice") {
                // whetherUpdate is turned into a boolean, so only the value 1 counts as true.
                PharmacyDetailsFragment.startWithDetails(
                        context,
                        data.userId,
                        data.doctorId,
                        1,
                        data.userName,
                        false,
                        data.whetherUpdate == 1
                )
            } else {
                // Every advice type other than the drug one opens the medical details for the
                // message's examination date.
                MedicalDetailsFragment
                    .start(
                            parentView.context,
                            1,
                            data.userName,
                            data.userId,
                            data.healthExaminationDate,
                            -1
                    )

            }
        }
    }
}
