/*
 * Shows one user's pharmacy history as a doctor header followed by a list of medicine entries. The
 * start method packs name, userId and doctorId into a bundle for Navigator; readArguments restores
 * them, and initView puts the name in the title and sets up the list. Both reload and onRetry
 * fetch the details for that user and doctor from commService, with the subscription bound to the
 * fragment lifecycle. On success the header shows the doctor name over the date and the list
 * fills; failures are ignored.
 */
package com.android.jxr.kit.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.CommonLayoutManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.databinding.FragmentPharmacyHistoryBinding
import com.android.jxr.kit.binder.PharmacyDetailBinder
import com.bean.DrugUserDetailReq
import com.bean.MedicineContentEntity
import com.bean.PharmacyDetailsBean
import com.common.SpaceItemDecoration
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.navigation.Navigator
import app.image.ImageLoader
import app.image.StyledText
import glide.api.RxTransformer
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy

class PharmacyHistoryFragment : BaseCommonFragment<FragmentPharmacyHistoryBinding, BaseViewModel>() {
    /**
     * These lateinit fields are set only when arguments exist; a missing key or a null value put
     * by start becomes an empty string through the getString default.
     */
    private lateinit var name: String;
    private lateinit var userId: String;
    private lateinit var doctorId: String;

    override fun onRetry() {
        loadPharmacyDetails()
    }

    override fun getLayoutId() = R.layout.fragment_pharmacy_history

    override fun createViewModel(): BaseViewModel?   = null

    override fun getTitleRes(): Int  = 0

    override fun readArguments() {
        arguments?.apply {
            name = getString("name", "");
            userId = getString("userId", "");
            doctorId = getString("doctorId", "");
        }
    }

    override fun initView() {
        setupTitleBar();
        getTitleBar().setTitle(R.string.pharmacy_history, name)

        setupRecyclerView();

    }

    private fun setupRecyclerView() {
        binding.hrv?.apply {
            rv.addItemDecoration(
                SpaceItemDecoration(
                    this@PharmacyHistoryFragment.context,
                    1,
                    12,
                    3
                )
            )
            setLayoutManager(CommonLayoutManager(this@PharmacyHistoryFragment.context));
            // Only MedicineContentEntity has a binder, matching the entries that success puts into
            // the list.
            registerItemBinder(MedicineContentEntity::class.java, PharmacyDetailBinder())
        }
    }

    override fun reload() {
        loadPharmacyDetails()
    }

    private fun loadPharmacyDetails() {
        ApiClient.getInstance().commService.getPharmacyDetailsList(DrugUserDetailReq(userId, doctorId))
            .compose(RxTransformer().transformer())
            .`as`<ObservableSubscribeProxy<PharmacyDetailsBean>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Destiny(object : BaseCallBack<PharmacyDetailsBean> {
                // Failures leave the header and the list as they were.
                override fun failed(errorMessage: String) {
                }

                override fun success(data: PharmacyDetailsBean) {
                    // The name and date are joined on two lines, and the name's length is passed
                    // with the bold style and colour, e.g. "Wang" passes 4 and a null name passes
                    // 0.
                    val sb = data.doctorName+"\n" + data.date
                    StyledText.setStyledText(
                                binding.nameView,
                                sb,
                                16,
                                0,
                        data.doctorName?.length ?:0,
                                R.color.c_333333,
                                Typeface.BOLD
                            )
                    ImageLoader.loadUrlWithDefaultHolder(binding.imageView, data.doctorAvatarUrl)
                    //fill pharmacy list
                    binding.hrv?.let {
                        // A null or empty entry list leaves any previous rows in place instead of
                        // clearing them.
                        if(data.medicineContentEntities?.isNotEmpty() == true){
                            it.list.clear();
                            it.list.addAll(data.medicineContentEntities!!)
                            it.notifyDataChanged()
                        }
                    }

                }
            }));
    }

    companion object {

        /**
         * Null arguments are stored as given; readArguments later turns them into empty strings.
         */
        fun start(context: Context?, userId: String?, doctorId: String?, name: String?) {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("userId", userId)
            bundle.putString("doctorId", doctorId)
            Navigator.navigate(context, PharmacyHistoryFragment::class.java, bundle)
        }
    }
}
