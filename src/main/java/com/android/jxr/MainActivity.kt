/*
 * Hosts the home screen: five bottom tabs whose fragments depend on whether UserSession reports a
 * doctor, plus the wiring of app-wide services around them. onCreate inflates the binding and
 * calls create(). create() runs initSdk, which subscribes to RxBus, registers listeners and sets
 * up crash reporting. create() then schedules the socket connect, builds homeNav and selects the
 * starting tabs. Taps and ExitAppEvent type 1 both go through onClick, which turns a view id into
 * an index 0–4 for selectTab; onNotInflate maps that index to a fragment, and mTabIndex drives
 * back-key handling. onDestroy undoes the registrations, and a call invite received in onNewIntent
 * waits in mPendingChatInfo until the next onResume.
 */
package com.android.jxr

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.android.jxr.im.uikit.AppContext
import audio.AudioPlayer
import event.RxBus
import call.ChatInfo
import com.tencent.liteav.model.TRTCAVCallImpl
import com.android.jxr.common.widgets.DrawableTextView
import com.android.jxr.contacts.ui.ContactsFragment
import com.android.jxr.databinding.ActivityMainBinding
import com.android.jxr.im.thirdpush.HUAWEIHmsMessageService
import com.android.jxr.im.uikit.component.UnreadCountTextView
import com.android.jxr.kit.ui.KitFragment
import com.android.jxr.kit.ui.KitUserFragment
import com.android.jxr.login.ui.LoginFragment
import com.android.jxr.message.ui.MessageFragment
import com.android.jxr.message.window.HintWindow
import com.android.jxr.web.WebFragment
import com.bean.ForcedOfflineBean
import com.bean.WebBean
import com.event.ExitAppEvent
import com.event.JoinHospitalEvent
import com.event.OnWebBackEvent
import com.zenvinex.PageFragment
import com.zenvinex.TabActivity
import com.network.NetworkMonitor
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMSignalingInfo
import com.utils.PermissionUtil
import com.android.jxr.im.uikit.modules.conversation.ConversationManager
import com.android.jxr.im.uikit.AppContext.ForegroundListener
import app.manager.ImManager
import app.manager.PushManager2
import app.manager.ShareHelper
import app.manager.SocketHelper
import app.navigation.Navigator
import glide.api.RxTransformer
import app.account.UserSession
import app.util.PathUtils
import toast.ToastHelper
import app.image.ContextProvider
import app.image.DensityHelper
import app.image.Logger
import app.image.TaskScheduler
import app.image.ViewUtils
import app.util.ClickDebouncer
import app.webview.WebFragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.Disposable

class MainActivity : TabActivity(), NetworkMonitor.NetStatusObserver, PermissionUtil.MPermissionCallBacks,
    View.OnClickListener, ConversationManager.UnreadCountListener {
    /**
     * Assigned in onCreate before create() runs, so every later access goes through the nullable
     * binding.
     */
    private var mActivityMainBinding: ActivityMainBinding? = null
    /**
     * Reassigned each time onNotInflate builds a WebFragment, so permission and activity results
     * reach only the most recently built web tab.
     */
    private var mWebFragment: WebFragment? = null
    /**
     * Holds tabs one to five in order, so array position equals the tab index used by onClick,
     * selectTab and ExitAppEvent.index. Entries are null when the binding is null.
     */
    private lateinit var homeNav: Array<DrawableTextView?>
    private lateinit var mRxBusDisposable: Disposable
    /**
     * Last index passed to selectTab, or -1 when onClick received an unrecognised view; onKeyDown
     * reads it to decide whether a web page gets the back press.
     */
    private var mTabIndex = 0
    /**
     * Set by onNewIntent, then consumed and cleared by the next onResume, so each invite is
     * processed once.
     */
    private var mPendingChatInfo: ChatInfo? = null
    /**
     * Set only by ExitAppEvent type 2 before finish(), so onDestroy skips the session and IM
     * logout that would otherwise sign out the newly logged-in account.
     */
    private var mSwitchingAccount = false
    /**
     * Registered in initSdk and removed in onDestroy; each return of the app to the foreground
     * asks the server whether this account was forced offline.
     */
    private val mForegroundListener: ForegroundListener = object : ForegroundListener {
        override fun onForeground() {
            forcedOffline()
        }
    }

    /**
     * The request is bound to the activity lifecycle through AutoDispose. On success it shows a
     * HintWindow with the server's message text, and confirming the window posts the IM exit
     * event.
     */
    private fun forcedOffline() {
        ApiClient.getInstance().commService.forcedOffline()
            .compose(RxTransformer().transformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Destiny(object : BaseCallBack<ForcedOfflineBean> {
                override fun success(bean: ForcedOfflineBean) {
                    HintWindow.show(
                        this@MainActivity, bean.content, false
                    ) { logoutOnForcedOffline() }
                }

                // Failures are ignored, so no hint is shown and the user stays logged in.
                override fun failed(errorMessage: String) {
                }
            }))
    }

    private fun logoutOnForcedOffline() {
        ImManager.instance.postExitEvent()
    }

    @SuppressLint("AutoDispose")
    private fun registerRxBus() {
        // Dispatches on event.type. Type 1 switches tabs, type 2 switches account, type 3 toggles
        // the bottom bar, and type 4 shows the token-error hint. Any other value logs out to the
        // login page.
        mRxBusDisposable = RxBus.instance.toObservable(
            ExitAppEvent::class.java
        )
            .subscribe { event: ExitAppEvent ->
                if (event.type == 1) {
                    // Goes through onClick, so the debounce and tab selection apply; event.index
                    // must be 0–4 because homeNav has five entries.
                    onClick(homeNav[event.index])
                    if (event.joinHospital) {
                        RxBus.instance.post(
                            JoinHospitalEvent(
                                event.userBackImg, event.hospitalName
                            )
                        )
                    }
                } else if (event.type == 2) {
                    // Must be set before finish() so that onDestroy sees it.
                    mSwitchingAccount = true
                    LoginFragment.start(this@MainActivity, 4)
                    finish()
                } else if (event.type == 3) {
                    // The bar and its divider are shown or hidden together according to
                    // event.status.
                    ViewUtils.setVisible(
                        mActivityMainBinding?.homeBarView, event.status
                    )
                    ViewUtils.setVisible(
                        mActivityMainBinding?.homeDividerView, event.status
                    )
                } else if (event.type == 4) {
                    HintWindow.show(
                        this@MainActivity, getString(R.string.token_error), false
                    ) { logoutOnTokenError() }
                } else {
                    /** 退出  */
                    logout2()
                    // logout2 does not wait for the server's reply before the login page opens and
                    // this activity finishes.
                    Navigator.navigate(this@MainActivity, LoginFragment::class.java)
                    finish()
                }
            }
    }

    private fun logoutOnTokenError() {
        ImManager.instance.postExitEvent()
    }

    private fun create() {
        /** 初始化各种SDK  */
        initSdk()

        // The socket connects two seconds after create(), posted through the container view on the
        // main thread.
        mActivityMainBinding?.homeMainContainer?.postDelayed({ this.start() }, 2000)
        // Order must match the id-to-index mapping in onClick and the branches of onNotInflate.
        homeNav = arrayOf(
            mActivityMainBinding?.homeTabOne,
            mActivityMainBinding?.homeTabTwo,
            mActivityMainBinding?.homeTabThree,
            mActivityMainBinding?.homeTabFour,
            mActivityMainBinding?.homeTabFive
        )

        /** 设置Tab  */
        if (!UserSession.instance.isDoctor()) {
            // For non-doctor users, tabs 0, 1 and 3 are relabelled, and every tab gets a
            // role-specific selector in the top drawable slot only.
            homeNav[0]?.setText(R.string.home_0)
            homeNav[1]?.setText(R.string.home_4)
            homeNav[3]?.setText(R.string.home_1)

            homeNav[0]?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewUtils.getDrawable(homeNav[0]?.context, 0),
                ViewUtils.getDrawable(
                    homeNav[0]?.context,
                    R.drawable.button_selector_home_user
                ),
                ViewUtils.getDrawable(homeNav[0]?.context, 0),
                ViewUtils.getDrawable(homeNav[0]?.context, 0)
            )

            homeNav[1]?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewUtils.getDrawable(homeNav[1]?.context, 0),
                ViewUtils.getDrawable(
                    homeNav[1]?.context,
                    R.drawable.button_selector_discover
                ),
                ViewUtils.getDrawable(homeNav[1]?.context, 0),
                ViewUtils.getDrawable(homeNav[1]?.context, 0)
            )

            homeNav[2]?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewUtils.getDrawable(homeNav[2]?.context, 0),
                ViewUtils.getDrawable(
                    homeNav[2]?.context,
                    R.drawable.button_selector_kit_user
                ),
                ViewUtils.getDrawable(homeNav[2]?.context, 0),
                ViewUtils.getDrawable(homeNav[2]?.context, 0)
            )

            homeNav[3]?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewUtils.getDrawable(homeNav[3]?.context, 0),
                ViewUtils.getDrawable(
                    homeNav[3]?.context,
                    R.drawable.button_selector_message
                ),
                ViewUtils.getDrawable(homeNav[3]?.context, 0),
                ViewUtils.getDrawable(homeNav[3]?.context, 0)
            )

            homeNav[4]?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ViewUtils.getDrawable(homeNav[4]?.context, 0),
                ViewUtils.getDrawable(
                    homeNav[4]?.context,
                    R.drawable.button_selector_me_user
                ),
                ViewUtils.getDrawable(homeNav[4]?.context, 0),
                ViewUtils.getDrawable(homeNav[4]?.context, 0)
            )

            // Each call runs the full onClick path, so tabs 3 and 2 are shown in turn before tab 0
            // is selected last. Doctors go straight to tab 0.
            onClick(homeNav[3])
            onClick(homeNav[2])
        }
        onClick(homeNav[0])
        // A null doctorUser makes the comparison false, so the questionnaire opens only for
        // non-doctors whose completeQuestionnaire is exactly 0.
        if (!UserSession.instance.isDoctor() && UserSession.instance.doctorUser?.completeQuestionnaire == 0) {
            val webBean =
                WebBean()
            webBean.completeQuestionnaire = 0
            WebFragment.openPath(
                this,
                "/#/pages/questionnaire/chooseGender/index", webBean
            )
        }
    }

    private fun start() {
        SocketHelper.instance.connect()
    }

    /**
     * registerRxBus runs first so that bus events are handled from the start; the remaining steps
     * register this activity and its listener with services that onDestroy later unregisters.
     */
    private fun initSdk() {
        /** 注册EventBus  */
        registerRxBus()

        /** 页面适配  */
        DensityHelper.adapt(this)
        /** 设置会话监听事件  */
        ConversationManager.getInstance().setListener(this)
        /** 初始化语音播放器  */
        AudioPlayer.getInstance().init()
        /** 注册网络监听  */
        NetworkMonitor.getInstance().addNetStatusObserver(this)
        /** 注册前后台切换事件  */
        AppContext.addForegroundListener(mForegroundListener)
        /** 直播分享  */
        ShareHelper.instance.initSdks(this)
        /** 第三方推送厂商  */
        PushManager2.instance.bindAccount(this)

        /** 文件保存路径初始化  */
        PathUtils.initDirs()

        /** 监控工具初始化  */
        val strategy = CrashReport.UserStrategy(ContextProvider.context)
        strategy.setAppVersion("1.0.0")
        strategy.setAppPackageName("com.example.app")
        // Crash reports are delayed 20000 ms after initialisation.
        strategy.setAppReportDelay(20000)

        // The user id may be null when no doctorUser is set.
        CrashReport.setUserId(
            ContextProvider.context, UserSession.instance.doctorUser?.id
        )
        CrashReport.setIsDevelopmentDevice(ContextProvider.context, true)
        // The app id passed to Bugly is chosen by role, doctor or user.
        CrashReport.initCrashReport(
            ContextProvider.context,
            if (UserSession.instance.isDoctor()) "BUGLY_DOCTOR_APP_ID" else "BUGLY_USER_APP_ID",
            true,
            strategy
        )
    }

    /**
     * Fire-and-forget: subscribe() is given no handlers, so neither the result nor an error
     * reaches this activity.
     */
    private fun logout2() {
        ApiClient.getInstance().commService.logout()
            .compose(RxTransformer().transformer())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe()
    }

    override fun getContainerId(): Int {
        return R.id.home_main_container
    }

    override fun getTabCount(): Int {
        // Must equal homeNav's size and the number of branches in onNotInflate.
        return 5
    }

    override fun getStartTab(): Int {
        return 0
    }

    /**
     * Builds the fragment for a tab on first display. For example, index 0 gives a MessageFragment
     * for a doctor but a WebFragment on the home page for a user. Any index outside 0–4 falls back
     * to MessageFragment.
     */
    override fun onNotInflate(index: Int): PageFragment {
        val data = UserSession.instance
        return if (data.isDoctor()) {
            if (index == 0) {
                MessageFragment()
            } else if (index == 1) {
                ContactsFragment()
            } else if (index == 2) {
                KitFragment()
            } else if (index == 3) {
                // Web tabs also overwrite mWebFragment, which the result callbacks below rely on.
                mWebFragment = WebFragment.newInstance("/#/pages/circle/index", index)
                mWebFragment!!
            } else if (index == 4) {
                mWebFragment = WebFragment.newInstance("/#/pages/my/doctor", index)
                mWebFragment!!
            } else {
                MessageFragment()
            }
        } else {
            if (index == 0) {
                mWebFragment = WebFragment.newInstance("/#/pages/index/index", index)
                mWebFragment!!
            } else if (index == 1) {
                mWebFragment = WebFragment.newInstance("/#/pages/circle/index", index)
                mWebFragment!!
            } else if (index == 2) {
                KitUserFragment()
            } else if (index == 3) {
                MessageFragment()
            } else if (index == 4) {
                mWebFragment = WebFragment.newInstance("/#/pages/my/index", index)
                mWebFragment!!
            } else {
                MessageFragment()
            }
        }
    }

    /**
     * PermissionUtil calls these with this activity as the callback; only the web fragment in
     * mWebFragment receives them.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        mWebFragment?.onPermissionsGranted(requestCode, perms)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        mWebFragment?.onPermissionsDenied(requestCode, perms)
    }

    /**
     * Chooses the doctor or user badge view by role and hides it at 0. For example, 150 displays
     * as "99+", while the launcher badge still receives 150.
     */
    override fun onUnreadCountChanged(count: Int) {
        var countTextView: UnreadCountTextView? = null
        if (UserSession.instance.isDoctor()) {
            countTextView = mActivityMainBinding?.unreadDoctor
        } else {
            countTextView = mActivityMainBinding?.unreadUser
        }

        ViewUtils.setVisible(countTextView, count > 0)

        countTextView?.text = if (count > 99) "99+" else count.toString()
        HUAWEIHmsMessageService.updateBadge(this, count)
    }

    /**
     * Only two cases show a toast: no network at all, or status 2. Other available statuses stay
     * silent.
     */
    override fun observer(available: Boolean, currentNetStatus: Int) {
        if (!available) {
            ToastHelper.show(this, "当前手机无网络!")
        } else {
            // 2: mobile data
            if (currentNetStatus == 2) {
                ToastHelper.show(this, "当前手机正在使用数据流量!")
            }
        }
    }

    /**
     * The web fragment sees the result before the base class handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mWebFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Taps within 2000 ms, as judged by ClickDebouncer for this view, are dropped. Otherwise only
     * the tab whose id matches v is marked selected.
     */
    override fun onClick(v: View?) {
        if (ClickDebouncer.isFastClick(v, 2000L)) {
            return
        }
        for (tab in homeNav) {
            if (tab == null) {
                continue
            }
            tab.isSelected = v?.id == tab.id
        }
        // The immersion bar is re-applied without system-window fitting on every tab switch.
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        // An unknown id yields -1, which is still passed to selectTab and refreshWebView.
        val index = when (v?.id) {
            R.id.home_tab_one -> 0
            R.id.home_tab_two -> 1
            R.id.home_tab_three -> 2
            R.id.home_tab_four -> 3
            R.id.home_tab_five -> 4
            else -> -1
        }
        selectTab(index)
        WebFragmentUtils.refreshWebView(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        create()
    }

    /**
     * Tears down in the reverse of initSdk: listeners are removed, the socket disconnected and the
     * bus subscription disposed.
     */
    override fun onDestroy() {
        AppContext.removeForegroundListener(mForegroundListener)
        AppContext.setCurrentActivity(null)
        SocketHelper.instance.disconnect()
        RxBus.instance.disposeOne(mRxBusDisposable)
        ShareHelper.instance.release()
        NetworkMonitor.getInstance().removeNetStatusObserver(this)
        PushManager2.instance.clearAccounts(this)
        TaskScheduler.getInstance().shutdown()
        if (!mSwitchingAccount) {
            /** 切换账号时新账号已登录，不能再退出 */
            UserSession.instance.logout()
            ImManager.instance.logout()
        }
        // Always clears the launcher badge, whether the user logged out or switched account.
        HUAWEIHmsMessageService.updateBadge(ContextProvider.context, 0)
        mPendingChatInfo = null
        WebFragmentUtils.clearWebInstances()
        super.onDestroy()
    }

    private fun selectTab(index: Int) {
        mTabIndex = index
        showTab(index)
    }

    /**
     * On web-page tabs (doctor 3 or 4, user 0, 1 or 4) a back press is handed to the page through
     * OnWebBackEvent. For example, a user on tab 2 sends the app to the background instead of
     * finishing the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UserSession.instance.isDoctor()) {
                if (mTabIndex == 3 || mTabIndex == 4) {
                    RxBus.instance.post(OnWebBackEvent())
                    return true
                }
            } else {
                if (mTabIndex == 0 || mTabIndex == 1 || mTabIndex == 4) {
                    RxBus.instance.post(OnWebBackEvent())
                    return true
                }
            }
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stores the call invite for onResume; it is null when the intent carries no "chatInfo" extra.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.error("onNewIntent")
        mPendingChatInfo =
            intent.getSerializableExtra("chatInfo") as ChatInfo?
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this lets PermissionUtil report back through onPermissionsGranted and
        // onPermissionsDenied; the web fragment additionally receives the raw result.
        PermissionUtil.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
        mWebFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Re-shows the current tab each time the activity resumes.
        showTab(getCurrentTab())
        if (mPendingChatInfo != null) {
            (TRTCAVCallImpl.sharedInstance(ContextProvider.context) as TRTCAVCallImpl).init()
            // Copies the pending invite into a V2TIMSignalingInfo, then feeds its fields to the
            // call engine's processInvite after init().
            val info = V2TIMSignalingInfo()
            info.inviteID = mPendingChatInfo!!.inviteId
            info.inviteeList = mPendingChatInfo!!.inviteeList
            info.groupID = mPendingChatInfo!!.groupId
            info.inviter = mPendingChatInfo!!.inviter
            info.data = mPendingChatInfo!!.data
            (TRTCAVCallImpl.sharedInstance(ContextProvider.context) as TRTCAVCallImpl).processInvite(
                info.inviteID, info.inviter,
                info.groupID, info.inviteeList, info.data
            )
            // Cleared so a later resume does not replay the invite.
            mPendingChatInfo = null
        }
    }
}
