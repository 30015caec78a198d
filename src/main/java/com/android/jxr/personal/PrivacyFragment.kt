package com.android.jxr.personal

import android.content.Context
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentPrivacyBinding
import com.android.jxr.personal.vm.PrivacyVM
import manager.PlayerManager
import navigation.Navigator
import span.TextSpanUtil

class PrivacyFragment : BaseCommonFragment<FragmentPrivacyBinding, PrivacyVM>(), PrivacyVM.PrivacyNavigator {

    override fun getLayoutId() = R.layout.fragment_privacy
    override fun getBindingVariable() = 23
    override fun createViewModel(): PrivacyVM {
        return PrivacyVM(context, this)
    }

    override fun setupViews() {
        initImmersionBar()
        getTitleBar().setTitleText(R.string.privacy_manager)
        if (PlayerManager.getInstance().isMedicalEdition())
            mBinding.privacyContent.setText(mBinding.privacyContent.text.toString().replace("喜", "医", false))
        val f = TextSpanUtil
        f.setSpan(mBinding.privacyPermissionsLocation, mBinding.privacyPermissionsLocation.text.toString(), 17, 0, 8, R.color.c_333333, 1)
        f.setSpan(mBinding.privacyPermissionsCamera, mBinding.privacyPermissionsCamera.text.toString(), 17, 0, 8, R.color.c_333333, 1)
        f.setSpan(mBinding.privacyPermissionsAudio, mBinding.privacyPermissionsAudio.text.toString(), 17, 0, 9, R.color.c_333333, 1)
        f.setSpan(mBinding.privacyPermissionsPhoto, mBinding.privacyPermissionsPhoto.text.toString(), 17, 0, 8, R.color.c_333333, 1)
    }

    override fun onPermissionGranted() {
        handleGrantedPermission()
    }

    override fun requestPermission(permissionRes: Int, vararg permissions: String) {
        handlePermissionTask(permissionRes, *permissions)
    }

    override fun checkPermissions() {
        mViewModel.checkPermissions()
    }

    override fun onPageResume() {
        checkPermissions()
    }

    companion object Launcher {
        const val TEXT_SIZE = 17
        const val SPAN_START = 0
        const val SPAN_END = 8

        fun launch(context: Context?) {
            Navigator.openFragment(context, PrivacyFragment::class.java)
        }
    }
}
