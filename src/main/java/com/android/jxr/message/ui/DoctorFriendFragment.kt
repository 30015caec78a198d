/*
 * Lists doctor friend requests and lets the user answer them. start puts a pageType into the
 * arguments, and readArguments reads it back; it then decides the title, is handed to the row
 * binder and goes with each view model call. loadData asks for the list, and onApplyListLoaded
 * replaces the rows with the result. Row actions arrive as Int payloads and either open
 * FriendApplyPopup or call dealApply. When a request has been handled, onApplyResult loads the
 * whole list again.
 */
package com.android.jxr.message.ui

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentDoctorFriendBinding
import com.android.jxr.message.binder.DoctorFriendBinder
import com.android.jxr.message.vm.DoctorFriendVM
import com.bean.DoctorUserBean
import app.navigation.Navigator
import popup.FriendApplyPopup
import app.listener.ActionListener

class DoctorFriendFragment : BaseCommonFragment<FragmentDoctorFriendBinding, DoctorFriendVM>(), ActionListener, DoctorFriendVM.DoctorFriendNavigator
{

    companion object
    {
        // A pageType of 1 shows the join_hospital title, and any other value shows
        // new_doctor_friend.
        fun start(context: Context?, pageType: Int = 0)
        {
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            Navigator.navigate(context, DoctorFriendFragment::class.java, bundle)
        }
    }

    // This stays 0 when there are no arguments, and Bundle.getInt also returns 0 when the key is
    // missing.
    private var pageType = 0

    override fun readArguments()
    {
        arguments?.also {
            pageType = it.getInt("pageType")
        }
    }

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_doctor_friend
    }

    override fun createViewModel(): DoctorFriendVM
    {
        return DoctorFriendVM(context, this)
    }

    override fun initGlobalParams()
    {
        setupTitleBar()
        getTitleBar().setTitleText(if (pageType == 1) R.string.join_hospital else R.string.new_doctor_friend)
        binding.listView?.also {
            it.setPullRefreshEnabled(false)
            it.setLoadingMoreEnabled(false)
            it.registerItemBinder(DoctorUserBean::class.java, DoctorFriendBinder(this, pageType))
            it.setLayoutManager(CommonLayoutManager(context))
        }
    }

    override fun loadData()
    {
        viewModel.loadApplyList(pageType)
    }

    override fun onItemClick(position: Int, payloads: Any?)
    {
        // Payloads that are not Int, and Int values other than 2, 3 and 4, are ignored.
        if (payloads is Int)
        {
            // The cast relies on the list holding only DoctorUserBean items, which is all that
            // onApplyListLoaded ever adds.
            val friendBean = binding.listView.list.get(position) as DoctorUserBean
            // 2 opens the apply popup, 3 and 4 answer the apply with status 1 or 0
            when (payloads)
            {
                2 ->
                {
                    FriendApplyPopup.show(context, friendBean, position, this)
                }
                3 ->
                {
                    viewModel.dealApply(1, friendBean.id, pageType)
                }
                4 ->
                {
                    viewModel.dealApply(0, friendBean.id, pageType)
                }
            }
        }
    }

    override fun getTitleType(): Int
    {
        return 0
    }

    override fun onApplyResult(data: Int)
    {
        // The result value is not used, and the whole list is fetched again instead of updating
        // one row.
        loadData()
    }

    override fun onApplyListLoaded(data: List<DoctorUserBean>)
    {
        // The rows are cleared before the new data is added, so this replaces the content, and an
        // empty result empties the view.
        binding.listView.list.clear()
        binding.listView.list.addAll(data)
        binding.listView.notifyDataChanged()
    }
}
