/*
 * Shows a titled row of examination projects that works either as a multi-select group or as a
 * single checkbox; the multi-select group has a three-column grid, inflated on first use, that
 * tapping the title folds open or shut. bind loads the saved state into select (multi) or checked
 * (single) and keeps a snapshot in oldSelect and initialChecked. Taps then change the live state,
 * updateCount redraws the title with the selection count, and the refresh listener is called 200
 * ms later. hasChanged and reset compare against or restore the snapshot, and req turns the
 * current selection into a request. bind relies on initView and initData having already set up the
 * views and lists.
 */
package com.android.jxr.kit.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.CommonGridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.MultiTypeRecyclerView

import com.android.jxr.R
import com.android.jxr.kit.binder.FoldItemView
import com.bean.ExaminationProjectVos
import com.bean.body.ExaminationProjectTypeReq
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.SpaceItemDecoration
import com.common.base.BaseLinearLayout2
import com.obrora.CompatTextView

import app.image.DensityHelper
import app.image.ImageLoader
import app.image.StateViewHelper
import app.image.StyledText
import app.image.ViewUtils

import app.daldanex.GuideCache
import app.refresh.Refreshable

import app.listener.ItemClickListener

class FoldView : BaseLinearLayout2, ItemClickListener {
    private lateinit var foldTextView: CompatTextView
    private lateinit var parentView: LinearLayout

    private lateinit var foldViewStub: ViewStub
    private lateinit var foldDividerView: View
    private var recyclerView: MultiTypeRecyclerView? = null

    /**
     * 折叠样式
     *
     * 0、是多选 1、是单选
     */
    private var foldType = 0

    /**
     * Number of selected projects; updateCount recomputes it from select or checked, so any value
     * set earlier is overwritten there.
     */
    private var count = 0
    /**
     * Whether the multi-select grid is expanded; only read when foldType is 0.
     */
    private var toggle = false

    private var checked = false
    /**
     * Checked state as loaded by bind, kept so hasChanged and reset can compare with it or go back
     * to it.
     */
    private var initialChecked = false
    /**
     * Guards initRecyclerView, since a ViewStub can be inflated only once.
     */
    private var inflated = false

    private var title: String? = null
    private var iconUrl: String? = null
    private var itemId: String? = null
    private var typeId: String? = ""

    /**
     * Live selection shown by the grid; the adapter holds this same list, so edits appear after a
     * notify call.
     */
    private lateinit var select: ArrayList<ExaminationProjectVos>
    /**
     * Snapshot of the projects as bound; for single select only its first entry is read.
     */
    private lateinit var oldSelect: ArrayList<ExaminationProjectVos>
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var sortNum: CompatTextView

    /**
     * One-based position shown in sortNum during sort mode; req sends it as num - 1.
     */
    private var num = 1

    /**
     * Needs initView to have run, since sortNum is assigned there.
     */
    fun setNum(num: Int) {
        this.num = num
        sortNum.text = num.toString()
    }

    private var itemChangeListener: Refreshable? = null
    private var mode = 0

    fun setOnItemChangeListener(itemChangeListener: Refreshable?) {
        this.itemChangeListener = itemChangeListener
    }

    fun setToggle(toggle: Boolean) {
        this.toggle = toggle
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bind(
        textRes: String?, iconUrl: String?, type: Int,
        project: List<ExaminationProjectVos>?, typeId: String?, id: String? = null
    ) {
        this.title = textRes
        this.iconUrl = iconUrl
        this.foldType = type
        this.typeId = typeId
        this.itemId = id
        // This count is provisional; updateCount at the end of bind recounts it.
        if (!project.isNullOrEmpty()) {
            count = project.size
        }
        // Multi select starts collapsed with a down arrow; single select takes its checked state
        // from whether the first project's whetherHave is 1.
        if (type == 0) {
            initRecyclerView()
            ViewUtils.setVisible(foldDividerView, false)
            ViewUtils.setVisible(recyclerView, false)
            if (!project.isNullOrEmpty()) {
                setOldData(project)
            }

            loadIcon(foldTextView, iconUrl, R.mipmap.arrow_down_icon_black)
        } else {
            oldSelect = ArrayList(project!!)
            setOldData(oldSelect[0].whetherHave == 1)
            setChecked(checked)
        }
        updateCount()
        foldTextView.setOnClickListener { v: View -> onFoldClick(v) }
    }

    /**
     * A title tap means check or uncheck in single mode, and fold or unfold in multi mode.
     */
    private fun toggleFold() {
        if (foldType == 1) {
            checked = !checked
            setChecked(checked)
        } else {
            toggle = !toggle
            refreshView()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_fold
    }

    private fun resolveDrawable(res: Int): Drawable? {
        // A resource id of 0 yields null, which leaves that drawable slot of the title empty.
        return if (res == 0) null else context.resources.getDrawable(res)
    }

    private fun initRecyclerView() {
        if (!inflated) {
            inflated = true
            foldViewStub.inflate()
            recyclerView = findViewById<MultiTypeRecyclerView>(R.id.fold_recycler_view)
            recyclerView?.setHasFixedSize(true)
            adapter = MultiTypeAdapter()
            adapter.register(ExaminationProjectVos::class.java, FoldItemView(this))
            // The adapter is given the select list itself, not a copy.
            adapter.items = select
            recyclerView?.layoutManager = CommonGridLayoutManager(context, 3)
            recyclerView?.addItemDecoration(SpaceItemDecoration(context, 0, 8, 3))
            recyclerView?.addItemDecoration(SpaceItemDecoration(context, 1, 12, 3))
            recyclerView?.adapter = adapter
        }
    }

    private fun setChecked(checked: Boolean) {
        // Swaps the checkbox icon, forces count to 1 or 0, then redraws the title.
        val id = if (checked) R.mipmap.check_icon else R.mipmap.check_box_icon
        loadIcon(foldTextView, iconUrl, id)
        count = if (checked) 1 else 0
        updateCount()
    }

    private fun setOldData(checked: Boolean) {
        this.initialChecked = checked
        this.checked = checked
        setChecked(checked)
    }

    /**
     * oldSelect gets its own list, which is appended to select; both lists hold the same item
     * objects, which holds up because onItemClick replaces items instead of editing them.
     */
    private fun setOldData(list: List<ExaminationProjectVos>) {
        oldSelect = ArrayList(list)
        select.addAll(oldSelect)
        adapter.items = select
        adapter.notifyDataSetChanged()
    }

    private fun onFoldClick(v: View) {
        // While GuideCache reports sorted, taps on the title do nothing.
        if (GuideCache.instance.isSorted()) {
            return
        }
        toggleFold()
        // The listener is notified 200 ms after the change, not at once.
        postDelayed({ itemChangeListener?.refresh() }, 200)
    }

    /**
     * Loads url asynchronously; DrawableTarget then puts the loaded image at the start and the
     * given resource at the end of the text view.
     */
    private fun loadIcon(textView: TextView, url: String?, drawable: Int) {
        ImageLoader.requestManager(context)
            ?.asDrawable()
            ?.load(url)
            ?.into(DrawableTarget(textView, url, this@FoldView, drawable))
    }

    fun setMode(mode: Int) {
        this.mode = mode
        // Mode 1 is sort mode: the grid is folded, the end icon becomes the sort icon, the text is
        // shifted 44 dp to make room for sortNum, and sortNum is shown. Any other mode clears the
        // padding, hides sortNum and puts back the arrow or checkbox icon for the current state.
        if (mode == 1) {
            toggle = false
            refreshView()
            //sort_icon
            foldTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                resolveDrawable(R.mipmap.list_sort_icon), null
            )
            ViewUtils.setPadding(
                foldTextView, DensityHelper.dpToPx(context, 44.0f),
                0, 0, 0
            )
            ViewUtils.setVisible(sortNum, true)
        } else {
            ViewUtils.setPadding(foldTextView, 0, 0, 0, 0)
            ViewUtils.setVisible(sortNum, false)
            if (foldType == 0) {
                loadIcon(foldTextView, iconUrl, R.mipmap.arrow_down_icon_black)
            } else {
                val id = if (checked) R.mipmap.check_icon else R.mipmap.check_box_icon
                loadIcon(foldTextView, iconUrl, id)
            }
        }
    }

    override fun initView(root: View) {
        foldTextView = root.findViewById<CompatTextView>(R.id.fold_text_view)
        parentView = root.findViewById<LinearLayout>(R.id.parent_view)
        foldViewStub = root.findViewById<ViewStub>(R.id.fold_view_stub)
        foldDividerView = root.findViewById<View>(R.id.fold_divider_view)
        sortNum = root.findViewById<CompatTextView>(R.id.sort_num)
    }

    override fun initData() {
        StateViewHelper.bind(
            StateViewHelper.StateViewConfig(
                context, 0x69D8D7EA, 0x03D8D7EA, 8,
                3, false
            ), parentView
        )
        select = ArrayList()
        oldSelect = ArrayList()
    }

    val req: ExaminationProjectTypeReq?
        get() {
            // Builds the request from the current state and returns null when no project id is
            // selected, e.g. a multi group with every whetherHave at 0 or an unchecked single
            // item; items with a null id are skipped.
            val req = ExaminationProjectTypeReq()
            req.healthExaminationProjectTypeId = typeId
            req.id = itemId
            req.healthExaminationProjectCount = count
            val result = ArrayList<String>()
            if (foldType == 0) {
                for (iTem in select) {
                    if (iTem.whetherHave == 1) {
                        val id = iTem.id
                        id?.let {
                            result.add(it)
                        }
                    }
                }
            } else if (checked) {
                //单选
                oldSelect[0].id?.let { result.add(it) }
            }
            // Example: num 3 is sent as orderIndex 2.
            req.orderIndex = num - 1
            req.healthExaminationProjectId = result
            if (result.isEmpty()) {
                return null
            }
            return req
        }

    override fun initAttrs(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FoldView)
        // Reads the first attribute of the FoldView styleable, default 0; bind later replaces it
        // with its type argument.
        foldType = a.getInt(0, 0)
        a.recycle()
    }

    fun refreshView() {
        // Does nothing for single select.
        if (foldType == 0) {
            initRecyclerView()
            ViewUtils.setVisible(foldDividerView, toggle)
            ViewUtils.setVisible(recyclerView, toggle)
            val foldType = if (toggle) R.mipmap.arrow_up_icon_black
            else R.mipmap.arrow_down_icon_black
            loadIcon(foldTextView, iconUrl, foldType)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both lists are emptied on detach, so data must be bound again before they are read.
        select.clear()
        oldSelect.clear()
    }

    /**
     * 判断本次选中的项目是否和就的一样，实现思路：优化行跟旧的比较，不一致就是修改了
     */
    fun hasChanged(): Boolean {
        if (foldType == 0) {
            // Compares the lists' string forms, so the result follows item order and how
            // ExaminationProjectVos renders its fields.
            if (oldSelect.toString() != select.toString()) {
                return true
            }
        } else {
            //单选
            if (initialChecked != checked) {
                return true
            }
        }
        return false
    }

    /**
     * 重置为上一次的数据
     */
    fun reset() {
        // Multi select copies the snapshot objects back into select; single select restores
        // initialChecked and its icon.
        if (foldType == 0) {
            select.clear()
            select.addAll(oldSelect)
            adapter.notifyDataSetChanged()
        } else {
            checked = initialChecked
            setChecked(checked)
        }
        updateCount()
    }

    override fun onItemClick(position: Int) {
        val item = select[position]
        var whetherHave = item.whetherHave
        // Any value other than 0 becomes 0, and 0 becomes 1.
        whetherHave = if (whetherHave == 0) 1 else 0
        // When foldType is 1, the new value also sets checked.
        if (foldType == 1) {
            checked = whetherHave == 1
        }
        select[position] = ExaminationProjectVos(
            item.healthExaminationProjectName,
            whetherHave, item.id
        )
        adapter.notifyItemChanged(position)
        //计数变量
        updateCount()
        postDelayed({ itemChangeListener?.refresh() }, 200)
    }

    fun updateCount() {
        if (foldType == 0) {
            count = 0
            for (examinationProjectVos in select) {
                if (examinationProjectVos.whetherHave == 1) {
                    count++
                }
            }
        } else {
            count = if (checked) 1 else 0
        }
        // Example: title "Blood" with two chosen items gives "Blood" followed by medical_count
        // formatted with 2; the title's length, or 1 when title is null, is passed to
        // highlightWords.
        val countText = title + String.format(getStringRes(R.string.medical_count), count)
        StyledText.highlightWords(foldTextView, countText, -0x1, 0, title?.length?:1, R.color.c_333333, 1)
    }

    /**
     * Glide target that places a loaded image on the title's start side and a fixed resource on
     * its end side.
     */
    private class DrawableTarget(
        view: TextView?,
        private val url: String?,
        private val foldView: FoldView,
        private val drawable: Int
    ) :
        SimpleTarget<Drawable?>() {

        private var textView:TextView? = null

        init {
            textView = view
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
            // The loaded image is shown only when url is non-empty.
            textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (url != null && url.isNotEmpty()) resource else null,
                null, foldView.resolveDrawable(drawable), null
            )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // On failure only the end icon is set, and the start side is cleared.
            textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, foldView.resolveDrawable(drawable), null
            )
        }
    }
}
