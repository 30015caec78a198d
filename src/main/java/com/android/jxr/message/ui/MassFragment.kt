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
import navigation.Navigator
import callback.ActionListener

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
        setupTitleStyle()
        getTitleBar().setTitleText(R.string.mass)
        mBinding.tagMassView.setOnClickListener { v ->
            Navigator.open(context, TagSelectFragment::class.java)
        }
        mBinding.userMassView.setOnClickListener { v ->
            Navigator.open(context, MassUserFragment::class.java)
        }
        mBinding.listView?.also {
            it.setPullRefreshEnabled(false)
            it.setLoadingMoreEnabled(true)
            it.setBackgroundColorRes(resources.getColor(R.color.c_f5f5f5))
            it.registerItemBinder(GroupSendBean::class.java, GroupSendBinder())
            it.layoutManager = CommonLayoutManager(context)
            it.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener
            {
                override fun onLoadMore(curPage: Int)
                {
                    this@MassFragment.onRefresh()
                }

                override fun onRefresh(curPage: Int)
                {
                    this@MassFragment.onRefresh()
                }
            })
        }
    }

    override fun loadData()
    {
        mViewModel.loadGroupSendList(mBinding.listView?.mCurPage)
    }

    override fun onRefresh()
    {
        loadData()
    }

    override fun onGroupSendListLoaded(records: MutableList<GroupSendBean>?)
    {
        mBinding.listView?.also {
            it.finishLoading()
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
        mBinding.listView?.finishLoading()
    }

    override fun onItemPayload(position: Int, payloads: Any?)
    {

    }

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
                mViewModel.clearSendRecords()
            }
        }
        val funcs = arrayOf<MoreFuncWindow.FuncItem>(moreItem)
        val morePopup = MoreFuncWindow.show(context, funcs)
        morePopup.show()
    }

    override fun onClearSuccess()
    {
        mBinding.listView.list.clear()
        mBinding.listView.notifyDataChanged()
    }
}
