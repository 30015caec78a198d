/*
 * Shows a full-screen popup pinned to the top of the screen that lists doctor accounts in a
 * four-column grid, where the user can switch accounts, apply to link one, or drag accounts into a
 * new order. The given list is copied into two view-model lists. doctors keeps the opening order.
 * accounts is shared by the adapter and the drag callback, so drags reorder it in place. After
 * each sort, the two lists are compared to set loadingState. The view model reports back through
 * finish, notifyDoctorApplied, submitDoctors and onAccountSwitched.
 */
package com.android.jxr.message.window

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelperCallback
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.OnItemSortListener
import androidx.recyclerview.widget.OnRecyclerItemClickListener
import androidx.recyclerview.widget.RecyclerView
import com.android.jxr.BR
import com.android.jxr.R
import com.android.jxr.databinding.WindowAccountBinding
import com.android.jxr.message.binder.DoctorAccountBinder
import com.android.jxr.message.vm.AccountVm
import com.bean.AccountDoctorBean
import com.common.SpaceItemDecoration
import app.image.ImageLoader
import listener.AccountActionListener
import ui.popup.BasePopup
import app.account.UserSession

/**
 * 切换账号的界面
 */
class AccountWindow(
    context: Context?,
    list: MutableList<AccountDoctorBean>,
    private val lis: CloseListener,
) : BasePopup<WindowAccountBinding>(context), AccountVm.Navigator,
    OnItemSortListener, AccountActionListener {

    /**
     * The caller's list, read only in initView, where its items are copied into both view-model
     * lists.
     */
    private val accounts = list
    private lateinit var mAdapter: MultiTypeAdapter

    override fun getLayoutId() = R.layout.window_account

    override fun isPopupFocusable() = false

    fun getStyle() = 1

    override fun isOutsideDismissable() = false

    /**
     * Casts the base popup's viewModel, which createViewModel builds as an AccountVm.
     */
    private val mViewModel: AccountVm
        get() = viewModel as AccountVm

    override fun show() {
        showAtLocation(contentView, Gravity.TOP, 0, 0)
    }

    override fun createViewModel() = AccountVm(context, this)

    override fun getVariableId() = BR.accountVm

    override fun adjustLayoutParams(attributes: WindowManager.LayoutParams) {
        super.adjustLayoutParams(attributes)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    interface CloseListener {
        fun onClose()
    }

    companion object {
        fun show(context: Context?, d: MutableList<AccountDoctorBean>, lis: CloseListener) {
            AccountWindow(context, d, lis).show()
        }
    }

    /**
     * Runs after this class's property initializers, so initView can rely on accounts and on the
     * view model and binding prepared by the base popup.
     */
    init {
        initView()
    }

    private fun initView() {
        // Both lists start with the same items in the same order, so onItemSort reports no change
        // until a drag actually moves an item.
        mViewModel.doctors.addAll(accounts)
        mViewModel.accounts.addAll(accounts)
        ImageLoader.loadUrlWithDefaultHolder(mBinding.logoIcon, UserSession.instance.doctorUser?.hospitalIconUrl)
        // 四列网格显示账号
        mAdapter = MultiTypeAdapter()
        if (mBinding != null && mBinding.accountRv != null) {
            mAdapter.register(AccountDoctorBean::class.java, DoctorAccountBinder(this))
            // The adapter holds the accounts list itself, not a copy, so later in-place changes
            // show after a notify.
            mAdapter.items = mViewModel.accounts
            mBinding.accountRv.addItemDecoration(SpaceItemDecoration(context, 1, 20))
            mBinding.accountRv.layoutManager = CommonGridLayoutManager(context, 4, false)
            mBinding.accountRv.setHasFixedSize(true)
            mBinding.accountRv.adapter = mAdapter
            // Gets the same accounts list so that drag moves reorder it and then call onItemSort
            // on this window.
            val callback = ItemTouchHelperCallback(mAdapter, mViewModel.accounts, false, true, true, this) // 可以拖动
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(mBinding.accountRv)
            mBinding.accountRv.addOnItemTouchListener(object : OnRecyclerItemClickListener(mBinding.accountRv) {
                override fun onLongClick(viewHolder: RecyclerView.ViewHolder) {
                    // A long press on the first slot never starts a drag.
                    if (viewHolder.layoutPosition != 0) {
                        helper.startDrag(viewHolder)
                    }
                }

                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {

                }
            })
        }
    }

    override fun finish() {
        dismiss()
    }

    override fun onSwitchAccount(position: Int, data: AccountDoctorBean) {
        // Opens the relation for the first slot only while the session is a doctor. For any other
        // slot, it opens only if that slot's userId differs from the current doctor's id. For
        // example, tapping slot 2 holding the current doctor's own id does nothing.
        if ((position == 0 && UserSession.instance.isDoctor()) || (position != 0 && data.userId != UserSession.instance.doctorUser?.id)) {
            mViewModel.openRelation(data.userId)
        }
    }

    override fun onApplyDoctor(position: Int, data: AccountDoctorBean) {
        mViewModel.applyDoctor(position, data.userId) // 申请关联账号
    }

    override fun notifyDoctorApplied(position: Int) {
        showToastText("申请关联账号成功")
    }

    /**
     * Refills in place, because the adapter and the touch callback keep this list. doctors is left
     * unchanged, so sorting is still compared with the opening order.
     */
    override fun submitDoctors(lists: MutableList<AccountDoctorBean>) {
        mViewModel.accounts.clear()
        mViewModel.accounts.addAll(lists)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemSort() {
        // 排序后的顺序与原始顺序不同时置为 true
        mViewModel.loadingState.set(mViewModel.accounts != mViewModel.doctors)
    }

    /**
     * Informs the caller before dismissing the popup.
     */
    override fun onAccountSwitched() {
        lis.onClose()
        dismiss()
    }
}
