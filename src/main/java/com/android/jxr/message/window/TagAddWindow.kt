package com.android.jxr.message.window

import android.content.Context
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
import base.BaseWindow
import app.listener.ActionListener
import app.listener.TagClickListener

/**
 * 标签添加弹窗
 */
class TagAddWindow(context: Context?, private val userId: String?, private val listener: Listener) :
    BaseWindow<WindowTagAddBinding, TagModel>(context),
    ActionListener,
    TagClickListener,
    TagModel.Callback {

    private lateinit var tabs: Array<CompatTextView>
    private lateinit var views: Array<View>

    companion object {
        fun show(context: Context?, userId: String?, lis: Listener) {
            TagAddWindow(context, userId, lis).show()
        }
    }

    init {
        initView()
    }

    private fun initView() {
        mBinding.closeView.bindClick {
            dismiss()
        }

        with(mBinding.tagRecycler) {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
            register(String::class.java, TagTitleBinder(0))
            register(TagBean::class.java, TagBinder(this@TagAddWindow, this@TagAddWindow))
            val mLayoutManager = CommonGridLayoutManager(context(), 4)
            // section titles take the full row
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (list[position] is String) {
                        4
                    } else {
                        1
                    }
                }
            }
            setLayoutManager(mLayoutManager)
            ViewUtils.setPadding(rv, DensityHelper.dpToPx(context(), 16f), 0, DensityHelper.dpToPx(context(), 9f), 0)
            rv.addItemDecoration(SpaceItemDecoration(context(), 0, 7))
            rv.addItemDecoration(SpaceItemDecoration(context(), 1, 12))
        }
        mBinding.run {
            tabs = arrayOf(
                tab1,
                tab2,
                tab3,
                tab4,
                tab5,
            )
            views = arrayOf(
                view1,
                view2,
                view3,
                view4,
                view5,
            )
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
        return TagModel(context(), this)
    }

    override fun cancelOnTouchOutside(): Boolean {
        return true
    }

    override fun onComplete() {
    }

    fun loadData() {
        model?.loadTabs()
    }

    override fun onItemClick(position: Int, payloads: Any?) {
        if (payloads is TagBean) {
            model.addTag(userId, payloads.code, payloads.name, payloads.sort, payloads)
        }
    }

    override fun onTagAdded(payloads: TagBean) {
        listener.onTagSelected(payloads)
        AppConfig.instance.addCode(payloads.code)
        mBinding.tagRecycler.notifyDataSetChanged()
    }

    override fun onTagsLoaded(bean: TagBean, index: Int) {
        val tagRecycler = mBinding.tagRecycler
        if (!bean.children.isNullOrEmpty()) {
            tagRecycler.list.clear()
            for (vo in bean.children!!) {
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
            tagRecycler.notifyDataSetChanged()
        }
    }

    override fun onTagSelected(tag: TagBean) {
    }

    override fun onTagClick(tag: TagBean) {
    }

    override fun onUserTagChanged(payloads: UserTagBean) {
    }

    override fun onUserTagsLoaded(list: MutableList<UserTagBean>) {
    }

    override fun onTabsLoaded(list: List<TagBean>) {
        for (i in list.indices) {
            tabs[i].setText(list[i].name)
        }
    }

    override fun show() {
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0)
    }

    override fun dismiss() {
        listener.onDismiss()
        super.dismiss()
    }

    override fun initAttributes(attributes: WindowManager.LayoutParams) {
        super.initAttributes(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = (DensityHelper.getScreenHeight(context()) * 0.75).toInt()
    }

    fun onClick(v: View) {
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
        model?.loadTags(i)
        AppConfig.instance.setEditable(i)
        for (j in 0..<tabs.size) {
            tabs[j].isSelected = j == i
            ViewUtils.setVisible(views[j], j == i, true)
            tabs[j].setTextSize(if (j == i) {
                14f
            } else {
                12f
            })
            tabs[j].setTextStyle(if (j == i) {
                1
            } else {
                0
            })
        }
    }

    interface Listener {
        fun onTagSelected(payloads: TagBean)
        fun onDismiss()
    }
}
