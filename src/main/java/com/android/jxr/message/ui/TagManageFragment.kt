/*
 * Lets one user's tags be managed from two lists: a four-column grid of tags the user already has,
 * and a grid of candidate tags for the selected root tab, grouped under section titles. A tap in
 * either list goes through onItemClick to the view model, which adds or deletes the tag and
 * reports back through the Navigator callbacks (onTagAdded, removeUserTag, showUserTags,
 * showChildTags). Those callbacks update mUserList, the code set in AppConfig.instance and the
 * count text. AppConfig.instance also holds the edit mode (selectAll) and the editable tab, and
 * onDestroy resets it. initGlobalParams must run before any callback, because it creates the
 * lateinit list and adapter.
 */
package com.android.jxr.message.ui

import android.view.View

import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelperCallback
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.OnItemSortListener
import androidx.recyclerview.widget.OnRecyclerItemClickListener
import androidx.recyclerview.widget.RecyclerView

import app.image.Logger
import app.image.StyledText
import app.image.ViewUtils

import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentTagBinding
import com.android.jxr.message.binder.TagBinder
import com.android.jxr.message.binder.TagTitleBinder
import com.android.jxr.message.binder.TagUserBinder
import com.android.jxr.message.vm.TagModel
import com.bean.TagBean
import com.bean.UserTagBean
import com.common.SpaceItemDecoration
import com.obrora.CompatTextView

import app.tag.AppConfig

import app.listener.TagClickListener

import popup.TagPopup

import app.listener.ActionListener
import app.util.ClickDebouncer

class TagManageFragment : BaseCommonFragment<FragmentTagBinding, TagModel>(),
    TagModel.Navigator, ActionListener, TagPopup.TagListener, TagClickListener, OnItemSortListener {
    /**
     * Number of tags the user has. showUserTags sets it from the list size, and add and remove
     * adjust it by one rather than recounting.
     */
    var userCount = 0
    var userName: String = ""
    var userId: String = ""
    /**
     * The same list object is handed to the adapter and to the drag callback, so it is only ever
     * mutated in place, never reassigned.
     */
    private lateinit var mUserList: ArrayList<Any>
    private lateinit var mUserAdapter: MultiTypeAdapter
    /**
     * tabs and views are parallel five-element arrays. Tab i's indicator is views[i], and
     * selectTab walks both with the same index.
     */
    private lateinit var tabs: Array<CompatTextView>
    private lateinit var views: Array<View>

    override fun onDismiss() {
    }

    /**
     * The popup reports back through onTagChosen and onTagSelected.
     */
    override fun onTagClick(d: TagBean) {
        Logger.infoWithTag(TAG, "onEditor")
        TagPopup.show(context, this@TagManageFragment, d)
    }

    /**
     * Called once a delete succeeds. It drops the code from AppConfig, decrements the count and
     * refreshes both lists so the count text matches.
     */
    override fun removeUserTag(bean: UserTagBean) {
        hideLoading()
        mUserList.remove(bean)
        AppConfig.instance.removeCode(bean.code)
        userCount-=1
        mUserAdapter.notifyDataSetChanged()
        binding.tagView?.notifyDataChanged()
        updateUserCountText(userCount)
    }

    /**
     * Replaces the contents in place so the adapter's reference to mUserList stays valid.
     */
    override fun showUserTags(users: List<UserTagBean>) {
        mUserList.clear()
        mUserList.addAll(users)
        mUserAdapter.notifyDataSetChanged()
        userCount=users.size
        updateUserCountText(userCount)
    }

    /**
     * Only reloads when AppConfig marks the tab editable, and always reloads index 4, the fifth
     * tab.
     */
    override fun reload() {
        if (AppConfig.instance.editable) {
            viewModel.loadChildTags(4)
        }
    }

    override fun onTagChosen(s: String?, bean: TagBean?) {
        Logger.infoWithTag(TAG, "onTextChanged")
        viewModel?.saveTag(s, bean)
    }

    /**
     * Wraps the added TagBean as a UserTagBean with the same code, name and sort, and appends it
     * to the end of the user grid.
     */
    override fun onTagAdded(bean: TagBean) {
        hideLoading()
        val tb = UserTagBean(bean.code, bean.name, bean.sort)
        tb.tagType = 1
        mUserList.add(tb)
        AppConfig.instance.addCode(bean.code)
        userCount +=1
        mUserAdapter.notifyDataSetChanged()
        binding.tagView?.notifyDataChanged()
        updateUserCountText(userCount)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun getLayoutId(): Int = R.layout.fragment_tag

    override fun getMenuId(): Int = 0

    override fun createViewModel(): TagModel = TagModel(context, this)

    override fun initGlobalParams() {
        setupTitleBar()
        initStatusBar()
        getTitleBar().setTitleText(R.string.add_tag)
        // Toggles edit mode. The button then reads complete while editing and editor otherwise,
        // and the drag-sort view is shown only while editing.
        getTitleBar().setRightText(R.string.editor) {
            AppConfig.instance.toggleSelectAll()
            mUserAdapter.notifyDataSetChanged()
            getTitleBar().setRightText(if (AppConfig.instance.selectAll) R.string.complete else R.string.editor)
            updateTagVisibility(AppConfig.instance.selectAll)
        }
        // Both arguments are required, and the !! throws if "userId" or "name" is absent.
        userId = arguments?.getString("userId")!!
        userName = arguments?.getString("name")!!
        mUserList = ArrayList()
        mUserAdapter = MultiTypeAdapter()
        mUserAdapter.register(UserTagBean::class.java, TagUserBinder(this))
        mUserAdapter.items = mUserList
        binding.userView.addItemDecoration(SpaceItemDecoration(context, 0, 7))
        binding.userView.addItemDecoration(SpaceItemDecoration(context, 1, 12))
        binding.userView.layoutManager = CommonGridLayoutManager(context, 4, false)
        binding.userView.setHasFixedSize(true)
        binding.userView.adapter = mUserAdapter
        // The callback receives the adapter and list so it can move items, and this fragment as
        // the sort listener so onItemSort runs after a reorder.
        val itemTouchHelperCallback = ItemTouchHelperCallback(mUserAdapter, mUserList, false, true, false, this)
        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(binding.userView)
        binding.userView.addOnItemTouchListener(object: OnRecyclerItemClickListener(binding.userView) {
            // Dragging starts only in edit mode, so a long press outside it does nothing.
            override fun onLongClick(vh: RecyclerView.ViewHolder) {
                if (AppConfig.instance.selectAll) {
                    touchHelper.startDrag(vh)
                }
            }
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
            }
        })
        binding.tagView?.setPullRefreshEnabled(false)
        binding.tagView?.setLoadingMoreEnabled(false)
        binding.tagView?.registerItemBinder(String::class.java, TagTitleBinder(0))
        binding.tagView?.registerItemBinder(TagBean::class.java, TagBinder(this,this))
        val gridLayoutManager = CommonGridLayoutManager(context, 4)
        // Section titles (strings) take the whole row, tags share it four to a row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: for a list of "A", t1, t2, "B", t3, positions 0 and 3 take all four
                // spans, so each title starts a new row.
                return if (binding.tagView?.list?.get(position) is String) 4 else 1
            }
        }
        binding.tagView?.setLayoutManager(gridLayoutManager)
        val ver = 7
        val hor = 12
        binding.tagView?.rv?.addItemDecoration(SpaceItemDecoration(context, 0, ver))
        binding.tagView?.rv?.addItemDecoration(SpaceItemDecoration(context, 1, hor))
        tabs = arrayOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5)
        views = arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5)
        // Tab 0 is only marked selected here; no child tags are requested until a tab is clicked.
        tabs[0].setSelected(true)
        for (v in tabs) {
            v.setOnClickListener(this::onClick)
        }
    }

    /**
     * Repeated fast taps are dropped. Any id other than tab1 to tab4 falls to index 4, which
     * covers tab5.
     */
    fun onClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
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

    /**
     * Requests the children for the index, records it in AppConfig, then styles the tabs: the
     * chosen tab gets 14sp text and a visible indicator, and the rest get 12sp and a hidden one.
     */
    private fun selectTab(index: Int) {
        Logger.infoWithTag(TAG, "onSelected")
        viewModel?.loadChildTags(index)
        AppConfig.instance.setEditable(index)
        for (i in tabs.indices) {
            tabs[i].setSelected(i == index)
            ViewUtils.setVisible(views[i], i == index, true)
            tabs[i].textSize = (if (i == index) 14f else 12f)
        }
    }

    private fun updateTagVisibility(visible: Boolean) {
        Logger.infoWithTag(TAG, "visibleHint visible: $visible")
        ViewUtils.setVisible(binding.dragSortView, visible)
    }

    /**
     * Clears the list and resets the shared AppConfig singleton, so selection and edit state do
     * not carry into the next screen.
     */
    override fun onDestroy() {
        Logger.infoWithTag(TAG, "onDestroy")
        mUserList.clear()
        AppConfig.instance.reset()
        super.onDestroy()
    }

    /**
     * Shows loading before the request. The matching success callback (removeUserTag or
     * onTagAdded) hides it. A UserTagBean means the tag is already held, so it is deleted; a
     * TagBean is added.
     */
    override fun onItemClick(position: Int, item: Any?) {
        showLoading()
        when (item) {
            is UserTagBean -> {
                viewModel.deleteUserTag(userId, item.code, item)
            }
            is TagBean -> {
                viewModel.addUserTag(userId, item.code, item.name, item.sort, item)
            }
        }
    }

    /**
     * Labels tab i with root tag i, in order.
     */
    override fun showRootTags(tags: List<TagBean>) {
        for (i in tags.indices) {
            tabs[i].text = tags[i].name
        }
    }

    /**
     * Flattens two levels: each child's name becomes a section title String, followed by that
     * child's own TagBeans. If there are no children, the current list is left as it was.
     */
    override fun showChildTags(bean: TagBean, tab: Int) {
        val tagView = binding.tagView
        if (tagView != null && bean.children?.isNotEmpty() == true) {
            tagView.list.clear()
            for (tagBean in bean.children!!) {
                tagBean.name?.let { tagView.list.add(it) }
                tagBean.children?.let { tagView.list.addAll(it) }
            }
            tagView.notifyDataChanged()
        }
    }

    /**
     * Deletes the custom tag by its code.
     */
    override fun onTagSelected(bean: TagBean) {
        Logger.infoWithTag(TAG, "onDelete")
        viewModel.deleteCustomTag(bean.code)
    }

    override fun loadData() {
        viewModel?.loadUserTags(userId)
    }

    /**
     * Sends the current order of mUserList, as rearranged by the drag, to be saved.
     */
    override fun onItemSort() {
        Logger.infoWithTag(TAG, "onItemSort")
        viewModel.sortUserTags(userId, mUserList)
    }

    /**
     * Highlights from userName.length+3 to the end of the formatted text. For example, with the
     * name "Ann" the highlight starts at offset 6.
     */
    private fun updateUserCountText(count: Int) {
        val content = java.lang.String.format(getStringRes(R.string.user_tag), userName, count)
        StyledText.highlightWords(binding.tagUserCount, content, 12, userName.length+3, content.length, R.color.c_ff5b00, -1)
    }

    companion object {
        private const val TAG = "TagManageFragment"
    }
}
