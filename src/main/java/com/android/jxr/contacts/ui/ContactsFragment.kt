/*
 * Shows a contact list and opens each contact's web home page when tapped. start packs a hospital
 * logo and a hospital id into a Bundle, and readArguments reads them back under the same keys.
 * initView sets up the title bar one way for doctor sessions and another way for all other
 * sessions, then prepares the list. loadData calls reload, which asks ContactVM to fetch.
 * ContactVM was given this fragment as its ContactListView, and results come back through
 * showContacts, which fills the list.
 */
package com.android.jxr.contacts.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.CommonLayoutManager
import app.account.UserSession
import app.api.ApiUrls
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.contacts.binder.ContactBinder
import com.android.jxr.contacts.vm.ContactVM
import com.android.jxr.contacts.vm.ContactVM.ContactListView
import com.android.jxr.databinding.FragmentContactsBinding
import com.android.jxr.message.ui.SearchFragment
import com.android.jxr.web.WebFragment
import com.bean.DoctorUserBean
import app.navigation.Navigator
import click.bindClick
import app.listener.ActionListener

class ContactsFragment : BaseCommonFragment<FragmentContactsBinding, ContactVM>(),
    ActionListener, ContactListView {

    private var hospitalId: String? = null
    private var hospitalLogo: String? = null

    companion object Launcher {
        /**
         * The Bundle keys here must match the ones readArguments reads, or both fields stay null.
         */
        fun start(context: Context?, userHospitalLogo: String?, hospitalId: String?) {
            val bundle = Bundle();
            bundle.putString("userHospitalLogo", userHospitalLogo);
            bundle.putString("hospitalId", hospitalId);
            Navigator.navigate(context, ContactsFragment::class.java, bundle);
        }
    }

    override fun readArguments() {
        hospitalLogo = arguments?.getString("userHospitalLogo")
        hospitalId = arguments?.getString("hospitalId")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contacts
    }

    override fun createViewModel(): ContactVM {
        return ContactVM(context, this);
    }

    override fun getVariableId(): Int {
        return 0;
    }


    override fun onItemClick(position: Int, payloads: Any?) {
        // Only DoctorUserBean payloads open a page; other payloads are ignored. The first argument
        // to getUserHomeUrl is 0 for doctor sessions and 1 otherwise.
        if (payloads is DoctorUserBean) {
            val url = if (UserSession.instance.isDoctor()) {
                ApiUrls.getUserHomeUrl(0, payloads.id)
            } else {
                ApiUrls.getUserHomeUrl(1, payloads.id)
            }
            WebFragment.openPath(context, url, null)
        }
    }

    /**
     * pages and finishLoading are applied even when records is null or empty, so the loading state
     * still ends while the list stays unchanged. With mCurPage 1 the old rows are cleared first;
     * on page 2 the new records are appended after the existing ones.
     */
    override fun showContacts(records: List<DoctorUserBean>?, pages: Int) {
        binding.contactView?.apply {
            this.pages = pages;
            finishLoading();
            if (!records.isNullOrEmpty()) {
                if (mCurPage == 1) {
                    list.clear();
                }
                list.addAll(records);
                notifyDataChanged();
            }
        };
    }


    override fun initView() {
        binding.searchView.bindClick {
            SearchFragment.start(context, 5)
        }
        // Doctor sessions get the hospital icon from the session and a right icon that opens
        // search mode 4. Other sessions get a right text label and the logo passed to start, which
        // opens the hospital page.
        if (UserSession.instance.isDoctor()) {
            getTitleBar().setLogoIcon(UserSession.instance.doctorUser?.hospitalIconUrl)
            getTitleBar().rightIconView.contentDescription = getString(R.string.add_friend)
            getTitleBar().setRightIcon(R.mipmap.add_friend_icon) {
                onSearchClick(it);
            }
            binding.searchView.setText(getStringRes(R.string.search_hint))
        } else {
            showTitleBar()
            getTitleBar().rightTextView.textSize = 14f
            getTitleBar().setRightTextColor(R.color.black)
            getTitleBar().setRightText(R.string.doctor_team)
            getTitleBar().setRightLogo(hospitalLogo) {
                onHospitalClick(it)
            }
            getTitleBar().showRight()
            binding.searchView.setText(getStringRes(R.string.search_user_more))
        };
        // Pull refresh and load-more are both disabled, so the list only changes when loadData or
        // reload triggers a fetch.
        binding.contactView?.apply {
            setPullRefreshEnabled(false);
            setLoadingMoreEnabled(false);
            registerItemBinder(DoctorUserBean::class.java, ContactBinder(this@ContactsFragment));
            setLayoutManager(CommonLayoutManager(this@ContactsFragment.context));
        }
    }

    override fun reload() {
        viewModel.fetchContacts();
    }

    private fun onSearchClick(view: View) {
        SearchFragment.start(context, 4);
    }

    private fun onHospitalClick(view: View) {
        // The path is relative and embeds the hospitalId that start passed in the arguments.
        val path = "/#/pages/hospital/index?back=1&id=$hospitalId"
        WebFragment.openPath(context, path)
    }

    /**
     * Initial loading goes through reload, so both entry points fetch the same way.
     */
    override fun loadData() {
        reload()
    }
}
