/*
 * Lists associated-account requests in a recycler view and sends item actions to the view model.
 * The "type" argument set by launch is read in initData, and type 1 narrows the list to entries
 * whose applyStatus is 0 or 1. The view model loads the list through reload and returns it through
 * showRelevanceList, and the item binder sends clicks back through onItemClick.
 */
package com.android.jxr.login.ui

import app.listener.ActionListener
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentRelevanceAccountBinding
import com.android.jxr.login.binder.RelevanceAccountBinder
import com.android.jxr.login.vm.RelevanceAccountVm
import com.bean.RelevanceAccountBean
import app.navigation.Navigator

class RelevanceAccountFragment : BaseCommonFragment<FragmentRelevanceAccountBinding, RelevanceAccountVm>(), ActionListener, RelevanceAccountVm.RelevanceNavigator {
    /**
     * It is 0 unless the "type" argument was set; only 1 changes the filtering.
     */
    private var type = 0

    override fun createViewModel(): RelevanceAccountVm {
        return RelevanceAccountVm(context, this)
    }

    override fun initData() {
        arguments?.let {
            type = it.getInt("type")
        }
    }

    /**
     * A status of -2 dissociates the account, and any other status is passed on with the id;
     * applyId must be a non-null String, or the cast throws.
     */
    override fun onItemClick(status: Int, applyId: Any?) {
        if (status == -2) {
            viewModel.dissociateAccount(applyId as String)
        } else {
            viewModel.receiveRelevance2(status, applyId as String)
        }
    }

    override fun showRelevanceList(lists: MutableList<RelevanceAccountBean>) {
        val rv = binding.relevanceRv
        // Clearing first makes each call replace the shown list instead of appending to it.
        rv.list.clear()
        // With type 1 and statuses [0, 1, 2, -1], only the first two entries are shown.
        if (type == 1) {
            for (bean in lists) {
                if (bean.applyStatus == 0 || bean.applyStatus == 1) {
                    rv.list.add(bean)
                }
            }
        } else {
            rv.list.addAll(lists)
        }
        rv.notifyDataChanged()
    }

    override fun initView() {
        setupTitleBar()
        initStatusBar()
        getTitleBar().setTitleText(R.string.request_relevance_account)

        // 添加关联账号提醒item适配器
        val rv = binding.relevanceRv
        rv.registerItemBinder(RelevanceAccountBean::class.java, RelevanceAccountBinder(this))
        rv.setLayoutManager(CommonLayoutManager(context))
    }


    override fun reload() {
        viewModel.loadRelevanceList() // 加载关联账户列表
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_relevance_account
    }

    override fun getMenuId(): Int {
        return 0
    }

    companion object {
        fun launch(context: Context?, type: Int = 0) {
            val args = Bundle()
            args.putInt("type", type)
            Navigator.navigate(context, RelevanceAccountFragment::class.java, args)
        }
    }
}
