/*
 * A tab widget that inflates view_tab, finds a text view and an underline view in it, and switches
 * the text between selected and unselected styling. Selection state and the two text sizes live in
 * fields, so setTextSizes should come before setTabSelected for its sizes to show. Every text
 * setter does nothing when the text view was not found.
 */
package com.android.jxr.kit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.android.jxr.R
import com.common.base.BaseLinearLayout2
import com.obrora.CompatTextView
import app.image.ViewUtils

class TabView : BaseLinearLayout2 {
    private var tabText: CompatTextView? = null
    private var tabLine: View? = null
    private var isSelect = false
    private var defaultTextSize = 14f
    private var selectTextSize = 17f

    init {
        // 属性初始化在父类构造（已取过子视图）之后执行，这里重新取一次
        initView(inflatedView)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int {
        return R.layout.view_tab
    }

    override fun initView(view: View?) {
        tabText = view?.findViewById(R.id.tab)
        tabLine = view?.findViewById(R.id.view)
    }

    override fun initData() {

    }

    /**
     * Stores the flag, sets the text view's selected state, then applies selectTextSize (17 unless
     * changed) or defaultTextSize (14).
     */
    fun setTabSelected(isSelect: Boolean) {
        this.isSelect = isSelect
        tabText?.isSelected =isSelect
        setTextSize(if (isSelect) selectTextSize else defaultTextSize)
    }

    /**
     * Only stores the sizes; the visible size changes at the next setTabSelected call.
     */
    fun setTextSizes(defaultSize: Float, selectSize: Float) {
        defaultTextSize = defaultSize
        selectTextSize = selectSize
    }

    fun setLineVisible(visible: Boolean) {
        ViewUtils.setVisible(tabLine, visible, true)
    }
    fun setColor(@ColorInt str:Int){
        // Returns without effect if the layout has no R.id.tab view.
        val tab =tabText ?: return
        tab.setTextColor(str)
    }

    fun setText(str: String?) {
        val tab =tabText ?: return
        tab.text =str
    }
    fun setText(@StringRes str:Int){
        val tab =tabText ?: return
        tab.setTextRes(str)
    }

    fun setTextSize(size: Float) {
        val tab =tabText ?: return
        tab.textSize =size
    }
    fun setTypeface(typeface:Int){
        val tab =tabText ?: return
        tab.setTextStyle(typeface)
    }
}
