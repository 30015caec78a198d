package com.android.jxr.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.android.jxr.MainActivity
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentSplashBinding
import com.bean.AppConfigEntity
import com.bean.DoctorUserBean
import com.bean.Entity
import com.bean.SwitchReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import com.uber.autodispose.AutoDispose
import app.manager.ImManager
import callback.ImCallback
import app.navigation.Navigator
import router.PageRouter
import glide.api.RxTransformer
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.account.UserSession
import app.image.Logger
import app.image.ViewUtils

class SplashFragment : BaseCommonFragment<FragmentSplashBinding, Void>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }


    override fun getVariableId(): Int {
        return 0
    }

    override fun createViewModel(): Void? {
        return null
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun initView() {
        binding.appIcon.setImageResource(R.mipmap.app_doctor_icon)
        binding.appName.text = "晴川诊室"

        // Exactly one group is visible: the user view while the IM signature is invalid, or the
        // two doctor views while it is valid.
        ViewUtils.setVisible(binding.userView, !UserSession.instance.isImSigValid())

        ViewUtils.setVisible(
            binding.doctorView, UserSession.instance.isImSigValid()
        )

        ViewUtils.setVisible(
            binding.doctorView1, UserSession.instance.isImSigValid()
        )
        scheduleSplashJump()
    }

    /**
     * 延迟启动逻辑
     */
    private fun scheduleSplashJump() {
        // The splash stays up 3000 ms before the login check runs.
        binding.root.postDelayed({ checkLogin() }, 3000)
    }

    /**
     * 检查登录状态
     */
    private fun checkLogin() {
        // A valid IM signature and a non-empty token are both needed to switch straight to the
        // stored account. Otherwise the current user is fetched first.
        if (!UserSession.instance.isImSigValid() || TextUtils.isEmpty(
                UserSession.instance.getToken()
            )
        ) {
            fetchCurrentUser()
        } else {
            // 已登录且有 token，切换到当前账号
            switchAccount2(UserSession.instance.doctorUser?.id)

        }
    }

    /**
     * 获取应用配置
     */
    private fun fetchAppConfig() {
        ApiClient.getInstance().commService.getAppConfig()
            .compose<AppConfigEntity>(RxTransformer().transformer<AppConfigEntity>())
            .`as`(
                AutoDispose.autoDisposable<AppConfigEntity>(AndroidLifecycleScopeProvider.from(this.lifecycle))
            )
            .subscribe(Destiny<AppConfigEntity>(AppConfigCallback()))
    }

    private fun fetchCurrentUser() {
        ApiClient.getInstance().commService.getCurrentUser()
            .compose<Entity>(RxTransformer().transformer<Entity>())
            .`as`(
                AutoDispose.autoDisposable<Entity>(AndroidLifecycleScopeProvider.from(this.lifecycle))
            )
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    // The choice reads the session, not the returned entity.
                    if (UserSession.instance.isDoctor()) {
                        //可以登录
                        loginIm()
                    } else {
                        //跳转登录
                        openLoginPage()
                    }

                }


                override fun failed(e: String) {
                    openLoginPage()
                }
            }))
    }

    /**
     * 账号登录
     */
    fun switchAccount2(userId: String?) {
        // The IM user id is cleared before the request, so it stays null even when the switch
        // fails.
        UserSession.instance.setImUserId(null)
        ApiClient.getInstance().commService.switchAccount(SwitchReq(userId))
            .compose<DoctorUserBean>(RxTransformer().transformer<DoctorUserBean>())
            .`as`(
                AutoDispose.autoDisposable<DoctorUserBean>(AndroidLifecycleScopeProvider.from(this.lifecycle))
            )
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    if (UserSession.instance.isDoctor()) {
                        // User info and token are stored before loginIm, which reads the id and IM
                        // signature from the stored doctor user.
                        UserSession.instance.updateUserInfo(entity)
                        UserSession.instance.setToken(entity.authorization)
                        loginIm()
                    } else {
                        openLoginPage()
                    }
                }

                override fun failed(e: String) {
                    openLoginPage()
                }
            }))
    }


    private fun loginIm() {
        ImManager.instance.login(UserSession.instance.doctorUser?.id,UserSession.instance.doctorUser?.userImSig, object :
            ImCallback{
            override fun onSuccess(data: Any?) {
                // A pending route in the arguments wins over opening MainActivity. Either way the
                // splash closes.
                val pendingRoute = PageRouter.getPendingRoute(arguments)
                if (pendingRoute != null) {
                    PageRouter.handleRoute(pendingRoute)
                    close()
                } else {
                    Navigator.startActivity(
                        context,
                        Intent(context, MainActivity::class.java), -1
                    )
                    close()
                }
            }

            // Any IM login error falls back to the login page.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                Logger.error(errMsg)
                openLoginPage()
            }

        })
    }

    /**
     * 打开登录页面
     */
    private fun openLoginPage() {
        // Every failure path ends here, and the splash is closed after navigating.
        Navigator.navigate(
            context,
            LoginFragment::class.java,
            null)
        close()
    }

    companion object {
        /**
         * args may carry a pending route that is handled after IM login.
         */
        fun newInstance(args: Bundle?): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
