package com.android.jxr.journey.window

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.databinding.WindowMoreBinding
import com.android.jxr.journey.vm.JourneyVM
import ext.clickThrottle

class MoreWindow(context: Context?,vm: JourneyVM?, private val listener: JourneyWindow.WindowActionListener):BaseCommonDialog(context) {
    companion object {
        fun show(context: Context?,vm: JourneyVM?, listener: JourneyWindow.WindowActionListener){
            MoreWindow(context,vm,listener).show()
        }
    }
    init {
        (mBinding as WindowMoreBinding).backTv.clickThrottle{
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
        (mBinding as WindowMoreBinding).restartTv.clickThrottle{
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
        (mBinding as WindowMoreBinding).startNewTv.clickThrottle{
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
        (mBinding as WindowMoreBinding).rootRv.clickThrottle {
            dismiss()
        }
    }

    // Dismiss after a short delay
    override fun dismiss() {
        postDelayed(::dismissDelayed, 50)
    }

    private fun dismissDelayed(){
        super.dismiss()
    }

    override fun initWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.initWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }
    override fun getVariableId(): Int {
        return 0
    }

    override fun getViewModel(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.window_more
    }
}
