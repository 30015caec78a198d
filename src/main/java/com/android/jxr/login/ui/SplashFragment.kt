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
import dispose.AutoDisposeHelper
import app.manager.ImManager
import imcallback.ImCallback
import navigation.Navigator
import router.PageRouter
import glide.api.RxTransformer
import scope.LifecycleProvider
import session.UserSession
import app.image.Logger
import app.image.ViewUtils

class SplashFragment : BaseCommonFragment<FragmentSplashBinding?, Void?>() {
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

    override fun initViews() {
        binding.appIcon.setImageResource(R.mipmap.app_doctor_icon)
        binding.appName.text = "晴川诊室"

        ViewUtils.setVisible(binding.userView, !UserSession.userSession.isLoggedIn)

        ViewUtils.setVisible(
            binding.doctorView, UserSession.userSession.isLoggedIn
        )

        ViewUtils.setVisible(
            binding.doctorView1, UserSession.userSession.isLoggedIn
        )
        scheduleSplashJump()
    }

    /**
     * 延迟启动逻辑
     */
    private fun scheduleSplashJump() {
        binding.root.postDelayed({ checkLogin() }, 3000)
    }

    /**
     * 检查登录状态
     */
    private fun checkLogin() {
        if (!UserSession.userSession.isLoggedIn || TextUtils.isEmpty(
                UserSession.userSession.token
            )
        ) {
            fetchCurrentUser()
        } else {
            // 已登录且有 token，切换到当前账号
            switchAccount2(UserSession.userSession.doctorUser?.id)

        }
    }

    /**
     * 获取应用配置
     */
    private fun fetchAppConfig() {
        ApiClient.getInstance().getCommService().getAppConfig()
            .compose<AppConfigEntity>(RxTransformer<AppConfigEntity>().transformer())
            .`as`(
                AutoDisposeHelper.autoDisposer<AppConfigEntity>(LifecycleProvider.fromLifecycle(this.lifecycle))
            )
            .subscribe(Destiny<AppConfigEntity>(AppConfigCallback()))
    }

    private fun fetchCurrentUser() {
        ApiClient.getInstance().getCommService().getCurrentUser()
            .compose<Entity>(RxTransformer<Entity>().transformer())
            .`as`(
                AutoDisposeHelper.autoDisposer<Entity>(LifecycleProvider.fromLifecycle(this.lifecycle))
            )
            .subscribe(Destiny<Entity>(object : BaseCallBack<Entity> {
                override fun success(entity: Entity) {
                    if (UserSession.userSession.isDoctor) {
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
        UserSession.userSession.setUserId(null)
        ApiClient.getInstance().getCommService().switchAccount(SwitchReq(userId))
            .compose<DoctorUserBean>(RxTransformer<DoctorUserBean>().transformer())
            .`as`(
                AutoDisposeHelper.autoDisposer<DoctorUserBean>(LifecycleProvider.fromLifecycle(this.lifecycle))
            )
            .subscribe(Destiny<DoctorUserBean>(object : BaseCallBack<DoctorUserBean> {
                override fun success(entity: DoctorUserBean) {
                    if (UserSession.userSession.isDoctor) {
                        UserSession.userSession.doctorUser = entity
                        UserSession.userSession.setAuthorization(entity.authorization)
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
        ImManager.getLazyInstance().login(UserSession.userSession.doctorUser?.id,UserSession.userSession.doctorUser?.userImSig, object :
            ImCallback{
            override fun onSuccess(data: Any?) {
                val pendingRoute = PageRouter.getPendingRoute(arguments)
                if (pendingRoute != null) {
                    PageRouter.handleRoute(pendingRoute)
                    finishFragment()
                } else {
                    Navigator.startActivity(
                        context,
                        Intent(context, MainActivity::class.java), -1
                    )
                    finishFragment()
                }
            }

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
        Navigator.startFragment(
            context,
            LoginFragment::class.java,
            null)
        finishFragment()
    }

    companion object {
        fun newInstance(args: Bundle?): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
