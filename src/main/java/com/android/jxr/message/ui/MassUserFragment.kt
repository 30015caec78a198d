/*
 * Lets the user pick recipients for a mass send from a paged contact list. The list is filled
 * through searchContacts using the list's current page, and each click toggles that user in the
 * selection kept in UserHelper.instance. updateConfirmButton turns the title bar's OK text on or
 * off depending on whether anything is selected. OK starts GroupSendActivity with start2(context,
 * 1) and then closes the fragment. The search view opens SearchFragment with 3.
 */
package com.android.jxr.message.ui

import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentMassUserBinding
import com.android.jxr.im.contact.GroupSendActivity
import com.android.jxr.message.binder.SearchConsBinder
import com.android.jxr.message.vm.MassVM
import com.bean.DoctorUserBean
import com.common.RefreshRecyclerView
import app.tag.UserHelper
import click.ClickBinder
import app.listener.ActionListener

class MassUserFragment : BaseCommonFragment<FragmentMassUserBinding, MassVM>(), MassVM.MassNavigator, ActionListener
{
    override fun getLayoutId(): Int = R.layout.fragment_mass_user

    override fun createViewModel(): MassVM
    {
        return MassVM(context, this)
    }

    override fun initGlobalParams()
    {
        setupTitleBar()
        getTitleBar().setTitleText(R.string.mass_user)
        getTitleBar().setRightText(R.string.ok) { v ->
            GroupSendActivity.start2(context, 1)
            close()
        }
        // OK starts out disabled and grey, and it changes only when updateConfirmButton finds a
        // selection.
        getTitleBar().rightTextView.isEnabled = false
        getTitleBar().rightTextView.setTextColor(resources.getColor(R.color.c_cccccc));
        ClickBinder.bind(binding.searchView) {
            SearchFragment.start(context, 3)
        }
        binding.listView?.also {
            it.setPullRefreshEnabled(false)
            it.setLoadingMoreEnabled(true)
            it.registerItemBinder(DoctorUserBean::class.java, SearchConsBinder(this))
            it.setLayoutManager(CommonLayoutManager(context))
            it.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener
            {
                override fun onLoadMore(curPage: Int)
                {

                }

                // A refresh loads again using whatever page the list holds in mCurPage.
                override fun onRefresh(curPage: Int)
                {
                    loadData()
                }
            })
        }
    }

    override fun loadData()
    {
        viewModel.searchContacts(binding.listView.mCurPage)
    }

    override fun onSearchResult(records: List<DoctorUserBean>?, pages: Int)
    {
        binding.listView?.also {
            // pages is stored on the list on every result, even an empty one.
            it.pages = pages
            it.finishLoading()
            // An empty or null result leaves the rows as they are, even on page 1.
            if (!records.isNullOrEmpty())
            {
                if (it.mCurPage == 1)
                {
                    it.list.clear()
                }
                it.list.addAll(records)
                it.notifyDataChanged()
            }
        }
    }

    override fun getTitleType(): Int
    {
        return 0
    }

    override fun onItemClick(position: Int, payloads: Any?)
    {
        // The selection is kept in the UserHelper singleton, not in the list items, and the button
        // is updated after every click, including clicks whose payload is not a user.
        if (payloads is DoctorUserBean)
        {
            UserHelper.instance.toggleUser(payloads)
        }
        updateConfirmButton()
    }

    // This does not fetch data again; it only updates the button state and redraws the rows.
    override fun reload()
    {
        updateConfirmButton()
    }

    private fun updateConfirmButton()
    {
        // The check is on userBeans size: a size of 1 or more turns OK on and shows it in black,
        // and 0 turns it off and shows it grey.
        if (UserHelper.instance.userBeans.size > 0)
        {
            getTitleBar().rightTextView.setTextColor(resources.getColor(R.color.black_text))
            getTitleBar().rightTextView.isEnabled = true
        } else
        {
            getTitleBar().rightTextView.setTextColor(resources.getColor(R.color.c_cccccc))
            getTitleBar().rightTextView.isEnabled = false
        }
        // The rows are redrawn after every selection change.
        binding.listView.notifyDataChanged()
    }
}
