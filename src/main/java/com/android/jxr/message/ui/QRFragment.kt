/*
 * Shows a QR code image for the signed-in user, with their avatar, name and role line. `launch`
 * packs `type` and `qrCodeType` into a bundle, and `readArguments` reads them back. `codeType`
 * picks both the title and which endpoint supplies the image URL. Either load path, on success,
 * puts the URL into `qrView` and then requests the profile, which updates the session user and
 * renders avatar and name. All requests are tied to the fragment lifecycle through AutoDispose.
 */
package com.android.jxr.message.ui

import android.content.Context
import android.os.Bundle
import app.account.UserSession
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentQrBinding
import com.bean.DoctorUserBean
import com.bean.body.HealthCodeReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.image.ImageLoader
import app.image.StateViewHelper
import app.image.StyledText
import app.navigation.Navigator
import glide.api.RxTransformer
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose

class QRFragment : BaseCommonFragment<FragmentQrBinding, Void>() {
    /**
     * 二维码显示码
     */
    private var codeType = 0
    /**
     * Sent only in `HealthCodeReq` on the health-code path; the doctor path ignores it.
     */
    private var qrCodeType = 0

    /**
     * Both values fall back to 0 when arguments or keys are missing, so a bare fragment loads the
     * doctor QR under the `qr_code` title.
     */
    override fun readArguments() {
        arguments?.let {
            codeType = it.getInt("type", 0)
            qrCodeType = it.getInt("qrCodeType", 0)
        }
    }

    /**
     * This screen has no view model, hence the `Void` type argument.
     */
    override fun createViewModel(): Void? {
        return null
    }

    override fun initView() {
        initStatusBar()
        // 0 maps to `qr_code` and 1 to `patient_code`; every other value, such as 2 or 5, maps to
        // `doctor_qr`.
        getTitleBar().setTitleText(
            when (codeType) {
                0 -> {
                    R.string.qr_code
                }
                1 -> {
                    R.string.patient_code
                }
                else -> {
                    R.string.doctor_qr
                }
            }
        )
        setupTitleBar()
        StateViewHelper.bind(
            StateViewHelper.StateViewConfig(
                context,
                1775818730,
                64542698,
                8,
                3,
                false),
            binding.qrParent
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr
    }

    override fun getTitleType(): Int {
        return 0
    }

    override fun loadData() {
        // Only 0 and 2 fetch the doctor QR. So codeType 3 shows the `doctor_qr` title but loads
        // the health code.
        if (codeType == 0 || codeType == 2) {
            loadDoctorQrCode()
        } else {
            loadHealthCode()
        }
    }

    private fun loadDoctorQrCode() {
        // May be null when the session holds no doctor user; it is passed on unchanged, including
        // to `requestUserInfo`.
        val uid = UserSession.instance.doctorUser?.id
        ApiClient.getInstance().commService.getQrCode(uid)
            .compose(RxTransformer().transformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Destiny(object : BaseCallBack<String> {
                override fun failed(e: String) {
                    showToast(e)
                }

                override fun success(d: String) {
                    ImageLoader.loadUrlWithDefaultHolder(binding.qrView, d)
                    // The profile is requested only after the QR image URL arrives, chaining the
                    // two calls.
                    requestUserInfo(uid)
                }
            }))
    }

    private fun loadHealthCode() {
        ApiClient.getInstance().commService.getHealthCode(HealthCodeReq(qrCodeType = qrCodeType))
            .compose(RxTransformer().transformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Destiny(object : BaseCallBack<String> {
                override fun failed(e: String) {
                }

                override fun success(d: String) {
                    ImageLoader.loadUrlWithDefaultHolder(binding.qrView, d)
                    // Uses the session user id, the same as the doctor path.
                    requestUserInfo(UserSession.instance.doctorUser?.id)
                }
            }))
    }

    private fun requestUserInfo(userId: String?) {
        ApiClient.getInstance().commService.queryUserInfo(userId)
            .compose(RxTransformer().transformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Destiny(object : BaseCallBack<DoctorUserBean> {
                override fun failed(e: String) {
                    showToast(e)
                }

                override fun success(d: DoctorUserBean) {
                    // Copies the nickname and avatar onto the session user and stores it. It then
                    // re-reads the session, so the view shows the stored values; with no session
                    // user, nothing is rendered.
                    val user = UserSession.instance.doctorUser
                    user?.nickName = d.nickName
                    user?.avatarUrl = d.avatarUrl
                    UserSession.instance.updateUserInfo(user)
                    val current = UserSession.instance.doctorUser ?: return
                    ImageLoader.loadObject(
                        binding.avatarView,
                        current.avatarUrl,
                        current.sex
                    )
                    // The second line is `positionName` when `whetherDoctor` is 1 and
                    // `tubeStageName` otherwise; a null becomes empty.
                    val value =
                        StringBuilder("${current.nickName}\n")
                    if (current.whetherDoctor == 1) {
                        value.append(current.positionName ?: "")
                    } else {
                        value.append(current.tubeStageName ?: "")
                    }
                    // Styles the range from 0 to the nickname length. For example, "Li\nSurgeon"
                    // highlights only "Li" (characters 0 to 2).
                    StyledText.highlightWords(
                        binding.nameView,
                        value.toString(),
                        24,
                        0,
                        current.nickName?.length ?: 0,
                        R.color.c_333333,
                        1
                    )
                }
            }))
    }

    companion object QrLauncher {
        /**
         * The bundle keys must match those read in `readArguments`. With the defaults, the screen
         * opens the doctor QR code.
         */
        fun launch(context: Context?, type: Int = 0, qrCodeType: Int = 0) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("qrCodeType", qrCodeType)
            Navigator.navigate(context, QRFragment::class.java, bundle)
        }
    }
}
