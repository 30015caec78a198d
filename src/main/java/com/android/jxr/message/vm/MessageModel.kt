/*
 * Fetches the message screen's data from the API client and passes each result to the
 * MessageNavigator supplied by the host. Doctor status, read from UserSession when the model is
 * built, sets the search hint and whether search starts enabled. It also decides whether the
 * contacts button opens a menu or the contacts screen. Every request goes through the same
 * transformer and autoDisposable2 binding, and most failures are only logged. onSocketConnected
 * adds a socket listener and onDetach removes it, both looking up the connection by the same key.
 */
package com.android.jxr.message.vm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import app.image.Logger
import app.image.ViewUtils
import app.util.ClickDebouncer
import app.navigation.Navigator
import glide.api.RxTransformer
import app.account.UserSession
import socket.SocketFactory
import socket.SocketListener
import socket.SocketListenerAdapter
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.contacts.ui.ContactsFragment
import com.android.jxr.message.ui.SearchFragment
import com.android.jxr.message.window.AccountWindow
import com.bean.AccountDoctorBean
import com.bean.AccountHeadBean
import com.bean.EnterTodayBean
import com.bean.MessageNotifyBean
import com.bean.SocketResponseBean
import com.bean.body.EnterTodayReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import popup.MessageMenuPopup

class MessageModel(context: Context?, private val navigator: MessageNavigator) : BaseViewModel(context) {

    /**
     * Receives every result this model produces; socket responses are posted to the UI thread
     * before they reach it.
     */
    interface MessageNavigator {
        fun onRefreshFinished()
        fun onMessageNotify(data: MessageNotifyBean)
        fun onAccountHeadsLoaded(lists: List<AccountHeadBean>)
        fun onSocketMessage(data: SocketResponseBean)
        fun updateEnterToday(isWhetherDoctor: Boolean, userHospitalLogo: String?, hospitalId: String?)
    }

    /**
     * Read once at construction, so later changes to the session role don't update it, the hint or
     * searchEnabled.
     */
    var doctor = ObservableField(UserSession.instance.isDoctor())
    var searchEnabled = ObservableField<Boolean>()
    /**
     * Only a doctor value of true gets the doctor hint; false or null falls through to else.
     */
    var searchHint = ObservableField(
        getStringRes(
            when (doctor.get()) {
                true -> R.string.search_hint
                else -> R.string.search_user_more
            }
        )
    )

    /**
     * Search starts enabled only for doctors whose session isn't search-limited; onReloadClick and
     * onDoctorRefreshClick turn it off and no code here turns it back on.
     */
    init {
        searchEnabled.set(doctor.get() == true && !UserSession.instance.isSearchLimited())
    }


    /**
     * Private, and reached only through the delayed post in refresh.
     */
    private fun fetchMessageNotify() {
        ApiClient.getInstance().commService.getMessageNotify()
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<MessageNotifyBean> {
                override fun success(bean: MessageNotifyBean) {
                    navigator.onMessageNotify(bean)
                }

                override fun failed(s: String) {
                    Logger.error(s)
                }
            }))
    }


    fun onContactsClick(v: View) {
        // A second tap inside ClickDebouncer's window is dropped.
        if (ClickDebouncer.isFastClick(v))
            return
        when (doctor.get()) {
            true -> MessageMenuPopup.show(context)
            else -> {
                Navigator.navigate(context, ContactsFragment::class.java)
            }
        }
    }

    /**
     * Stored accounts are cleared before the request. On success a mutable copy of the list goes
     * to AccountWindow, and closing the window calls onRefreshFinished 200 ms later. Loading is
     * cancelled 200 ms after either outcome.
     */
    fun loadDoctorAccounts() {
        UserSession.instance.clearAccounts()
        dismissLoading()
        ApiClient.getInstance().commService.doctorAccountMsg()
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<AccountDoctorBean>> {

                override fun success(d: List<AccountDoctorBean>) {
                    AccountWindow.show(context, d.toMutableList(), object : AccountWindow.CloseListener {
                        override fun onClose() {
                            postDelayedAction(Runnable { navigator.onRefreshFinished() }, 200)
                        }
                    })
                    postDelayedAction(Runnable { cancelLoading() }, 200)
                }

                override fun failed(s: String) {
                    Logger.error(s)
                    showToastText(s)
                    postDelayedAction(Runnable { cancelLoading() }, 200)
                }
            }))
    }

    /**
     * Account heads are requested now and the notify data 2000 ms later, so the two results reach
     * the navigator in separate calls.
     */
    fun refresh() {
        loadAccountHeads()
        postDelayedAction(Runnable { fetchMessageNotify() }, 2000)
    }


    private var socketListener: SocketListener = object : SocketListenerAdapter() {
        // A SocketResponseBean goes to the navigator on the UI thread; otherwise a non-null
        // message is shown as a toast, and events with neither are ignored.
        override fun <T> onEvent(message: String?, data: T) {
            when {
                data != null && data is SocketResponseBean -> {
                    runOnUiThread {
                        navigator.onSocketMessage(data)
                    }
                }
                message != null ->{
                    showToastText(message)
                }
            }
        }
    }

    /**
     * The listener is added only when a connection exists and reports open; status is only logged.
     */
    fun onSocketConnected(status: Int) {
        Logger.error("socket连接上了........."+status)
        val connection = SocketFactory.getConnection("398ru5923632069294658")
        if (connection?.isOpen==true)
           SocketFactory.getConnection("398ru5923632069294658").addListener(socketListener)
    }

    fun checkEnterToday() {
        ApiClient.getInstance().commService
            .isEnterToday(EnterTodayReq())
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<EnterTodayBean> {
                override fun success(bean: EnterTodayBean) {
                    navigator.updateEnterToday(bean.friendWhetherDoctor, bean.userIconImg, bean.hospitalId)
                }

                // The navigator is still called on failure, with false and nulls, so the screen
                // always gets an update.
                override fun failed(s: String) {
                    Logger.error(s)
                    navigator.updateEnterToday(false, null, null)
                }
            }))
    }

    /**
     * OpenMsgCallback discards both outcomes, so nothing in this model reacts to the result.
     */
    fun openMessage(messageType: String) {
        ApiClient.getInstance().commService
            .openMsg(messageType)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(OpenMsgCallback()))
    }

    /**
     * Does nothing for non-doctors, so onAccountHeadsLoaded is never called for them.
     */
    fun loadAccountHeads() {
        if (UserSession.instance.isDoctor()) {
            ApiClient.getInstance().commService
                .queryAccountHead()
                .compose(RxTransformer().transformer())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<AccountHeadBean>> {
                    override fun success(d: List<AccountHeadBean>) {
                        navigator.onAccountHeadsLoaded(d)
                    }

                    override fun failed(s: String) {
                        Logger.error(s)
                    }
                }))
        }
    }

    /**
     * Unlike onDoctorRefreshClick, this has no debounce and no doctor check.
     */
    fun onReloadClick(v: View) {
        loadDoctorAccounts()
        searchEnabled.set(false)
    }

    fun onSearchClick(v: View) {
        if (ClickDebouncer.isFastClick(v))
            return
        SearchFragment.start(
            context,
            5
        )
    }


    fun onDoctorRefreshClick(v: View) {
        if (ClickDebouncer.isFastClick(v))
            return
        if (doctor.get() == true) {
            searchEnabled.set(false)
            loadDoctorAccounts()
        }
    }

    /**
     * The listener is removed before the base detach runs; the ?. call skips removal when no
     * connection is returned for the key.
     */
    override fun onDetach() {
        val con = SocketFactory.getConnection("398ru5923632069294658")
        con?.removeListener(socketListener)
        super.onDetach()
    }

}
