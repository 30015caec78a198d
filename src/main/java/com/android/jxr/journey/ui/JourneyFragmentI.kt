/*
 * Journey page with id 0 whose back key does nothing, so the user leaves only through its buttons.
 * The start button opens a JourneyWindow and passes this fragment as its action listener. When the
 * window reports that the action is done, the page closes. The feedback and join buttons go to a
 * web page and to JourneyJoinFragment.
 */
package com.android.jxr.journey.ui

import android.view.KeyEvent
import com.android.jxr.R
import com.android.jxr.databinding.FragmentJourneyIBinding
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.vm.JourneyVM
import com.android.jxr.journey.window.JourneyWindow
import com.android.jxr.web.WebFragment
import app.navigation.Navigator
import click.bindClick

class JourneyFragmentI : BaseJourneyFragment<FragmentJourneyIBinding, JourneyVM>(),
    JourneyWindow.WindowActionListener {
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so it never reaches the default back handling. All
        // other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Tells the base class not to treat this page as lazily loaded.
     */
    override fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * Left empty, so hiding this page runs none of the base class's hide handling.
     */
    override fun onHidden() {

    }

    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_i
    }

    override fun initView() {
        binding.startBtn.bindClick {
            // Passing this as the listener lets the window call onActionDone, which closes the
            // page.
            JourneyWindow.launcher.show(context, viewModel, "H3", this)
        }
        binding.feedbackBtn.bindClick {
            WebFragment.openUrl(context, "/#/pages/my/setting/feedback/index?back=1")
        }
        binding.joinBtn.bindClick {
            Navigator.navigate(context, JourneyJoinFragment::class.java)
        }
    }

    override fun onActionDone() {
        close()
    }

    override fun isJourneyPage(): Boolean {
        return true
    }

    override fun getPageId(): Int {
        return 0
    }
}
