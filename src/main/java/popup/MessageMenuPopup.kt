/*
 * Shows a dropdown-style menu popup whose visible section depends on a menu type stored in the
 * companion. show records the type, builds the popup and positions it. onViewCreated wires each
 * menu row to open a screen and then dismiss, and shows exactly one of three row groups for types
 * 0, 1 and 2. Because the type lives in shared companion state rather than on the instance, a
 * popup built directly sees whatever value the last show call stored.
 */
package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image.DensityHelper
import app.image.ViewUtils
import ui.popup.BasePopup
import click.ClickBinder
import com.android.jxr.common.ui.ScanActivity
import com.android.jxr.databinding.WindowMessageMenuBinding
import com.android.jxr.login.ui.AccountFragment
import com.android.jxr.message.ui.MassFragment
import com.android.jxr.message.ui.QRFragment
import com.android.jxr.message.ui.SearchFragment
import com.android.jxr.test.TestAct
import com.android.jxr.web.WebFragment
import com.myivf.myyy.R
import app.navigation.Navigator

class MessageMenuPopup(context: Context?) : BasePopup<WindowMessageMenuBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.window_message_menu
    }

    override fun createAnimation(): Nothing? {
        return null
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun isOutsideDismissable(): Boolean {
        return false
    }

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        // Only the width changes, to wrap the menu content, and the height stays as the base set
        // it.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onViewCreated(view: View?) {
        val addView: View = mBinding.addView
        // Each row below follows the same pattern: open its destination with the popup's context,
        // then dismiss the menu. The numbers passed are forwarded unchanged to the target.
        ClickBinder.bind(addView) {
            SearchFragment.start(getContext(), 4)
            dismiss()
        }
        val doctorCardView: View = mBinding.doctorCardView
        ClickBinder.bind(doctorCardView) {
            QRFragment.launch(getContext(), 2)
            dismiss()
        }
        val accountRelevanceView: View = mBinding.accountRelevanceView
        ClickBinder.bind(accountRelevanceView) {
            SearchFragment.start(getContext(), 8)
            dismiss()
        }
        val qrCodeView: View = mBinding.qrCodeView
        ClickBinder.bind(qrCodeView) {
            ScanActivity.start(getContext())
            dismiss()
        }
        val massView: View = mBinding.massView
        ClickBinder.bind(massView) {
            Navigator.navigate(getContext(), MassFragment::class.java)
            dismiss()
        }
        val cutView: View = mBinding.cutView
        ClickBinder.bind(cutView) {
            AccountFragment.open(getContext())
            dismiss()
        }
        val userInfoView: View = mBinding.userInfoView
        ClickBinder.bind(userInfoView) {
            WebFragment.openPath(getContext(), "#/pages/my/personal/doctor?type=0")
            dismiss()
        }
        val medicalTripView: View = mBinding.medicalTripView
        ClickBinder.bind(medicalTripView) {
            ScanActivity.start(getContext(), 1)
            dismiss()
        }
        val useTopicView: View = mBinding.useTopicView
        ClickBinder.bind(useTopicView) {
            ScanActivity.start(getContext(), 2)
            dismiss()
        }
        val testView = mBinding.testView
        ClickBinder.bind(testView) {
            Navigator.navigate(getContext(), TestAct::class.java)
        }
        // The test row is hidden for every menu type.
        ViewUtils.setVisible(testView, false)
        // Example: type 1 shows only cutRootView, and a type outside 0..2 hides all three groups.
        ViewUtils.setVisible(mBinding.addRootView, menuType == 0)
        ViewUtils.setVisible(mBinding.cutRootView, menuType == 1)
        ViewUtils.setVisible(mBinding.kitRootView, menuType == 2)
    }

    companion object {

        /**
         * Shared across all instances and written by show before construction, so onViewCreated
         * can read it.
         */
        private var menuType: Int = 0

        fun show(context: Context?, type: Int = 0) {
            menuType = type
            val popup = MessageMenuPopup(context)
            popup.showMenu(menuType)
        }
    }

    private fun showMenu(type: Int) {
        // Type 1 anchors the menu at the top start corner, and every other type anchors it at the
        // top end.
        val gravity = if (type == 1) Gravity.START or Gravity.TOP else Gravity.END or Gravity.TOP
        // 96 dp is converted to pixels for the current density, pushing the menu down from the top
        // edge.
        val yOffset = DensityHelper.dpToPx(getContext(), 96f)
        showAtLocation(contentView, gravity, 0, yOffset)
    }
}
