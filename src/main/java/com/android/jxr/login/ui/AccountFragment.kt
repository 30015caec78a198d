/*
 * Shows the signed-in doctor's phone, first profession line and avatar above a list whose content
 * depends on the "type" argument: linked accounts for 0, account messages for any other value.
 * loadData asks AccountVM for that list, and the view model answers through onDoctorListLoaded or
 * onAccountMessages, which replace the recycler view's rows. Tapping a row logs out of IM and has
 * the view model switch to that row's user. onDoctorLoaded then stores the new session, broadcasts
 * an ExitAppEvent and logs into IM before closing. Unlinking a row removes it locally before the
 * view model dissociates it.
 */
package com.android.jxr.login.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.CommonLayoutManager
import event.RxBus
import callback.ImCallback
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.FragmentAccountBinding
import com.android.jxr.login.binder.AccountBinder
import com.android.jxr.login.binder.AccountMsgBinder
import com.android.jxr.login.vm.AccountVM
import com.android.jxr.login.vm.LoginVM
import com.bean.AccountMsgBean
import com.bean.DoctorUserBean
import com.event.ExitAppEvent
import com.android.jxr.im.uikit.AppContext
import app.account.UserSession
import app.manager.ImManager
import app.listener.ActionListener
import app.listener.ItemClickListener
import app.navigation.Navigator
import app.image.ImageLoader

/**
 *  账号关联/账号管理界面
 */
class AccountFragment : BaseCommonFragment<FragmentAccountBinding, AccountVM>(),
    ActionListener,
    LoginVM.LoginNavigator, ItemClickListener {
    /**
     * 0 selects linked-account mode, with DoctorUserBean rows and close and relevance title
     * actions; any other value selects message mode, with AccountMsgBean rows and a more icon. It
     * is set only by readArguments.
     */
    private var fragmentType = 0

    private fun onCloseClick(view: View) {
        close()
    }

    private fun onRelevanceClick(view: View) {
        Navigator.navigate(context, BindAccountFragment::class.java)
    }

    private fun onMoreClick(view: View) {
        showMoreWindow()
    }

    /**
     * 显示更多窗口
     */
    private fun showMoreWindow() {
        // Builds a two-entry menu in which each FuncItem passes its label under the "name" key of
        // its options bundle.
        MoreFuncWindow.show(
            context,
            arrayOf(object : MoreFuncWindow.FuncItem() {
                override fun getOptions(): Bundle {
                    val bundle = Bundle()
                    bundle.putString("name", getStringRes(R.string.clean_msg))
                    return bundle
                }

                override fun onSelect() {
                    viewModel.clearAllMessages()
                }
            }, object : MoreFuncWindow.FuncItem() {
                override fun getOptions(): Bundle {
                    val bundle = Bundle()
                    bundle.putString("name", getStringRes(R.string.account_user))
                    return bundle
                }

                override fun onSelect() {
                    // Reopens this screen with the default type 0 (linked-account mode), then
                    // closes the current one.
                    Launcher.open(context)
                    close()
                }
            })
        ).show()
    }

    override fun reload() {
        loadData()
    }

    /**
     * Called after switchToAccount loads the chosen account. Session info and token are replaced,
     * and an ExitAppEvent with type 2 is posted on RxBus before the IM login starts. On IM success
     * the loading indicator stays up for another 2000 ms before the fragment closes. On failure it
     * is hidden and any error message is shown as a toast.
     */
    override fun onDoctorLoaded(bean: DoctorUserBean) {
        UserSession.instance.updateUserInfo(bean)
        UserSession.instance.setToken(bean.authorization)
        val event = ExitAppEvent()
        event.type = 2
        RxBus.instance.post(event)

        ImManager.instance.login(
            bean.id,
            bean.userImSig,
            object : ImCallback {
                override fun onSuccess(data: Any?) {
                    postDelayedRunnable({
                        hideLoading()
                        close()
                    }, 2000L)
                }

                override fun onError(
                    module: String?,
                    errCode: Int,
                    errMsg: String?
                ) {
                    hideLoading()
                    if (errMsg != null) {
                        showToast(errMsg)
                    }
                }
            }
        )
    }

    override fun createViewModel(): AccountVM {
        return AccountVM(context, this)
    }

    /**
     * fragmentType stays 0 when there are no arguments or no "type" key.
     */
    override fun readArguments() {
        val args = arguments
        if (args != null && args.containsKey("type")) {
            fragmentType = args.getInt("type", 0)
        }
    }

    /**
     * Unlink callback: the row is removed from the adapter list before dissociateAccount runs, so
     * the list updates without waiting for the view model. payloads must be that row's
     * DoctorUserBean.
     */
    override fun onItemClick(position: Int, payloads: Any?) {
        val list = binding.recyclerView ?: return
        list.list.removeAt(position)
        list.notifyDataChanged()
        viewModel.dissociateAccount((payloads as DoctorUserBean).id)
    }

    /**
     * Replaces every row; for example, three loaded accounts replace whatever rows were shown
     * before.
     */
    override fun onDoctorListLoaded(list: List<DoctorUserBean>) {
        val dataList = binding.recyclerView
        dataList.list.clear()
        dataList.list.addAll(list)
        dataList.notifyDataChanged()
    }

    override fun initView() {
        setupTitleBar()

        getTitleBar().setTitleText(R.string.account)
        if (fragmentType == 0) {
            getTitleBar().setLeftText(
                R.string.close
            ) { view -> onCloseClick(view) }

            getTitleBar().setRightText(
                R.string.relevance
            ) { view -> onRelevanceClick(view) }
        } else {
            setupTitleBar()
            getTitleBar().rightIconView.contentDescription = getString(R.string.more)
            getTitleBar().setRightIcon(
                R.mipmap.more_icon
            ) { view -> onMoreClick(view) }
        }

        val doctor = UserSession.instance.doctorUser
        binding.userPhone.text = UserSession.instance.getCellPhone()
        val profession = UserSession.instance.doctorUser?.getProfessional()
        if (profession != null) {
            // 只显示第一行
            val end = profession.indexOf("\n")
            // For example, "Chief physician\nCardiology" shows "Chief physician", and text with no
            // newline is shown whole.
            binding.professionalView.text = if (end >= 0) profession.substring(0, end) else profession
        }

        ImageLoader.loadObject(binding.userHead, doctor?.avatarUrl, doctor?.sex)

        // Pull-to-refresh and load-more are both off, so rows change only through the load
        // callbacks and unlinking. The registered binder must match the bean type that the mode
        // loads.
        val dataList = binding.recyclerView
        if (dataList != null) {
            dataList.setPullRefreshEnabled(false)
            dataList.setLoadingMoreEnabled(false)
            if (fragmentType == 0) {
                dataList.registerItemBinder(DoctorUserBean::class.java, AccountBinder(this, this))
            } else {
                dataList.registerItemBinder(AccountMsgBean::class.java, AccountMsgBinder(this))
            }

            dataList.setLayoutManager(CommonLayoutManager(context))
        }
    }

    /**
     * Hides any loading indicator still shown by a pending switch or IM login before the view
     * goes.
     */
    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onAccountMessages(list: List<AccountMsgBean>) {
        val dataList = binding.recyclerView
        dataList.list.clear()
        dataList.list.addAll(list)
        dataList.notifyDataChanged()
    }

    /**
     * Loading is shown first and stays up until onDoctorLoaded's IM login ends or an error occurs.
     * userId comes from whichever bean type the row holds. switchToAccount runs only after the
     * current IM session has logged out successfully.
     */
    override fun onItemClick(position: Int) {
        showLoading()
        val dataList = binding.recyclerView ?: return
        val item = dataList.list[position]
        var userId: String? = null
        if (item is AccountMsgBean) userId = item.userId
        if (item is DoctorUserBean) userId = item.id

        AppContext.logout(object : ImCallback {
            override fun onError(
                module: String?,
                errCode: Int,
                errMsg: String?
            ) {
                hideLoading()
                if (errMsg != null) {
                    showToast(errMsg)
                }
            }

            override fun onSuccess(data: Any?) {
                viewModel.switchToAccount(userId!!)
            }
        })
    }

    override fun loadData() {
        // The view model decides which list to load from fragmentType; reload also comes through
        // here.
        viewModel.loadAccounts(fragmentType)
    }

    /**
     * LoginNavigator callbacks that this screen does not use are left empty.
     */
    override fun onPhoneSet(code: String?) {}

    override fun getLayoutId(): Int = R.layout.fragment_account

    override fun getVariableId(): Int = 0

    override fun onLoginModeChanged(type: Int) {}

    override fun onDeleteAgainToggled(isAgain: Boolean) {}

    override fun onFinish() {}

    override fun onPasswordPage() {}

    override fun onPasswordVisibleChanged(visible: Boolean, isAgain: Boolean) {}

    /**
     * open passes type, which defaults to 0, as the "type" argument that readArguments reads.
     */
    companion object Launcher {
        fun open(context: Context?, type: Int = 0) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            Navigator.navigate(context, AccountFragment::class.java, bundle)
        }
    }
}
