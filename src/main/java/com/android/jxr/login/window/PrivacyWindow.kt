package com.android.jxr.login.window

import android.content.Context
import android.os.Process
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.CommonLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.listener.ActionListener
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.common.binder.UpdateBinder
import com.android.jxr.databinding.WindowPrivacyBinding
import com.android.jxr.web.WebFragment
import com.bean.WebBean
import app.api.ApiUrls
import click.bindClick
import app.account.UserSession

/**
 * Description: 隐私协议弹框
 */

class PrivacyWindow(
    context: Context?,
    private val listener: PrivacyListener
) : BaseCommonDialog<WindowPrivacyBinding, Void>(context), ActionListener {


    /**
     * Every view hookup runs once at construction, so mBinding must already be bound when this
     * init block runs.
     */
    init {
        setupViews()

    }


    private fun setupViews() {
        mBinding.agreeView.bindClick {
            // The read flag is saved before the listener runs, so onAgree already sees the
            // agreement recorded.
            UserSession.instance.setAgreementRead()
            listener.onAgree()
            dismiss()
        }
        // 拒绝
        mBinding.declineView.bindClick {

            // Declining kills the app's own process; the dialog is never dismissed and onAgree
            // never runs.
            Process.killProcess(Process.myPid())

        }
        val hints = ArrayList<String>()
        // Doctors get array_doctor_hint; every other user gets array_user_hint.
        if (UserSession.instance.isDoctor()) {
            hints += context.resources.getStringArray(R.array.array_doctor_hint)

        } else {
            hints += context.resources.getStringArray(R.array.array_user_hint)
        }
        mBinding.recyclerView.isNestedScrollingEnabled = false

        val adapter = MultiTypeAdapter().apply {
            // This window is passed to UpdateBinder as its listener, so taps in hint rows come
            // back through onItemClick.
            register(String::class.java,UpdateBinder(1,this@PrivacyWindow))
            items = hints
        }

        mBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = CommonLayoutManager(this@PrivacyWindow.context)
            setAdapter(adapter)
        }




    }

    override fun onItemClick(position: Int, payload: Any?) {
        // Only Int payloads open a page: 1 opens the user agreement and any other Int the privacy
        // agreement.
        if (payload is Int){
            val webBean = WebBean()
            if (payload==1){
                webBean.titleName = "用户协议"
                WebFragment.openUrl(mContext, ApiUrls.getUserAgreementUrl(),webBean)

            }else{
                webBean.titleName = "隐私协议"
                WebFragment.openUrl(mContext, ApiUrls.getPrivacyAgreementUrl(),webBean)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.window_privacy
    }

    fun getTheme(): Int {
        return 0
    }

    override fun getWindowStyle(): Int {
        return 0
    }

    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
        // Size is set after super, so full-screen width and height override whatever the base
        // class put there.
        super.setWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        applyWindowAttributes()
    }





    interface PrivacyListener {
        fun onAgree()

        
    }


    companion object {
        fun show4(
            context: Context?,
            listener: PrivacyListener,
         ) {
            PrivacyWindow(context,  listener).show()
        }
    }
}
