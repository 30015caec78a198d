/*
 * Shows a bottom popup where the user picks tags for `userId` from five tabs, with tags in a
 * four-column grid under full-width section rows. Construction wires the grid and tabs, then asks
 * `TagModel` for root tags. The model answers through the Navigator callbacks: `showRootTags`
 * labels the tabs and `showChildTags` refills the grid. Tapping a tag calls `addUserTag`, and the
 * model's `onTagAdded` callback passes the tag on to `listener`. Dismissing always notifies
 * `listener` before closing.
 */
package com.android.jxr.message.window

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import app.tag.AppConfig
import com.android.jxr.R
import com.android.jxr.databinding.WindowTagAddBinding
import com.android.jxr.message.binder.TagBinder
import com.android.jxr.message.binder.TagTitleBinder
import com.android.jxr.message.vm.TagModel
import com.bean.TagBean
import com.bean.UserTagBean
import com.common.SpaceItemDecoration
import app.image.ViewUtils
import app.util.ClickDebouncer
import com.obrora.CompatTextView
import app.image.DensityHelper
import app.image.Logger
import click.bindClick
import ui.popup.BasePopup
import app.listener.ActionListener
import app.listener.TagClickListener

/**
 * 标签添加弹窗
 */
class TagAddWindow(context: Context?, private val userId: String?, private val listener: Listener) :
    BasePopup<WindowTagAddBinding>(context),
    ActionListener,
    TagClickListener,
    TagModel.Navigator {

    /**
     * Parallel to `views`: index i pairs a tab with its separator, so `selectTab` relies on both
     * arrays holding five entries.
     */
    private lateinit var tabs: Array<CompatTextView>
    private lateinit var views: Array<View>

    companion object {
        // The popup builds its views and requests root tags in its constructor, so calling
        // `show()` right after is enough.
        fun show(context: Context?, userId: String?, lis: Listener) {
            TagAddWindow(context, userId, lis).show()
        }

        private const val TAG = "TagAddWindow"
    }

    init {
        // `initView` reads `mBinding`, so it relies on the base constructor having already created
        // the binding.
        initView()
    }

    private fun initView() {
        mBinding.closeView.bindClick {
            dismiss()
        }

        with(mBinding.tagRecycler) {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
            registerItemBinder(String::class.java, TagTitleBinder(0))
            registerItemBinder(TagBean::class.java, TagBinder(this@TagAddWindow, this@TagAddWindow))
            val mLayoutManager = CommonGridLayoutManager(context, 4)
            // section titles take the full row
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With four spans per row, a String row fills the whole row and each tag takes
                    // a quarter. For example, a title followed by six tags lays out as a title
                    // row, then a row of four tags, then a row of two.
                    return if (list[position] is String) {
                        4
                    } else {
                        1
                    }
                }
            }
            setLayoutManager(mLayoutManager)
            ViewUtils.setPadding(rv, DensityHelper.dpToPx(context, 16f), 0, DensityHelper.dpToPx(context, 9f), 0)
            rv.addItemDecoration(SpaceItemDecoration(context, 0, 7))
            rv.addItemDecoration(SpaceItemDecoration(context, 1, 12))
        }
        mBinding.run {
            tabs = arrayOf(
                tab1View,
                tab2View,
                tab3View,
                tab4View,
                tab5View,
            )
            views = arrayOf(
                separator1View,
                separator2View,
                separator3View,
                separator4View,
                separator5View,
            )
            // Only the first tab starts selected. The separators keep their layout visibility
            // until `selectTab` runs.
            tabs[0].setSelected(true)
            for (view in tabs) {
                view.setOnClickListener(::onClick)
            }
        }
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.window_tag_add
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun createViewModel(): TagModel {
        return TagModel(context, this)
    }

    override fun isOutsideDismissable(): Boolean {
        return true
    }

    override fun hideLoading() {
    }

    fun loadData() {
        (viewModel as TagModel).loadRootTags()
    }

    override fun onItemClick(position: Int, payloads: Any?) {
        // Other payload types are ignored. The tapped bean is passed whole as the last argument,
        // alongside its code, name and sort.
        if (payloads is TagBean) {
            (viewModel as TagModel).addUserTag(userId, payloads.code, payloads.name, payloads.sort, payloads)
        }
    }

    override fun onTagAdded(payloads: TagBean) {
        // The listener hears about the tag first, then its code is recorded in `AppConfig`, then
        // the grid redraws.
        listener.onTagSelected(payloads)
        AppConfig.instance.addCode(payloads.code)
        mBinding.tagRecycler.notifyDataChanged()
    }

    override fun showChildTags(bean: TagBean, index: Int) {
        val tagRecycler = mBinding.tagRecycler
        // A null or empty children list leaves the current grid untouched rather than clearing it.
        if (!bean.children.isNullOrEmpty()) {
            tagRecycler.list.clear()
            for (vo in bean.children!!) {
                // For tab 0, each group starts with a new `TagBean` with `isManager` set, instead
                // of a title string. Other tabs use the group name as a full-width title and skip
                // it when the name is null.
                if (index == 0) {
                    tagRecycler.list.add(TagBean().also {
                        it.isManager = true
                    })
                    vo.children?.let { tagRecycler.list.addAll(it) }
                } else {
                    vo.name?.let { tagRecycler.list.add(it) }
                    vo.children?.let { tagRecycler.list.addAll(it) }
                }
            }
            tagRecycler.notifyDataChanged()
        }
    }

    override fun onTagSelected(tag: TagBean) {
    }

    override fun onTagClick(tag: TagBean) {
    }

    override fun removeUserTag(payloads: UserTagBean) {
    }

    override fun showUserTags(list: List<UserTagBean>) {
    }

    override fun showRootTags(list: List<TagBean>) {
        // Names are assigned by position. If fewer than five roots arrive, the remaining tabs keep
        // their existing text.
        for (i in list.indices) {
            tabs[i].setText(list[i].name)
        }
    }

    override fun show() {
        // The popup is placed at the bottom of its own content view with no offset.
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0)
    }

    override fun dismiss() {
        // Runs before the popup closes, including when the close button is tapped.
        listener.onDismiss()
        super.dismiss()
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Full width and 75% of the screen height, so a 2400-pixel screen gives 1800 pixels.
        attributes.height = (DensityHelper.getScreenHeight(context) * 0.75).toInt()
    }

    fun onClick(v: View) {
        // A repeated tap that arrives too quickly is dropped before any tab changes.
        if (ClickDebouncer.isFastClick(v))
            return
        when (v.id) {
            R.id.tab1 -> {
                selectTab(0)
            }
            R.id.tab2 -> {
                selectTab(1)
            }
            R.id.tab3 -> {
                selectTab(2)
            }
            R.id.tab4 -> {
                selectTab(3)
            }
            else -> {
                selectTab(4)
            }
        }
    }

    private fun selectTab(i: Int) {
        Logger.infoWithTag(TAG, "onSelected")
        (viewModel as TagModel).loadChildTags(i)
        AppConfig.instance.setEditable(i)
        for (j in 0..<tabs.size) {
            // In one pass, the chosen tab becomes selected, bold and size 14 with its separator
            // shown. Every other tab becomes normal weight and size 12 with its separator hidden.
            tabs[j].isSelected = j == i
            ViewUtils.setVisible(views[j], j == i, true)
            tabs[j].setTextSize(if (j == i) {
                14f
            } else {
                12f
            })
            tabs[j].setTextStyle(if (j == i) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            })
        }
    }

    interface Listener {
        fun onTagSelected(payloads: TagBean)
        fun onDismiss()
    }
}
