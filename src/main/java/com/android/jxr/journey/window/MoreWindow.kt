/*
 * Shows a full-screen menu with three options, each of which opens a JourneyWindow with its own
 * code string and then closes this menu. Each JourneyWindow's cancel and done callbacks are passed
 * on to the listener given to this menu, so the caller only ever talks to one listener. Every way
 * out of the menu goes through the overridden dismiss, which posts the real dismissal instead of
 * closing at once.
 */
package com.android.jxr.journey.window

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowMoreBinding
import com.android.jxr.journey.vm.JourneyVM
import click.bindClick

class MoreWindow(context: Context?,vm: JourneyVM?, private val listener: JourneyWindow.WindowActionListener):BaseCommonDialog<WindowMoreBinding, Any>(context) {
    /**
     * Builds the menu and shows it in one call, so callers never hold the instance.
     */
    companion object launcher {
        fun show(context: Context?,vm: JourneyVM?, listener: JourneyWindow.WindowActionListener){
            MoreWindow(context,vm,listener).show()
        }
    }
    init {
        // The new JourneyWindow is shown before dismiss is called, so it is already open when this
        // menu goes away.
        mBinding.backView.bindClick{
            JourneyWindow.show(context,vm,"H4",object:JourneyWindow.WindowActionListener{
                override fun onActionCancel() {
                    listener?.onActionCancel()
                }

                override fun onActionDone() {
                    listener?.onActionDone()
                }

            })
            dismiss()
        }
        mBinding.restartView.bindClick{
            JourneyWindow.show(context,vm,"H1", object:JourneyWindow.WindowActionListener{
                override fun onActionCancel() {
                    listener?.onActionCancel()
                }

                override fun onActionDone() {
                    listener?.onActionDone()
                }

            })
            dismiss()
        }
        mBinding.startNewView.bindClick{
            JourneyWindow.show(context,vm,"H3",object:JourneyWindow.WindowActionListener{
                override fun onActionCancel() {
                    listener?.onActionCancel()
                }

                override fun onActionDone() {
                    listener?.onActionDone()
                }

            })
            dismiss()
        }
        // Tapping the background closes the menu without calling the listener.
        mBinding.rootLayout.bindClick {
            dismiss()
        }
    }

    // Dismiss after a short delay
    override fun dismiss() {
        postDelayed(::dismissDelayed, 50)
    }

    /**
     * Calls the base dismiss directly; calling dismiss here would only post another delayed call
     * and the menu would never close.
     */
    private fun dismissDelayed(){
        super.dismiss()
    }

    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.setWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Runs after width and height are set, so the full-screen size is part of what gets
        // applied.
        applyWindowAttributes()
    }
    override fun getVariableId(): Int {
        return 0
    }

    override fun createViewModel(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_more
    }
}
