/*
 * Shows the history of mass sends in a paged list, with two entry views that open
 * TagSelectFragment or MassUserFragment. A load-more scroll goes through reload to loadData, which
 * asks MassSendVM for the page number the list holds in mCurPage. onGroupSendListLoaded ends the
 * loading state, clears the list on page 1 and then adds the records. onLoadFailed only ends the
 * loading state. A menu action calls clearSendRecords, and onClearSuccess then empties the list.
 */
package com.android.jxr.message.ui

import android.os.Bundle
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.FragmentMassBinding
import com.android.jxr.im.binder.GroupSendBinder
import com.android.jxr.message.vm.MassSendVM
import com.bean.GroupSendBean
import com.common.RefreshRecyclerView
import app.navigation.Navigator
import app.listener.ActionListener

class MassFragment : BaseCommonFragment<FragmentMassBinding, MassSendVM>(), MassSendVM.MassSendNavigator, ActionListener
{
    override fun getLayoutId(): Int = R.layout.fragment_mass

    override fun createViewModel(): MassSendVM
    {
        return MassSendVM(context, this)
    }

    override fun initGlobalParams()
    {
        setupTitleBar()
        setupTitleBar()
        getTitleBar().setTitleText(R.string.mass)
        binding.tagMassView.setOnClickListener { v ->
            Navigator.navigate(context, TagSelectFragment::class.java)
        }
        binding.userMassView.setOnClickListener { v ->
            Navigator.navigate(context, MassUserFragment::class.java)
        }
        binding.listView?.also {
            it.setPullRefreshEnabled(false)
            // Only load-more paging is turned on; pull-to-refresh is off.
            it.setLoadingMoreEnabled(true)
            it.setBackgroundColorRes(resources.getColor(R.color.c_f5f5f5))
            it.registerItemBinder(GroupSendBean::class.java, GroupSendBinder())
            it.setLayoutManager(CommonLayoutManager(context))
            // Both callbacks ignore curPage and call reload, and the page number is then read from
            // the list's mCurPage.
            it.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener
            {
                override fun onLoadMore(curPage: Int)
                {
                    this@MassFragment.reload()
                }

                override fun onRefresh(curPage: Int)
                {
                    this@MassFragment.reload()
                }
            })
        }
    }

    override fun loadData()
    {
        // Because of the safe call, null is passed as the page when listView is null.
        viewModel.loadGroupSendList(binding.listView?.mCurPage)
    }

    override fun reload()
    {
        loadData()
    }

    override fun onGroupSendListLoaded(records: List<GroupSendBean>?)
    {
        binding.listView?.also {
            // Loading ends before records are checked, so the indicator also stops when a page
            // comes back empty.
            it.finishLoading()
            // Page 1 replaces the rows and later pages add to them. For example, 10 records on
            // page 1 and 10 on page 2 give 20 rows.
            if (it.mCurPage == 1)
            {
                it.list.clear()
            }
            if (!records.isNullOrEmpty())
            {
                it.list.addAll(records)
                it.notifyDataChanged()
            }
        }

    }

    override fun getTitleType(): Int
    {
        return 0
    }

    override fun onLoadFailed()
    {
        binding.listView?.finishLoading()
    }

    override fun onItemClick(position: Int, payloads: Any?)
    {

    }

    // Builds a menu with a single entry whose name is given in the options Bundle. Choosing it
    // calls clearSendRecords, and success comes back through onClearSuccess.
    private fun showMoreMenu()
    {
        val moreItem = object : MoreFuncWindow.FuncItem()
        {
            override fun getOptions(): Bundle
            {
                val options = Bundle()
                options.putString("name", "清空群发记录")
                return options
            }

            override fun onSelect()
            {
                viewModel.clearSendRecords()
            }
        }
        val funcs = arrayOf<MoreFuncWindow.FuncItem>(moreItem)
        val morePopup = MoreFuncWindow.show(context, funcs)
        morePopup.show()
    }

    override fun onClearSuccess()
    {
        // The rows are removed locally only after the view model reports success.
        binding.listView.list.clear()
        binding.listView.notifyDataChanged()
    }
}
