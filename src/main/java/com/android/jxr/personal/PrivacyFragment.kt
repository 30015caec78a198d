/*
 * Drives the privacy management screen. The view model is built with this fragment as its
 * navigator, so the view model can ask the fragment to request permissions. When a permission is
 * granted, the fragment calls back into the view model to open settings. The permission state is
 * checked once during view setup and again each time the fragment is shown.
 */
package com.android.jxr.personal

import android.content.Context
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentPrivacyBinding
import com.android.jxr.personal.vm.PrivacyVM
import app.account.UserSession
import app.navigation.Navigator
import app.image.StyledText

class PrivacyFragment : BaseCommonFragment<FragmentPrivacyBinding, PrivacyVM>(), PrivacyVM.PrivacyNavigator {

    override fun getLayoutId() = R.layout.fragment_privacy
    override fun getVariableId() = 23
    override fun createViewModel(): PrivacyVM {
        return PrivacyVM(context, this)
    }

    override fun initView() {
        initStatusBar()
        getTitleBar().setTitleText(R.string.privacy_manager)
        if (UserSession.instance.isDoctor())
            // For doctor sessions, every occurrence of one character in the hint text is replaced,
            // matched case-sensitively because ignoreCase is false.
            binding.titleHint.setText(binding.titleHint.text.toString().replace("喜", "医", false))
        val f = StyledText
        // Each permission label is restyled from its current text with the same arguments, except
        // the audio label, which passes 9 instead of 8.
        f.setStyledText(binding.privacyPermissionsLocation, binding.privacyPermissionsLocation.text.toString(), 17, 0, 8, R.color.c_333333, 1)
        f.setStyledText(binding.privacyPermissionsCamera, binding.privacyPermissionsCamera.text.toString(), 17, 0, 8, R.color.c_333333, 1)
        f.setStyledText(binding.privacyPermissionsAudio, binding.privacyPermissionsAudio.text.toString(), 17, 0, 9, R.color.c_333333, 1)
        f.setStyledText(binding.privacyPermissionsPhoto, binding.privacyPermissionsPhoto.text.toString(), 17, 0, 8, R.color.c_333333, 1)
        checkPermissions()
    }

    override fun onPermissionGranted() {
        viewModel.gotoSettings()
    }

    override fun requestPermission(permissionRes: Int, vararg permissions: String) {
        // Spreads the vararg so the base check receives each permission as a separate argument.
        checkPermissions(permissionRes, *permissions)
    }

    fun checkPermissions() {
        viewModel.checkPermissions()
    }

    override fun onShown() {
        // Repeats the view model's permission check on every showing, not only at setup.
        checkPermissions()
    }

    companion object Launcher {
        const val TEXT_SIZE = 17
        const val SPAN_START = 0
        const val SPAN_END = 8

        fun launch(context: Context?) {
            Navigator.navigate(context, PrivacyFragment::class.java)
        }
    }
}
