/*
 * Lets the user pick tags from a five-tab tree, either for a group message or to add to one user.
 * Picked tags live in the shared AppConfig store: item clicks toggle them there, and reload
 * refreshes the grid and the confirm button from it. Without a userId, confirming opens the
 * group-send screen; with one, each picked tag is sent through TagModel, and the screen closes
 * once tagBeans is empty after an onTagAdded. TagModel reports back through the Navigator
 * callbacks for root, child and user tags.
 */
package com.android.jxr.message.ui

import android.view.View
import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ViewUtils
import app.listener.ActionListener
import app.tag.AppConfig
import click.ClickBinder
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentTagSelectBinding
import com.android.jxr.im.contact.GroupSendActivity
import com.android.jxr.message.binder.TagBinder
import com.android.jxr.message.binder.TagTitleBinder
import com.android.jxr.message.vm.TagModel
import com.bean.TagBean
import com.bean.UserTagBean
import com.common.SpaceItemDecoration
import com.obrora.CompatTextView

/**
 * 选择标签：无 userId 时按标签群发，有 userId 时把选中的标签加给该用户
 */
class TagSelectFragment : BaseCommonFragment<FragmentTagSelectBinding, TagModel>(), TagModel.Navigator, ActionListener {

    /**
     * Null or empty selects group-send mode; otherwise tags are added to this user.
     */
    private var userId: String? = null
    private lateinit var tabs: Array<CompatTextView>
    private lateinit var views: Array<View>

    override fun getLayoutId(): Int = R.layout.fragment_tag_select

    override fun createViewModel(): TagModel = TagModel(context, this)

    override fun readArguments() {
        userId = arguments?.getString("userId")
    }

    override fun initGlobalParams() {
        // Each visit starts with an empty selection, before the confirm button state is worked out
        // from it.
        AppConfig.instance.reset()
        setupTitleBar()
        getTitleBar().setTitleText(R.string.select_tag)
        getTitleBar().setRightText(R.string.ok) {
            onConfirm()
        }
        updateConfirmButton()
        ClickBinder.bind(binding.searchView) {
            SearchFragment.start(context, 1)
        }
        binding.tagView.also { tagView ->
            tagView.setPullRefreshEnabled(false)
            tagView.setLoadingMoreEnabled(false)
            tagView.registerItemBinder(String::class.java, TagTitleBinder())
            tagView.registerItemBinder(TagBean::class.java, TagBinder(this, null, 1))
            val layoutManager = CommonGridLayoutManager(context, 4)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Group names are String rows that span all four columns, while each tag takes
                    // one cell.
                    return if (tagView.list[position] is String) 4 else 1
                }
            }
            tagView.setLayoutManager(layoutManager)
            tagView.rv.addItemDecoration(SpaceItemDecoration(context, 0, 7))
            tagView.rv.addItemDecoration(SpaceItemDecoration(context, 1, 12))
        }
        tabs = arrayOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5)
        views = arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5)
        for (i in tabs.indices) {
            ClickBinder.bind(tabs[i]) { selectTab(i) }
        }
        // Only marks the first tab as selected; its indicator view and text size are left as they
        // are.
        tabs[0].isSelected = true
    }

    override fun loadData() {
        val id = userId
        // Group-send mode loads the root tags, and user mode loads that user's tags.
        if (id.isNullOrEmpty()) {
            viewModel.loadRootTags()
        } else {
            viewModel.loadUserTags(id)
        }
    }

    override fun reload() {
        updateConfirmButton()
        binding.tagView.notifyDataChanged()
    }

    private fun selectTab(index: Int) {
        viewModel.loadChildTags(index)
        for (i in tabs.indices) {
            tabs[i].isSelected = i == index
            ViewUtils.setVisible(views[i], i == index, true)
            // The chosen tab's text is 14sp and the others are 12sp.
            tabs[i].textSize = if (i == index) 14f else 12f
        }
    }

    private fun onConfirm() {
        val id = userId
        if (id.isNullOrEmpty()) {
            GroupSendActivity.start2(context, 2)
            close()
            return
        }
        showLoading()
        // Walks a copy of the picked tags, because onTagAdded calls toggleTag on the same store;
        // one request goes out per tag.
        for (tag in ArrayList(AppConfig.instance.tagBeans.values)) {
            viewModel.addUserTag(id, tag.code, tag.name, tag.sort, tag)
        }
    }

    private fun updateConfirmButton() {
        // Enabled only while at least one tag is picked, and the text colour follows the same
        // state.
        val enabled = AppConfig.instance.tagBeans.isNotEmpty()
        getTitleBar().rightTextView.isEnabled = enabled
        getTitleBar().rightTextView.setTextColor(resources.getColor(if (enabled) R.color.black_text else R.color.c_cccccc))
    }

    override fun onItemClick(position: Int, payloads: Any?) {
        if (payloads is TagBean) {
            // Only TagBean payloads change the selection, but the grid reloads on every click.
            AppConfig.instance.toggleTag(payloads)
        }
        reload()
    }

    override fun showRootTags(tags: List<TagBean>) {
        for (i in tags.indices) {
            // Only the first five root tags get a tab; further names are dropped, and spare tabs
            // keep their old text.
            if (i < tabs.size) {
                tabs[i].text = tags[i].name
            }
        }
    }

    override fun showChildTags(bean: TagBean, pos: Int) {
        val tagView = binding.tagView
        tagView.list.clear()
        // Each group adds its name as a header followed by its tags, so two groups of three tags
        // give eight rows.
        bean.children?.forEach { group ->
            group.name?.let { tagView.list.add(it) }
            group.children?.let { tagView.list.addAll(it) }
        }
        tagView.notifyDataChanged()
    }

    override fun showUserTags(tags: List<UserTagBean>) {
        // The tag list passed in is not used; the grid only redraws.
        binding.tagView.notifyDataChanged()
    }

    override fun onTagAdded(tag: TagBean) {
        AppConfig.instance.toggleTag(tag)
        AppConfig.instance.addCode(tag.code)
        reload()
        // Loading stops and the screen closes only once no picked tags remain.
        if (AppConfig.instance.tagBeans.isEmpty()) {
            hideLoading()
            close()
        }
    }

    override fun removeUserTag(tag: UserTagBean) {
    }

    override fun onDestroyView() {
        // In group-send mode the picked tags stay in AppConfig after this view is destroyed.
        if (!userId.isNullOrEmpty()) {
            AppConfig.instance.reset()
        }
        super.onDestroyView()
    }
}
