/*
 * Loads medication records for a user and passes them to its Navigator, and can share a medication
 * summary through the same share endpoint used for examinations. Loaders build a request, run it
 * through RxTransformer and autoDisposable2, and subscribe a Destiny-wrapped BaseCallBack.
 * Failures are toasted. The only shared state is shareReq, which loadDrugsForUser initializes
 * after a non-empty response. Until then, shareHospitalize refuses to send and shows a toast
 * instead.
 */
package com.android.jxr.kit.vm

import android.content.Context
import app.image.Logger
import app.manager.ImManager
import app.account.UserSession
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.bean.Drug4UserReq
import com.bean.DrugUserDetailReq
import com.bean.Entity
import com.bean.PharmacyBean
import com.bean.PharmacyDetailsBean
import com.bean.body.HospitalizeShareReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import glide.api.RxTransformer

class PharmacyDetailsVM(context: Context?, private val navigator: Navigator) : BaseViewModel(context) {

    /**
     * Declared lateinit because it has no value before the first non-empty drug list arrives;
     * shareHospitalize checks isInitialized before reading it.
     */
    private lateinit var shareReq: HospitalizeShareReq

    /**
     * Reuses the examination share fields for medication, with sendType 1. The date becomes the
     * first drug's start time, and the project count becomes the number of drugs, so four drugs
     * give 4.
     */
    private fun buildShareRequest(bean: PharmacyBean, volume: Int) {
        shareReq = HospitalizeShareReq().apply {
            if (UserSession.instance.isDoctor()) {
                doctorId = UserSession.instance.doctorUser?.id
            } else {
                doctorId = bean.doctorId
            }
            doctorName = bean.doctorName
            userId = bean.userId
            userName = bean.userName
            healthExaminationDate = bean.startUseDrugDateTime
            healthExaminationProject = volume
            sendType = 1
        }
    }

    /**
     * Sends the target user, the logged-in doctor's id (null when there is no doctor user) and the
     * record id.
     */
    fun loadPharmacyDetails(targetUserId: String?, id: String) {
        ApiClient.getInstance().commService
                .getPharmacyDetails(DrugUserDetailReq(targetUserId,
                        UserSession.instance.doctorUser?.id, id))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<PharmacyDetailsBean> {
                    override fun success(bean: PharmacyDetailsBean) {
                        navigator.showPharmacyDetails(bean)
                    }

                    override fun failed(message: String) {
                        showToastText(message)
                    }
                }))
    }

    fun loadDrugsForUser(userId: String?) {
        ApiClient.getInstance().commService
                .getDetails4User(Drug4UserReq(userId = userId))
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<PharmacyBean>> {
                    // The list is shown even when empty, but only a non-empty list rebuilds
                    // shareReq from its first element and its size.
                    override fun success(bean: List<PharmacyBean>) {
                        navigator.showPharmacyList(bean)
                        if (bean.isNotEmpty()) {
                            buildShareRequest(bean[0], bean.size)
                        }
                    }

                    override fun failed(message: String) {
                        showToastText(message)
                    }
                }))
    }

    fun applyForUser(userId: String) {
        ApiClient.getInstance().commService
                .addUserApply(userId)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {
                    // Unlike the MedicalVm version, success here notifies the Navigator.
                    override fun success(bean: Entity) {
                        navigator.onApplySuccess()
                    }

                    override fun failed(message: String) {
                        showToastText(message)
                    }
                }))
    }

    fun shareHospitalize() {
        // The isInitialized test comes first, so the short-circuit stops the other checks from
        // touching an unset lateinit property, which would throw.
        if (!::shareReq.isInitialized || shareReq.doctorId.isNullOrEmpty() || shareReq.userId.isNullOrEmpty()) {
            showToastRes(R.string.empty_today_pharmacy)
            return
        }

        if (!UserSession.instance.isDoctor()) {
            // A non-doctor's doctorId is replaced in place, after the check above has passed.
            shareReq.doctorId = ImManager.instance.doctorId
        }

        ApiClient.getInstance().commService
                .shareImHospitalize(shareReq)
                .compose(RxTransformer().transformer<Entity>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<Entity> {

                    override fun success(bean: Entity) {
                        navigator.onShareSuccess()
                    }

                    override fun failed(message: String) {
                        Logger.error(message)
                        showToastText(message)
                    }
                }))
    }

    interface Navigator {
        fun showPharmacyDetails(bean: PharmacyDetailsBean)
        fun showPharmacyList(records: List<PharmacyBean>?)
        fun onShareSuccess()
        fun onApplySuccess()
    }

}
