/*
 * A list-item widget built on BaseRelativeLayout2 inflates R.layout.view_medical and shows a
 * highlighted, numbered title, a details text that can collapse under the title, an optional
 * highlighted remark and a link to IndicatorFragment. The mode value comes from the XML attribute
 * through initAttrs or from setMode, and it decides in initData whether tapping the title expands
 * or collapses the details. The isExpand flag is shared by toggleExpanded and setExpanded, which
 * always update the arrow icon and the details visibility together. The guides passed to
 * setIndicatorImage are held until the indicator link is tapped, then handed to GuideCache before
 * navigating.
 */
package com.android.jxr.kit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.android.jxr.R
import com.android.jxr.kit.ui.IndicatorFragment
import com.bean.HealthGuideBean
import com.common.base.BaseRelativeLayout2
import com.obrora.CompatTextView
import app.daldanex.GuideCache
import app.navigation.Navigator
import app.image.NumberUtils
import app.image.StateViewHelper
import app.image.StyledText
import app.image.ViewUtils

/**
 * 报告单的view
 */
class MedicalView : BaseRelativeLayout2 {
    /**
     * The views are nullable and used only through safe calls, so an id missing from the layout
     * leaves its field null and the setters below silently do nothing for that view.
     */
    private var titleView: CompatTextView?=null
    private var detailsView: CompatTextView?=null
    private var remarkView: CompatTextView?=null
    private var indicatorView: CompatTextView?=null//查看指标
    private var parentView: RelativeLayout? = null

    //正常状态的风格，报告单的，不需要展开操作，那么第一个title是非展开文本
    private var mode: Int = 0//0正常状态的风格 1报告单的风格

    private var isExpand = false

    /**
     * A null value here puts null into GuideCache when the indicator link is tapped.
     */
    private var healthGuides: ArrayList<HealthGuideBean>? = null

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
        return R.layout.view_medical
    }

    override fun initView(view: View?) {
        titleView = view?.findViewById(R.id.title_view)
        indicatorView = view?.findViewById(R.id.indicator_view)
        parentView = view?.findViewById(R.id.parent_view)
        detailsView = view?.findViewById(R.id.details_view)
        remarkView = view?.findViewById(R.id.remark_view)
    }

    /**
     * Only mode 0 wires the title tap and starts collapsed; in mode 1 the title is plain text and
     * details visibility stays as the layout or setDetailsVisible leaves it.
     */
    override fun initData() {
        //展开操作
        if (mode == 0) {
            titleView?.setOnClickListener { toggleExpanded() }
            setExpanded(false)
        }
        indicatorView?.setOnClickListener {
            // ArrayList(it) copies the list, so later changes to the caller's list do not reach
            // the cache.
            GuideCache.instance.guides = healthGuides?.let { ArrayList(it) }
            Navigator.navigate(context, IndicatorFragment::class.java)
        }
        // A config built from the context and fixed values is bound to the outer container.
        val state = StateViewHelper.StateViewConfig(
            context,
            1775818730,
            64542698,
            8,
            3,
            false
        )
        StateViewHelper.bind(state, parentView)
    }

    override fun initAttrs(attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MedicalView)
        // Reads the first attribute of the MedicalView styleable; when it is absent the default 0
        // selects the collapsible style.
        mode = typeArray.getInt(0, 0)
        typeArray.recycle()
    }

    /**
     * 切换展开状态
     */
    private fun toggleExpanded() {
        isExpand = !isExpand
        val drawableRes = if (isExpand) R.mipmap.arrow_up_icon_black else R.mipmap.arrow_down_icon_black
        ViewUtils.setCompoundDrawables(titleView, 0, 0, drawableRes, 0)
        ViewUtils.setVisible(detailsView, isExpand)
    }

    /**
     * 设置展开状态
     */
    fun setExpanded(isOpen:Boolean) {
        this.isExpand = isOpen
        val drawableRes = if (isOpen) R.mipmap.arrow_up_icon_black else R.mipmap.arrow_down_icon_black
        ViewUtils.setCompoundDrawables(titleView, 0, 0, drawableRes, 0)
        ViewUtils.setVisible(detailsView, isOpen)
    }

    /**
     * 设置备注，有的项目才有备注
     * @param remark
     * @param pattern
     */
     fun setRemark(remark:String?,pattern:List<String>?) {
         StyledText.highlightKeywords(remarkView,remark,pattern)
    }

    /**
     * The position is formatted and placed into the medical_title template. The first 4 +
     * countStr.length characters are coloured, so a one-character number colours characters 0 to
     * 4. The first occurrence of inspectType is coloured separately, so a type found at index 6
     * with length 3 colours 6 to 8.
     */
    fun showTitle(position: Int, inspectType: String, count: Int) {
        val countStr = NumberUtils.formatPosition(position)

        val titleStr = getStringRes(R.string.medical_title)
        val result = String.format(titleStr, countStr, inspectType, count)

        //高亮显示序号和检查类型
        val top = StyledText(result)
        top.setForegroundColor(getColorRes(R.color.c_ec2c64),0, 4+ countStr.length)

        val space = result.indexOf(inspectType)
        top.setForegroundColor(getColorRes(R.color.c_333333),space, inspectType.length + space)

        titleView?.text = top.getSpannable()

    }

    /**
     * 设置内容
     * @param content
     */
    fun setContent(content: String) {
        detailsView?.text = content
    }

    fun setIndicatorImage(guides:ArrayList<HealthGuideBean>?) {
        this.healthGuides = guides
    }

    /**
     * Only stores the value, so the click behaviour changes only if this runs before initData.
     */
    fun setMode(mode:Int) {
        this.mode = mode
    }

    fun setTitle(inspectType:String?){
        titleView?.text = inspectType
    }

    fun setDetailsVisible(visible:Boolean) {
        ViewUtils.setVisible(detailsView,visible)
    }
}
