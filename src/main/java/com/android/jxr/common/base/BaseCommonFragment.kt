/*
 * Base fragment that inflates a data-binding layout, attaches a ViewModel to it, and wraps the
 * result in a vertical LinearLayout so a CommonTitleView can be inserted at the top on demand. The
 * order is fixed: onCreate reads arguments and enables the menu when there is a menu id.
 * onCreateView builds the binding, view model and wrapper. onViewCreated runs initGlobalParams,
 * initView and initData, then runs loadData at once only for pages that are not lazy; lazy pages
 * load in onFirstVisible, and onShown calls reload. onDestroyView dismisses the loading dialog,
 * detaches a BaseViewModel and drops the title and wrapper references. Permission checks go
 * through EasyPermissions with one shared request code.
 */
package com.android.jxr.common.base

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.image.ViewUtils
import com.android.jxr.common.widgets.CommonTitleView
import com.gyf.immersionbar.ImmersionBar
import com.zenvinex.PageFragment
import dialog.DialogHelper
import pub.devrel.easypermissions.EasyPermissions

/**
 * 数据绑定页面基类：加载 getLayoutId() 布局，创建 ViewModel 并绑定到 getVariableId()，
 * 页面顶部带通用标题栏，由 ContainerActivity / TabActivity 承载
 */
abstract class BaseCommonFragment<B : ViewDataBinding, VM : Any> : PageFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: B

    /**
     * Assigned only when createViewModel returns non-null; otherwise it stays uninitialized, which
     * viewModelOrNull checks.
     */
    lateinit var viewModel: VM

    /**
     * Created on first call to getTitleBar and cleared in onDestroyView, so each new view gets its
     * own title bar.
     */
    private var commonTitle: CommonTitleView? = null

    /**
     * The wrapper that onCreateView returns. The title bar is inserted into it at index 0.
     */
    private var pageRoot: LinearLayout? = null

    abstract fun getLayoutId(): Int

    /**
     * Returning null leaves viewModel uninitialized and binds no layout variable.
     */
    abstract fun createViewModel(): VM?

    /**
     * ViewModel 在布局中的变量 id，0 表示不绑定
     */
    open fun getVariableId(): Int = 0

    /**
     * 读取页面参数，onCreate 时调用
     */
    open fun readArguments() {}

    /**
     * 视图创建后最先调用
     */
    open fun initGlobalParams() {}

    open fun initView() {}

    open fun initData() {}

    /**
     * 加载数据：isLazyLoad() 为 true 时首次可见时调用，否则视图创建后立即调用；
     * 默认与重新加载相同（只写了 reload() 的页面首次打开也加载）
     */
    open fun loadData() {
        reload()
    }

    /**
     * 出错后重试，默认重新加载
     */
    open fun onRetry() {
        reload()
    }

    /**
     * 重新加载：页面再次显示时调用
     */
    open fun reload() {}

    /**
     * When true, loadData waits for onFirstVisible; when false, it runs at the end of
     * onViewCreated's setup hooks.
     */
    open fun isLazyLoad(): Boolean = true

    /**
     * 标题文字，0 表示不设置
     */
    open fun getTitleRes(): Int = 0

    /**
     * 标题栏样式：TITLE_NORMAL 为普通页面（带返回键），其它值为首页 Tab 等不带返回键的页面
     */
    open fun getTitleType(): Int = TITLE_NORMAL

    /**
     * 通用标题栏创建后是否显示
     */
    open fun isTitleBarShown(): Boolean = true

    /**
     * 页面菜单，0 表示没有
     */
    open fun getMenuId(): Int = 0

    open fun isSwipeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        // Menu callbacks are requested only when the page has a menu resource.
        setHasOptionsMenu(getMenuId() != 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Using the view lifecycle lets LiveData-driven bindings stop when this view is destroyed,
        // even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        createViewModel()?.let { vm ->
            viewModel = vm
            if (vm is BaseViewModel) {
                // A BaseViewModel is bound to the fragment's lifecycle, not the view's, and is
                // detached in onDestroyView.
                vm.bindLifecycle(lifecycle)
            }
            if (getVariableId() != 0) {
                binding.setVariable(getVariableId(), vm)
            }
        }
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        // A height of 0 with weight 1 makes the content fill whatever space the title bar leaves
        // once it is inserted above.
        root.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        pageRoot = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initGlobalParams()
        initView()
        initData()
        // Non-lazy pages load only after the three init hooks, so loadData can rely on what
        // initView and initData set up. super.onViewCreated runs last.
        if (!isLazyLoad()) {
            loadData()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onFirstVisible() {
        if (isLazyLoad()) {
            loadData()
        }
    }

    override fun onShown() {
        super.onShown()
        reload()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (getMenuId() != 0) {
            inflater.inflate(getMenuId(), menu)
        }
    }

    override fun onDestroyView() {
        // The loading dialog is dismissed and the view model detached before the view references
        // are dropped.
        hideLoading()
        (viewModelOrNull() as? BaseViewModel)?.onDetach()
        commonTitle = null
        pageRoot = null
        super.onDestroyView()
    }

    /**
     * The isInitialized check avoids a lateinit exception when createViewModel returned null.
     */
    private fun viewModelOrNull(): VM? = if (this::viewModel.isInitialized) viewModel else null

    /**
     * 通用标题栏：第一次获取时加到页面顶部
     */
    fun getTitleBar(): CommonTitleView {
        // Returns the cached title bar. Otherwise it creates one, sets its visibility from
        // isTitleBarShown, inserts it above the content, and caches it until onDestroyView.
        commonTitle?.let { return it }
        val title = CommonTitleView(requireContext())
        title.visibility = if (isTitleBarShown()) View.VISIBLE else View.GONE
        pageRoot?.addView(title, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        commonTitle = title
        return title
    }

    /**
     * 设置标题栏：标题文字取 getTitleRes()，普通页面的返回键关闭页面
     */
    fun setupTitleBar() {
        val title = getTitleBar()
        if (getTitleRes() != 0) {
            title.setTitleText(getTitleRes())
        }
        // Only TITLE_NORMAL pages get a back icon that closes the page.
        if (getTitleType() == TITLE_NORMAL) {
            title.setLeftIconListener(View.OnClickListener { close() })
        }
    }

    fun showTitleBar() {
        getTitleBar().visibility = View.VISIBLE
    }

    fun hideTitleBar() {
        // Unlike showTitleBar, this does not create a title bar when none exists yet.
        commonTitle?.visibility = View.GONE
    }

    fun getStringRes(res: Int): String {
        // Returns an empty string when the fragment has no context.
        return getContext()?.getString(res) ?: ""
    }

    open fun showLoading() {
        DialogHelper.getInstance().showLoading(activity)
    }

    open fun hideLoading() {
        DialogHelper.getInstance().dismissLoading(activity)
    }

    fun showKeyboard(view: View) {
        ViewUtils.showSoftInput(view)
    }

    /**
     * 光标移到输入框文字末尾
     */
    fun moveCursorToEnd(editText: EditText) {
        // A null text places the cursor at 0.
        editText.setSelection(editText.text?.length ?: 0)
    }

    fun hideKeyboard() {
        ViewUtils.hideKeyboard(activity)
    }

    /**
     * 状态栏：深色文字
     */
    fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun setStatusBarColor(colorRes: Int) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(true).init()
    }

    /**
     * 已有全部权限时返回 true，否则说明原因并申请
     */
    fun checkPermissions(rationaleRes: Int, vararg permissions: String): Boolean {
        // Returns true with no prompt when every permission is already held. Otherwise it shows
        // the rationale, requests the permissions under PERMISSION_REQUEST_CODE and returns false,
        // and the outcome arrives through onPermissionsGranted or onPermissionsDenied.
        if (hasPermissions(*permissions)) {
            return true
        }
        EasyPermissions.requestPermissions(this, getStringRes(rationaleRes), PERMISSION_REQUEST_CODE, *permissions)
        return false
    }

    fun checkStoragePermission(rationaleRes: Int): Boolean =
        checkPermissions(rationaleRes, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun checkLocationPermission(rationaleRes: Int): Boolean =
        checkPermissions(rationaleRes, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasPermissions(vararg permissions: String): Boolean {
        // Returns false when the fragment has no context.
        val ctx = getContext() ?: return false
        return EasyPermissions.hasPermissions(ctx, *permissions)
    }

    /**
     * 系统定位服务是否打开
     */
    fun isLocationEnabled(): Boolean {
        val manager = getContext()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Location counts as enabled when either the GPS or the network provider is on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to EasyPermissions, which calls this fragment's onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Empty by default; subclasses override it to react to a grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    companion object {
        /**
         * TITLE_NORMAL equals getTitleType's default, so pages get a back button unless they
         * override it.
         */
        const val TITLE_NORMAL = 0
        const val PERMISSION_REQUEST_CODE = 0x101
    }
}
