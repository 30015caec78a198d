/*
 * Hosts a web page inside a fragment through AgentWeb and bridges it to native screens, pickers
 * and the event bus. Arguments are read first to build the URL and page type; initGlobalParams
 * then sets up the title bar, bus subscriptions and the web view, which is configured and
 * registered with WebFragmentUtils under its URL. Internal pages get a JavaScript object named
 * "android" that calls back into this fragment. Native results go back to the page as
 * "javascript:" URLs, mostly through loadResult, and keyboard height changes are pushed the same
 * way from a global layout listener.
 */
package com.android.jxr.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import event.RxBus
import com.agentweb.AgentWeb
import com.agentweb.AgentWebConfig
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.ActivityMainWebBinding
import com.android.jxr.user.event.WebViewEvent
import com.android.jxr.user.ui.DiaryBookFragment
import com.android.jxr.user.ui.WriteDiaryActivity
import com.bean.WebBean
import com.bean.user.UploadImgBean
import com.bean.user.UserImageBean
import com.event.ExitAppEvent
import com.event.OnWebBackEvent
import com.google.gson.Gson
import app.api.ApiUrls
import app.image.ContextProvider
import app.image.DensityHelper
import app.image.LocationHelper
import app.image.Logger
import app.image.ViewUtils
import app.jsbridge.ReminderCallback
import app.jsbridge.WebViewInterface
import app.webview.WebFragmentUtils
import app.navigation.Navigator
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import app.fragment.BundleCodec
import dialog.DialogHelper
import photo.PhotoSelector

open class WebFragment : BaseCommonFragment<ActivityMainWebBinding, WebVM>(), ReminderCallback, WebVM.Navigator {

    /**
     * Full address to load, built in readArguments; stays null if no "path" argument was given.
     */
    private var mUrl: String? = null
    /**
     * 1 marks an external link loaded as given, with no JavaScript bridge and file access off; any
     * other value is treated as an internal page.
     */
    private var mPageType: Int = 0
    private var mAgentWeb: AgentWeb? = null
    private var mWebBean: WebBean? = null

    /**
     * Both subscriptions are created at most once, in subscribeEvents, and released in
     * onDestroyView.
     */
    private var webViewEventDisposable: Disposable? = null
    private var backEventDisposable: Disposable? = null

    /**
     * Gates the back-event handler, so only a fragment that is currently shown pops its web
     * history; set by subscribeEvents, onShown and onHidden.
     */
    private var isShow = false
    /**
     * Holds the last usable height measured, or 0 after the keyboard was judged closed; it is
     * compared against the next measurement to skip repeated layout passes.
     */
    private var keyboardHeight = 0

    /**
     * Stays -1 unless newInstance supplied an index; setVisible compares it with BundleCodec.mode.
     */
    private var index = -1

    private val webViewClient = WebFragmentViewClient()

    private val webChromeClient = WebFragmentChromeClient()

    override fun getLayoutId(): Int {
        return R.layout.activity_main_web
    }

    fun isStatusBarTransparent(): Boolean {
        return false
    }

    override fun createViewModel(): WebVM {
        return WebVM(context, this)
    }

    fun getTitleBarId(): Int {
        return 0
    }

    override fun isTitleBarShown(): Boolean {
        return true
    }

    /**
     * Internal paths are prefixed with the service base URL, so "/#/pages/circle/index" becomes
     * base URL plus that path, while pageType 1 keeps the path as a complete URL. pageType has to
     * be read before path, because the prefix choice depends on it.
     */
    override fun readArguments() {
        Logger.infoWithTag(TAG, "getIntentParams")
        val bundle = arguments
        bundle?.let { argument ->
            mPageType = argument.getInt("pageType", 0)

            if (argument.containsKey("path")) {
                mUrl = if (mPageType == 1) { // 外链
                    argument.getString("path", "")
                } else {
                    ApiUrls.getServiceBaseUrl() + argument.getString("path", "")
                }
            }

            if (argument.containsKey("index")) {
                index = argument.getInt("index")
            }
            if (argument.containsKey("args")) {
                // The cast throws if "args" holds something other than a WebBean.
                mWebBean = argument.getSerializable("args") as WebBean
            }
        }
    }

    /**
     * Must run after readArguments, since both subscribeEvents and initWebSettings read mUrl and
     * mPageType.
     */
    override fun initGlobalParams() {

        Logger.infoWithTag(TAG, "initGlobalParams")

        mWebBean?.apply {
            // A bean with no title that is not is25 keeps the default title bar and returns early;
            // a null bean skips the whole block and also reaches the setup below.
            if (TextUtils.isEmpty(titleName) && is25().not()) {
                subscribeEvents()

                initWebSettings()
                return
            }

            hideTitleBar()

            // Top padding equal to the status bar height keeps the title text below the status
            // bar.
            ViewUtils.setPadding(getTitleBar(), 0, DensityHelper.statusBarHeight, 0, 0)

            showTitleBar()

            getTitleBar().setTitleText(titleName)
        }

        subscribeEvents()

        initWebSettings()
    }

    override fun initView() {
        // Runs on every layout pass of the root view, which is how keyboard open and close are
        // detected.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun computeUsableHeight(): Int {

        Logger.infoWithTag(TAG, "computeUsableHeight")

        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        // Height of the visible window area; it shrinks while a soft keyboard covers part of the
        // window.
        return r.bottom - r.top
    }

    // 键盘弹出时把扣除状态栏与虚拟按键后的高度传给页面，收起时传0
    private fun possiblyResizeChildOfContent() {

        Logger.infoWithTag(TAG, "possiblyResizeChildOfContent")

        // The keyboard counts as open when it hides over a quarter of the root view. Example: root
        // 2000 px and visible 1200 px gives a difference of 800, above 500, so the page gets the
        // difference in dp minus the status bar dp and any navigation bar dp.
        var usableHeightNow = computeUsableHeight()
        if (usableHeightNow != keyboardHeight) {
            val usableHeightSansKeyboard = binding.root.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            if (heightDifference > usableHeightSansKeyboard / 4) {
                val navigationBarHeight = if (DensityHelper.hasNavigationBar(ContextProvider.context)) {
                    DensityHelper.pxToDp(context, DensityHelper.navigationBarHeight.toFloat())
                } else {
                    0f
                }
                val height = DensityHelper.pxToDp(context, heightDifference.toFloat()) - DensityHelper.getStatusBarHeightDp() - navigationBarHeight
                mAgentWeb?.urlLoader?.loadUrl("javascript:setKeyBoardheight('$height')")
                Logger.errorWithTag(TAG, "键盘弹出计算过后高度：$height、是否有虚拟按键$navigationBarHeight")
            } else {
                Logger.errorWithTag(TAG, "键盘收起")
                mAgentWeb?.urlLoader?.loadUrl("javascript:setKeyBoardheight('0')")
                // Storing 0 instead of the measured height means the next layout pass measures
                // again and resends 0 while the keyboard stays closed.
                usableHeightNow = 0
            }
            keyboardHeight = usableHeightNow
        }
    }

    /**
     * Calling this again, for example from both branches of initGlobalParams, adds no duplicate
     * subscriptions because of the null checks.
     */
    @SuppressLint("AutoDispose")
    private fun subscribeEvents() {
        isShow = true
        if (webViewEventDisposable == null) {
            val contains = mUrl?.contains("/#/pages/circle/index")
            // Whichever branch runs, an event with sign 1 calls goToPublishPage on the page that
            // WebFragmentUtils.getWebInstance() returns, which need not be this fragment's page.
            if ((contains == true) || mUrl?.contains("/#/pages/hospital/index?back=1&id=") == true) {
                webViewEventDisposable =
                    RxBus.instance.toObservable(WebViewEvent::class.java)
                        .subscribe { event ->
                            Logger.error("web fragment event->$event")
                            if (event?.sign == 1) {
                                WebFragmentUtils.getWebInstance()?.urlLoader?.loadUrl("javascript:goToPublishPage('${event.id}',${event.type},'${event.circleConfig}')")
                            }
                        }
            } else {
                webViewEventDisposable =
                    RxBus.instance.toObservable(WebViewEvent::class.java)
                        .subscribe { event ->
                            Logger.error("web fragment event->$event")
                            if (event?.sign == 1) {
                                WebFragmentUtils.getWebInstance()?.urlLoader?.loadUrl("javascript:goToPublishPage('${event.id}',${event.type},'${event.circleConfig}')")
                            }
                        }
            }
        }

        if (backEventDisposable == null) {
            // Every open WebFragment receives OnWebBackEvent; the isShow check limits the history
            // pop to the visible one.
            backEventDisposable =
                RxBus.instance.toObservable(OnWebBackEvent::class.java)
                    .subscribe { event ->
                        if (isShow) {
                            Logger.error("webView执行back、" + mUrl)
                            mAgentWeb?.back()
                        }
                    }
        }
    }

    /**
     * Compares the raw "path" argument, not the prefixed mUrl, so only an internal path exactly
     * equal to the circle index shows the toast.
     */
    private fun checkCirclePermission() {
        arguments?.getString("path", "")?.apply {
            if (this == "/#/pages/circle/index") {
                showToastRes(R.string.permission_1)
            }
        }
    }

    private fun initWebSettings() {
        Logger.infoWithTag(
            TAG,
            "initWebSettings mUrl: $mUrl"
        )
        // One flag drives the JavaScript bridge, mixed content, and all three file-access settings
        // below.
        val isInternalPage = mPageType != 1
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webContainerView,
                LinearLayout.LayoutParams(-1, -1)
            )
            .closeIndicator() //不使用进度条
            .setWebChromeClient(webChromeClient) //设置WebChromeClient
            .setWebViewClient(webViewClient) //设置WebViewClient
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .apply {
                if (isInternalPage) {
                    addJavascriptInterface(
                        "android",
                        WebViewInterface(
                            this@WebFragment.context,
                            this@WebFragment
                        )
                    ) //向js中注入对象
                }
            }
            .createAgentWeb()
            .ready()
            .go(mUrl)

        // The registration is keyed by mUrl, so other code can reach this page through
        // WebFragmentUtils, as subscribeEvents does.
        WebFragmentUtils.addWebInstance(mUrl, mAgentWeb!!)

        val webSettings = mAgentWeb?.agentWebSettings?.webSettings

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so internal pages may load http content
            // inside https while external pages may not.
            webSettings?.mixedContentMode = if (isInternalPage) 0 else WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        //是否应启用文件访问
        webSettings?.allowFileAccess = isInternalPage
        //是否需要获取初始焦点
        webSettings?.setNeedInitialFocus(true)
        //是否支持对地理位置的使用
        webSettings?.setGeolocationEnabled(true)
        //是否应该打开允许使用脚本 JavaScript 打开窗口
        //如果该站点需要使用webview打开window.open函数，该选项必须要打开，否则调用无效
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        //设置是否应启用JavaScript
        webSettings?.javaScriptEnabled = true
        //是否允许JavaScript从任何来源访问内容 JavaScript可以从文件加载内容
        webSettings?.allowUniversalAccessFromFileURLs = isInternalPage
        //设置是否启用文件访问权限
        webSettings?.allowFileAccessFromFileURLs = isInternalPage
        //设置缓存
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置DOM存储使用
        webSettings?.domStorageEnabled = true
        //数据库存储
        webSettings?.databaseEnabled = true
        //默认输入编码
        //设置默认文本编码名称，以便在解码html页面时使用。 默认为"UTF-8"
        webSettings?.defaultTextEncodingName = "UTF-8"

        // This is a static WebView call, so it applies to every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onResume() {
        // The page is resumed before the fragment's own resume work, and paused before
        // super.onPause.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {

        // A null bean makes the comparison false, so only a bean that exists and is not is25 posts
        // the type 3 exit event.
        if (mWebBean?.is25() == false) {
            val event = ExitAppEvent()
            event.type = 3
            event.status = true
            RxBus.instance.post(event)
        }

        // Disposing here stops later bus events from reaching a view that is being destroyed.
        RxBus.instance.disposeAll(webViewEventDisposable, backEventDisposable)

        super.onDestroyView()

        // Runs after super.onDestroyView, clearing the web disk cache and cookies once the view is
        // gone.
        AgentWebConfig.clearDiskCache(context)
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.removeSessionCookies()
    }

    /**
     * Back is always consumed. A titled bean closes at once, completeQuestionnaire 0 blocks
     * leaving, and otherwise the web history goes back one step, closing the screen only when
     * there is none left.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            mWebBean?.apply {
                if (!TextUtils.isEmpty(titleName)) {
                    close()
                    return true
                }

                if (completeQuestionnaire == 0) {
                    return true
                }
            }

            if (mAgentWeb?.back() == false) {
                close()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun updateStatus(userId: String, status: Int, type: Int) {
        viewModel.toggleAssociation(userId, status, type)
    }

    override fun onAvatarUploaded(result: String?) {
        // String.format writes "null" into the call when result is null.
        mAgentWeb?.urlLoader?.loadUrl(String.format("javascript:avatarSet('%s')", result))
    }

    override fun clearAll() {
        // The reload goes to the main thread, and close is posted 100 ms later so it comes after
        // the reload request.
        runOnMain { mAgentWeb?.urlLoader?.reload() }

        postDelayedRunnable({
            close()
        }, 100L)
    }

    /**
     * Shows a two-item sheet. The album item opens the picker for one image with request code 155,
     * and the camera item opens only once the camera permission check passes.
     */
    override fun reset() {
        runOnMain {
            MoreFuncWindow.show(context, arrayOf(
                object : MoreFuncWindow.FuncItem() {
                    override fun onSelect() {
                        PhotoSelector.pickImages(context, ArrayList(), 1, 155, false)
                    }
                    override fun getOptions(): Bundle {
                        val data = Bundle()
                        data.putString("name", getStringRes(R.string.open_album))
                        return data
                    }
                },
                object : MoreFuncWindow.FuncItem() {
                    override fun onSelect() {
                        if (checkPermissions(R.string.permission_13, android.Manifest.permission.CAMERA)) {
                            PhotoSelector.openCamera(activity)
                        }
                    }
                    override fun getOptions(): Bundle {
                        val data = Bundle()
                        data.putString("name", getStringRes(R.string.take_photo))
                        return data
                    }
                })
            ).show()
        }
    }

    override fun setLoading(status: Boolean) {
        runOnMain {
            if (status) {
                DialogHelper.getInstance().showLoading(activity)
            } else {
                DialogHelper.getInstance().dismissLoading(activity)
            }
        }
    }

    override fun showError(tip: String?) {
        // The loadResult calls in these handlers send a type number and a success flag to the
        // page; here the page gets type 3 with status false, then the tip is shown if one was
        // given.
        loadResult(3, false)
        tip?.let { showToast(it) }
    }

    override fun updateRemark(userId: String?, remark: String?) {
        runOnMain {
            viewModel.setRemark2(userId, remark)
        }
    }

    override fun showApplySuccess(tip: String?) {
        loadResult(2, true)
        tip?.let { showToast(it) }
    }

    override fun showText(text: String) {
        runOnMain {
            showToast(text)
        }
    }

    override fun hideLoading() {
        close()
    }

    fun unused() {
    }

    override fun onUserSelected(userId: String?) {
        runOnMain {
            viewModel.deleteUser(userId)
        }
    }

    override fun showMessage(tip: String?) {
        loadResult(3, true)
        tip?.let { showToast(it) }
    }

    override fun showEditError(tip: String?) {
        loadResult(4, false)
        tip?.let { showToast(it) }
    }

    override fun onBackgroundUploaded(result: String?) {
        // The uploaded file address is passed as "url"; a null or empty result leaves it out.
        loadResult(type = 12, status = true, url = result)
    }

    override fun refresh() {
        viewModel.updateUserInfo()
    }

    override fun onFeedbackImagesUploaded(result: List<UserImageBean?>?) {
        // The list is wrapped as {"code":"A200","data":[...]} and placed inside single quotes in
        // the JavaScript call.
        val map: MutableMap<String, Any?> = HashMap()
        map["code"] = "A200"
        map["data"] = result

        val data = Gson().toJson(map)
        Logger.errorWithTag(TAG, data.toString())
        mAgentWeb?.urlLoader?.loadUrl("javascript:feedbackImgHandle('$data')")
    }

    override fun showApplyError(tip: String?) {
        loadResult(2, false)
        tip?.let { showToast(it) }
    }

    override fun deleteUser(userId: String?) {
        runOnMain {
            viewModel.applyAddUser(userId)
        }
    }

    override fun onImagesUploaded(result: List<UploadImgBean?>?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["code"] = "A200"
        map["data"] = result

        val data = Gson().toJson(map)
        Logger.errorWithTag(TAG, data.toString())
        mAgentWeb?.urlLoader?.loadUrl("javascript:discussImageHandle('$data')")
    }

    override fun showUploadError(tip: String?) {
        // Only notifies the page of failure with type 12; the tip is not shown.
        loadResult(12, false)
    }

    /**
     * Type 5 gets one storage-permission rationale and every other type gets another; nothing runs
     * until storage permission is held. Malformed JSON throws from JSONObject, and types 1 and 2
     * expect "count" to be an integer, since the cast fails otherwise.
     */
    override fun submitJson(json: String, type: Int) {
        runOnMain {
            if (checkStoragePermission(if (type == 5) R.string.permission_22 else R.string.permission_23)) {
                val jsonObject = JSONObject(json)
                when (type) {
                    1 -> {
                        val imageNum = jsonObject["count"] as Int
                        // Each picker type uses its own request code, which onActivityResult
                        // passes to the view model so it can tell the pickers apart.
                        PhotoSelector.pickImages(activity, ArrayList(), imageNum, 199, false)
                    }
                    2 -> {
                        val imageNum = jsonObject["count"] as Int
                        PhotoSelector.pickImages(activity, ArrayList(), imageNum, 177, false)
                    }
                    3 -> {
                        PhotoSelector.pickImages(context, ArrayList(), 1, 188, false)
                    }
                    4 -> {
                        PhotoSelector.pickImages(context, ArrayList(), 1, 166, false)
                    }
                    5 -> {
                        val bundle = Bundle()
                        bundle.putString("json", json)

                        val diaryType = jsonObject.optInt("type")
                        bundle.putInt("type", diaryType)

                        // A non-empty id opens WriteDiaryActivity; without one, diary type 1 also
                        // opens it and any other type opens DiaryBookFragment. Types outside 1 to
                        // 5 do nothing.
                        if (!TextUtils.isEmpty(jsonObject.optString("id"))) {
                            Navigator.navigate(context, WriteDiaryActivity::class.java, bundle)
                        } else {
                            if (diaryType == 1) {
                                Navigator.navigate(context, WriteDiaryActivity::class.java, bundle)
                            } else {
                                Navigator.navigate(context, DiaryBookFragment::class.java, bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRelevanceResult(type: Int, status: Boolean) {
        loadResult(type, status)
    }

    /**
     * After any grant, the last known location is sent to the page once both location permissions
     * are held; when there is no last location nothing is sent.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (hasPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            val location = LocationHelper.getInstance().lastLocation

            runOnMain {
                mAgentWeb?.urlLoader?.apply {
                    if (location != null) {
                        loadUrl(
                            "javascript:saveLocationMessage('" + location.longitude + "','" + location.latitude + "')"
                        )
                    }
                }
            }
        }
    }

    override fun setVisible(status: Boolean) {
        // Posts only when this instance's index equals BundleCodec.mode, so a fragment without an
        // index (-1) posts only if mode is also -1.
        if (BundleCodec.mode == index) {
            val event = ExitAppEvent()
            event.type = 3
            event.status = status
            RxBus.instance.post(event)
        }
    }

    override fun dismiss() {
        // Unlike onPermissionsGranted, a missing location is still sent, and the string "null"
        // reaches the page for both coordinates.
        if (hasPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            val location = LocationHelper.getInstance().lastLocation

            runOnMain {
                mAgentWeb?.urlLoader?.apply {
                    loadUrl(
                        "javascript:saveLocationMessage('" + location?.longitude + "','" + location?.latitude + "')"
                    )
                }
            }
        }
    }

    override fun showEditSuccess(tip: String?) {
        loadResult(4, true)
        tip?.let { showToast(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.errorWithTag(TAG, "onActivityResult")
        if (resultCode == Activity.RESULT_OK) {
            // Requires RESULT_OK and a "select_result" list; otherwise nothing happens. The
            // request code travels with the paths so the view model can tell which picker produced
            // them.
            val list = data?.getStringArrayListExtra("select_result") ?: return
            runOnMain {
                viewModel.onImagesPicked(list, requestCode)
            }
        }
    }

    override fun onHidden() {
        Logger.infoWithTag(TAG, "onHidden")
        isShow = false
    }

    override fun onShown() {
        Logger.infoWithTag(TAG, "onShow")
        isShow = true
    }

    fun onDeleteFinish(status: Boolean) {
        Logger.infoWithTag(TAG, "onDeleteFinish")
        loadResult(15, status)
    }

    companion object {

        private const val TAG = "WebFragment"

        /**
         * Opens an internal page: pageType is left unset, so readArguments prefixes the path with
         * the service base URL.
         */
        fun openPath(context: Context?, path: String, args: WebBean? = null) {
            Logger.infoWithTag("WebFragment", "openPath")

            val bundle = Bundle()
            bundle.putString("path", path)
            if (args != null) {
                bundle.putSerializable("args", args)
            }
            Navigator.navigate(context, WebFragment::class.java, bundle)
        }

        /**
         * Opens an external URL: pageType 1 makes readArguments use the URL as given and leaves
         * out the JavaScript bridge.
         */
        fun openUrl(context: Context?, url: String, args: WebBean? = null) {
            Logger.infoWithTag("WebFragment", "openUrl")

            val bundle = Bundle()
            bundle.putString("path", url)
            bundle.putInt("pageType", 1)
            if (args != null) {
                bundle.putSerializable("args", args)
            }
            Navigator.navigate(context, WebFragment::class.java, bundle)
        }

        /**
         * Builds an internal page with an index for setVisible; no WebBean is attached, so the
         * title-bar block in initGlobalParams is skipped.
         */
        fun newInstance(path: String, index: Int): WebFragment {
            Logger.infoWithTag("WebFragment", "getWebView")
            val fragment = WebFragment()

            val bundle = Bundle()
            bundle.putString("path", path)
            bundle.putInt("index", index)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Sends {"type","status"} and, only for a non-empty url, "url" to method4TypeCallBack.
     * Example: loadResult(12, true, "a.png") passes type 12, status true and url "a.png", while
     * the default "" leaves url out. Nothing is sent before initWebSettings creates mAgentWeb.
     */
    private fun loadResult(type: Int, status: Boolean, url: String? = "") {
        val params = JSONObject()
        params.put("type", type)
        params.put("status", status)
        if (url != null && url.isNotEmpty()) {
            params.put("url", url)
        }
        mAgentWeb?.apply {
            urlLoader?.loadUrl("javascript:method4TypeCallBack('$params')")
        }
    }
}
