package com.android.jxr.login.window

import android.content.Context
import android.os.Process
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.CommonLayoutManager
import androidx.recyclerview.widget.MultiTypeAdapter
import callback.ClickListener
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonDialog
import com.android.jxr.common.binder.UpdateBinder
import com.android.jxr.databinding.WindowPrivacyBinding
import com.android.jxr.web.WebFragment
import com.bean.WebBean
import com.utils.ViewUtil
import config.UrlConfig
import extension.onSingleClick
import manager.PlayerManager

/**
 * Description: 隐私协议弹框
 */

class PrivacyWindow(
    context: Context?,
    private val listener: PrivacyListener
) : BaseCommonDialog<WindowPrivacyBinding, Void>(context), ClickListener {


    init {
        setupViews()

    }


    private fun setupViews() {
        mBinding.agreeBtn.onSingleClick {
            PlayerManager.getInstance().agreePrivacy()
            listener.onAgree()
            dismiss()
        }
        // 拒绝
        mBinding.declineBtn.onSingleClick {

            Process.killProcess(Process.myPid())

        }
        val hints = ArrayList<String>()
        if (PlayerManager.getInstance().isDoctor()) {
            hints += context.resources.getStringArray(R.array.array_doctor_hint)

        } else {
            hints += context.resources.getStringArray(R.array.array_user_hint)
        }
        ViewUtil.initRecyclerView(mBinding.recyclerView)

        val adapter = MultiTypeAdapter().apply {
            register(String::class.java,UpdateBinder(1,this@PrivacyWindow))
            items = hints
        }

        mBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = CommonLayoutManager(this@PrivacyWindow.context)
            setAdapter(adapter)
        }




    }

    override fun onClick(position: Int, payload: Any?) {
        if (payload is Int){
            val webBean = WebBean()
            if (payload==1){
                webBean.setTitleName("用户协议")
                WebFragment.start(mContext, UrlConfig.getUserAgreementUrl(),webBean)

            }else{
                webBean.setTitleName("隐私协议")
                WebFragment.start(mContext, UrlConfig.getPrivacyPolicyUrl(),webBean)
            }
        }
    }

    override fun getBindingRes(): Int {
        return R.layout.window_privacy
    }

    override fun getTheme(): Int {
        return 0
    }

    override fun getStyle(): Void? {
        return null
    }

    override fun setWindowAttributes(attributes: WindowManager.LayoutParams) {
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
