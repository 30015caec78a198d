package com.android.jxr.message.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import app.account.UserSession
import event.RxBus
import com.android.jxr.MainActivity
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.contacts.ui.ContactsFragment
import com.android.jxr.databinding.FragmentMessageBinding
import com.android.jxr.im.chat.ChatActivity2
import com.android.jxr.im.uikit.modules.conversation.ConversationLayout
import com.android.jxr.login.ui.AccountFragment
import com.android.jxr.login.ui.RelevanceAccountFragment
import com.android.jxr.message.vm.MessageModel
import com.android.jxr.web.WebFragment
import com.bean.AccountHeadBean
import com.bean.MessageNotifyBean
import com.bean.SocketResponseBean
import com.event.ExitAppEvent
import com.event.OnMsgEvent
import app.image.ImageLoader
import app.image.Logger
import app.image.StyledText
import app.image.ViewUtils
import app.navigation.Navigator
import notifier.ConversationNotifier
import io.reactivex.disposables.Disposable
import com.android.jxr.im.uikit.modules.conversation.ConversationManager
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo

class MessageFragment : BaseCommonFragment<FragmentMessageBinding, MessageModel>(), MessageModel.MessageNavigator {
    private var conversationLayout: ConversationLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun getVariableId(): Int {
        return 12
    }

    override fun initData() {
        subscribeMsgEvents()
        refreshUserInfo()
        initConversationLayout()
    }

    override fun createViewModel(): MessageModel {
        return MessageModel(context, this)
    }

    private fun initConversationLayout() {
        conversationLayout = ConversationLayout(context)
        binding?.parentView?.addView(conversationLayout)
        conversationLayout?.isClickable = false
        // setFocusable(Int) exists only from API 26 (O). Older devices keep the layout's default
        // focusability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            conversationLayout?.setFocusable(View.NOT_FOCUSABLE)
        }
        conversationLayout?.setup()
        conversationLayout?.conversationList?.setOnItemClickListener { view, position, conversationInfo ->
            onConversationItemClick(view, position, conversationInfo)
        }
        conversationLayout?.conversationList?.setOnItemSystemListener { type, data ->
            onSystemItemClick(type, data)
        }

        // The notifier is attached only after setup(), so later update calls reach the freshly
        // built layout. The refresh then reloads its data.
        ConversationNotifier.attach(conversationLayout)
        viewModel.refresh()
    }

    private fun onConversationItemClick(view: View?, position: Int, conversationInfo: ConversationInfo) {
        openChat(conversationInfo)
    }

    private fun onSystemItemClick(type: String?, data: String?) {
        // Any unmatched or null type, including unknown future ones, opens AccountFragment with 1.
        when (type) {
            "site_custom" -> WebFragment.openPath(context, "/#/pages/index/message/messagesType?type=site&back=1")
            "system_custom" -> WebFragment.openPath(context, "/#/pages/index/message/messagesType?type=system&back=1")
            "community_custom" -> WebFragment.openPath(context, "/#/pages/index/message/messagesType?type=community&back=1")
            "message_relevance" -> RelevanceAccountFragment.launch(context)
            "friend_apply" -> DoctorFriendFragment.start(context)
            "message_Hospital" -> DoctorFriendFragment.start(context, 1)
            else -> AccountFragment.open(context, 1)
        }
    }

    private var subscription: Disposable? = null
    @SuppressLint("AutoDispose")
    private fun subscribeMsgEvents() {
        // Subscribe only once. initData can run again on the same fragment, and a second
        // subscription would handle each OnMsgEvent twice.
        if (subscription == null) {
            subscription = RxBus.instance.toObservable(OnMsgEvent::class.java)
                .subscribe { event ->
                    handleMsgEvent(event)
                }
        }
    }

    private fun handleMsgEvent(event: OnMsgEvent) {
        // Type 0 reports a socket connection. Type 1 rebuilds the header and the conversation
        // list. Type 2 renames one conversation in place. Other types are ignored.
        if (event.type == 0) {
            viewModel.onSocketConnected(1)
        } else if (event.type == 1) {
            refreshUserInfo()
            // Remove the current layout first, because initConversationLayout adds a new one to
            // parentView; without this every rebuild would leave one more list stacked in the
            // view.
            binding.parentView.removeView(conversationLayout)
            initConversationLayout()
        } else if (event.type == 2) {
            val listData = conversationLayout?.conversationList?.list
            var index = 0
            // On an empty list this gives -1, so the loop never runs; a null list skips it
            // entirely. Only the first conversation with a matching id gets the new remark.
            listData?.size?.minus(1)?.let {
                while (index <= it) {
                    if (listData[index].id == event.id) {
                        listData[index].remark = event.remark
                        break
                    }
                    index++
                }
            }
        }
    }

    private fun refreshUserInfo() {
        ViewUtils.setVisible(binding?.header, UserSession.instance.isDoctor())
        val user = UserSession.instance.doctorUser
        if (UserSession.instance.isDoctor()) {
            val userHospitalName = UserSession.instance.doctorUser?.hospitalName
            StyledText.setStyledText(binding?.msgUserName, userHospitalName, 14, 0,
                userHospitalName?.length ?: 1, R.color.c_333333, -1)
            ImageLoader.loadObject(binding?.msgUserHead, UserSession.instance.doctorAvatar)
            ViewUtils.setVisible(binding?.relevanceHintView, UserSession.instance.showRelevanceHint())
            viewModel?.loadAccountHeads()
        } else {
            viewModel?.checkEnterToday()
        }
    }

    private fun openHospitalPage(userHospitalId: String?, v: View) {
        WebFragment.openPath(context, "/#/pages/hospital/index?back=1&id=$userHospitalId")
    }

    private fun openContacts(userHospitalLogo: String?, userHospitalId: String?, view: View) {
        ContactsFragment.start(context, userHospitalLogo, userHospitalId)
    }

    override fun onAccountHeadsLoaded(lists: List<AccountHeadBean>) {
        // An empty list hides the head strip and leaves its previous images untouched.
        ViewUtils.setVisible(binding.headParent, lists.isNotEmpty())
        if (lists.isNotEmpty()) {
            binding.headParent.setImages(lists)
        }
    }

    override fun updateEnterToday(isWhetherDoctor: Boolean, userHospitalLogo: String?, hospitalId: String?) {
        if (isWhetherDoctor) {
            getTitleBar().setTitleText("")
            getTitleBar().setVisibilityDivider(false)
            getTitleBar().setLogoIcon(userHospitalLogo) { openHospitalPage(hospitalId, it) }
            ViewUtils.setVisible(binding.searchView, true)
            getTitleBar().rightIconView.contentDescription = getString(R.string.contacts)
            getTitleBar().setRightIcon(R.mipmap.user_constact_icon) {
                openContacts(userHospitalLogo, hospitalId, it)
            }
        } else {
            getTitleBar().setTitleText(R.string.info)
            setupTitleBar()
            arrayOf(getTitleBar().logoIcon, binding.searchView, getTitleBar().rightIconView).forEach { ViewUtils.setVisible(it, false) }
        }
    }

    fun isNotDoctor(): Boolean {
        return !UserSession.instance.isDoctor()
    }

    override fun onMessageNotify(data: MessageNotifyBean) {
        data.announcement?.let {
            ConversationNotifier.updateAnnouncement(conversationLayout, it, data.announcementNumber)
        }
        data.systemMsg?.let {
            ConversationNotifier.updateSystemMsg(conversationLayout, it, data.systemMsgNumber)
        }
        data.community?.let {
            ConversationNotifier.updateCommunity(conversationLayout, it, data.communityNumber)
        }
        // Doctors get account and account-relation entries. Everyone else gets friend-apply and
        // hospital entries instead.
        if (viewModel.doctor.get() == true) {
            data.accountMsg?.let {
                // The account entry always shows a count of 1, whatever the payload holds.
                ConversationNotifier.updateAccount(conversationLayout, it, 1)
            }
            data.userAccountRelationMsg?.let {
                ConversationNotifier.updateAccountRelation(conversationLayout, it, data.userAccountRelationNumber)
            }
        } else {
            data.friendApplyMsg?.let {
                ConversationNotifier.updateFriendApply(conversationLayout, it, data.friendApplyNumber)
            }
            data.hospitalMsg?.let {
                ConversationNotifier.updateHospital(conversationLayout, it, data.hospitalMsg!!.isRead())
            }
        }
    }

    override fun onSocketMessage(data: SocketResponseBean) {
        Logger.error("onSocketMessage" + data.messageType + "、message：" + data.message)
        // Each socket push counts as one new item. Types not listed here are only logged.
        when (data.messageType) {
            0, 1, 2 -> {
                ConversationNotifier.updateCommunity(conversationLayout, data, 1)
            }
            3 -> {
                ConversationNotifier.updateAnnouncement(conversationLayout, data, 1)
            }
            4 -> {
                ConversationNotifier.updateSystemMsg(conversationLayout, data, 1)
            }
            10 -> {
                ConversationNotifier.updateAccountRelation(conversationLayout, data, 1)
            }
            6 -> {
                // Friend applies are shown only to non-doctors, matching the split in
                // onMessageNotify.
                if (!UserSession.instance.isDoctor()) {
                    ConversationNotifier.updateFriendApply(conversationLayout, data, 1)
                }
            }
            12 -> {
                ConversationNotifier.updateHospital(conversationLayout, data, 1)
            }
            11 -> {
                // For non-doctors, MainActivity is started first, and then an ExitAppEvent carries
                // the hospital image and name from this message.
                if (!UserSession.instance.isDoctor()) {
                    Navigator.startActivity(context, Intent(context, MainActivity::class.java), -1)
                    val event = ExitAppEvent()
                    event.joinHospital = true
                    event.type = 1
                    event.index = 2
                    event.userBackImg = data.articleImg
                    event.hospitalName = data.articleText
                    RxBus.instance.post(event)
                }
            }
            7 -> {
                data.relationAccountMsg?.let {
                    onAccountHeadsLoaded(it)
                }
            }
        }
    }

    override fun onRefreshFinished() {
        refreshUserInfo()
        binding.parentView.removeView(conversationLayout)
        // Same rebuild as OnMsgEvent type 1: drop the old layout before creating, attaching and
        // refreshing a new one.
        initConversationLayout()
        hideLoading()
    }

    private fun reloadData() {
        reload()
    }

    private fun notifyAdapterChanged() {
        conversationLayout?.conversationList?.adapter?.notifyDataSetChanged()
    }

    private fun openChat(conversationInfo: ConversationInfo) {
        ChatActivity2.start(context, conversationInfo.id, conversationInfo.title)
    }

    override fun onShown() {
        super.onShown()
        refreshUserInfo()
        // The reload runs at 200 ms and the adapter redraw at 500 ms, so the redraw always comes
        // after the reload has started.
        postDelayedRunnable({
            reloadData()
        }, 200L)
        postDelayedRunnable({
            notifyAdapterChanged()
        }, 500L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the conversation cache and stop bus delivery, so no event reaches handleMsgEvent
        // after the binding is gone.
        ConversationManager.getInstance().clear()
        RxBus.instance.disposeOne(subscription)
    }

}
