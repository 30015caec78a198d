/*
 * Shows a paged list of inspect records when type is 1, or a pharmacy list for any other type,
 * under three tabs. The type comes from the "type" argument, which the base class is expected to
 * read before initView sets the title. InspectVm loads the data and hands it back through
 * showRecords or showPharmacies. A tab click highlights that tab, stores its query value in
 * selectedTab and calls reload, which asks the view model again with that value.
 */
package com.android.jxr.kit.ui

import android.view.View
import androidx.recyclerview.widget.CommonLayoutManager
import app.account.UserSession
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentMyInspectBinding
import com.android.jxr.kit.binder.InspectBinder
import com.android.jxr.kit.binder.PharmacyBinder
import com.android.jxr.kit.vm.InspectVm
import com.bean.InspectRecord
import com.bean.PharmacyBean
import com.obrora.CompatTextView
import app.image.ViewUtils
import app.listener.ActionListener
import app.util.ClickDebouncer

class MyInspectFragment : BaseCommonFragment<FragmentMyInspectBinding, InspectVm>(),
        InspectVm.InspectNavigator, ActionListener {
    /**
     * 1 loads inspect records and any other value loads pharmacies; it defaults to 1 when the
     * argument is missing.
     */
    private var type = 1

    /**
     * Query value sent to the view model: 0, 1 or 2 by tab position, except that the second tab
     * sends 3 when the doctor's sex is not 0.
     */
    private var selectedTab = 0
    /**
     * Parallel to views: index i pairs tab i with its indicator view in selectTab.
     */
    private lateinit var tabs: Array<CompatTextView>
    private lateinit var views: Array<View>

    override fun showRecords(lists: List<InspectRecord>?, pageNo: Int) {
        // Page 1 replaces the list and later pages append, so a null or empty later page leaves
        // the earlier rows in place.
        if (pageNo == 1) {
            binding.inspectRv.list.clear()
        }
        if (lists != null && !lists.isEmpty()) {
            binding.inspectRv.list.addAll(lists)
        }
        binding.inspectRv.notifyDataChanged()
        binding.inspectRv.setEmptyMessage(getStringRes(R.string.empty_today_medical), binding.inspectRv.list == null || binding.inspectRv.list.isEmpty())

    }

    override fun showPharmacies(lists: List<PharmacyBean>?) {
        // Pharmacies are not paged: each call replaces the whole list, and null or empty input
        // leaves it empty with the empty message shown.
        binding.inspectRv.list.clear()
        if (lists != null && !lists.isEmpty()) {
            binding.inspectRv.list.addAll(lists)
            binding.inspectRv.notifyDataChanged()
        }
        binding.inspectRv.notifyDataChanged()
        binding.inspectRv.setEmptyMessage(getStringRes(R.string.empty_today_pharmacy), binding.inspectRv.list == null || binding.inspectRv.list.isEmpty())

    }


    override fun createViewModel(): InspectVm  = InspectVm(context,this)

    override fun readArguments() {
        arguments?.apply {
            type = getInt("type", 1)
        }
    }

    override fun getTitleRes(): Int = 0

    override fun initView() {
        setupTitleBar()
        getTitleBar().setTitleText(if (type == 1) R.string.my_medical else R.string.my_pharmacy)

        tabs = arrayOf(binding.tab1, binding.tab2, binding.tab3)
        views = arrayOf(binding.view1, binding.view2, binding.view3)

        // Matches the initial selectedTab of 0.
        tabs[0].isSelected = true;
        for (v in tabs) {
            v.setOnClickListener {
                onClick(it)
            }
        }



        initRecyclerView()
        // Unless the doctor's sex is 0, hide the container and relabel the second tab
        if (UserSession.instance.doctorUser?.sex != 0) {
            ViewUtils.setVisible(binding.containerLayout, false);
            tabs[1].setTextRes(R.string.semen_after)
        }
    }

    private fun initRecyclerView() {
        binding.inspectRv?.apply {
            // Both item types are registered on one recycler, so it can render either list the
            // view model returns.
            registerItemBinder(InspectRecord::class.java, InspectBinder())
            registerItemBinder(PharmacyBean::class.java, PharmacyBinder(2, this@MyInspectFragment))
            setLayoutManager(CommonLayoutManager(this@MyInspectFragment.context))
        }
    }

    private fun onClick(v: View) {
        // Rapid repeat clicks are dropped before any tab change or reload.
        if (ClickDebouncer.isFastClick(v))  return;
        when (v.id) {
            R.id.tab1 -> { selectTab(0);selectedTab = 0 }
            R.id.tab2 -> { selectTab(1);
                when (UserSession.instance.doctorUser?.sex) {
                    0 -> {selectedTab = 1}
                    else -> {selectedTab = 3}
                }
            }
            R.id.tab3 -> { selectTab(2);selectedTab = 2}
        }
        // Reload runs on every tab click, even when the tab that is already selected is tapped
        // again.
        reload();
    }

    private fun selectTab(i: Int) {
        // For example, selectTab(1) selects tabs[1] at 17 and shows only views[1], while tabs 0
        // and 2 drop to 14 and their views are hidden.
        for (j in 0..(tabs.size - 1)) {
            tabs[j].setSelected(j == i)
            ViewUtils.setVisible(views[j], j == i, true)
            tabs[j].textSize = if (j == i) 17f else 14f
        }
    }

    override fun getLayoutId(): Int =  R.layout.fragment_my_inspect

    override fun reload() {
        if (type == 1) {
            // The recycler's current page is passed so that showRecords can tell a first page from
            // a later one.
            viewModel.loadInspects(binding.inspectRv.mCurPage, selectedTab)
        } else {
            viewModel.loadPharmacies(selectedTab)
        }
    }

    override fun onItemClick(position: Int, payloads: Any?) {
    }
}
