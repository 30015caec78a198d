/*
 * Runs a one-to-one IM chat screen. The Launcher wraps the peer id and name in a type-1
 * ConversationBean and sends it as the "chatInfo" extra. readArguments casts that extra back, and
 * initView wires ChatLayout, the IM ids, the title bar actions and the message click handlers.
 * initData asks ChatVm for the peer's profile, which returns through showUserInfo to fill the
 * title. A new intent replaces chatInfo and closes the screen with a hint when the extras are
 * missing or IM is no longer logged in.
 */
package com.android.jxr.im.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api.ApiUrls
import app.image.DensityHelper
import app.image.ViewUtils
import app.manager.ImManager
import app.result.IMessage
import app.account.UserSession
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.databinding.ActivityChatBinding
import com.android.jxr.im.uikit.component.TitleBarLayout
import com.android.jxr.im.uikit.modules.chat.ChatLayout
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageLayout
import com.android.jxr.message.ui.ChatSettingFragment
import com.android.jxr.message.window.HintWindow
import com.android.jxr.web.WebFragment
import com.bean.DoctorUserBean
import com.tencent.imsdk.v2.V2TIMManager
import app.navigation.Navigator
import com.android.jxr.im.uikit.modules.chat.base.ConversationBean
import com.gyf.immersionbar.ImmersionBar
import audio.AudioPlayer

class ChatActivity2 : BaseCommonActivity<ActivityChatBinding, ChatVm>(), ChatVm.ChatView {

    /**
     * lateinit, so readArguments or handleIntent must assign it before initView, initData or the
     * click handlers read it.
     */
    private lateinit var chatInfo: ConversationBean;
    private lateinit var chatLayout: ChatLayout;
    private lateinit var titleBar: TitleBarLayout;

    override fun createViewModel(): ChatVm {
        return ChatVm(this, this);
    }

    override fun getVariableId(): Int {
        return 0;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    @Suppress("DEPRECATION")
    override fun readArguments() {
        val serializableExtra = intent.getSerializableExtra("chatInfo");
        // The cast throws if the extra is missing or is not a ConversationBean.
        chatInfo = serializableExtra as ConversationBean;
    }

    override fun initView() {
        chatLayout = mBinding.chatLayout;
        // 设置标题栏
        titleBar = chatLayout.titleBar;

        // 单聊组件的默认UI和交互初始化
        chatLayout.apply {
            // The top margin equal to the status bar height keeps the chat layout below the status
            // bar.
            DensityHelper.setMargins(this, 0, DensityHelper.statusBarHeight, 0, 0)
            initDefault();
            setChatInfo(this@ChatActivity2.chatInfo);
            inputLayout.initInput()
        };
        // 设置IM模块ID
        UserSession.instance.doctorUser?.also { userInfo ->
            if (UserSession.instance.isDoctor()) {
                ImManager.instance.apply {
                    updateDoctorId(userInfo.id);
                    updateUserId(chatInfo.id);
                }
            } else {
                ImManager.instance.apply {
                    updateUserId(userInfo.id);
                    updateDoctorId(chatInfo.id);
                }
            }
        }

        // 设置状态图标显示
        if (UserSession.instance.isReceiverEnabled()) {
            titleBar.statusImageView.visibility = View.VISIBLE
        } else {
            titleBar.statusImageView.visibility = View.GONE
        }
        // 设置标题栏左侧按钮点击事件
        titleBar.setOnLeftClickListener {
            onBackClick(it)
        }
        // The settings button is wired only for type 1, the type that Launcher.start sets.
        if (chatInfo.type == 1) {
            titleBar.setOnRightClickListener {
                onSettingsClick(it)
            }
        }

        chatLayout.messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onUserIconClick(view: View, position: Int, msg: IMessage?) {
                msg ?: return

                if (msg.isSelf) {
                    return;
                }

                val path: String
                if (UserSession.instance.isDoctor()) {
                    // A status of 0 swaps the URL's "&type=friend" for "&type=search". Any other
                    // value, including null, swaps it for "&type=doctor". If the URL lacks
                    // "&type=friend", replace leaves it unchanged.
                    val status = mViewModel?.getFriendStatus()
                    if (status == 0) {
                        path = ApiUrls.getUserHomeUrl(0, msg.getFromUser()).replace("&type=friend", "&type=search");
                    } else {
                        path = ApiUrls.getUserHomeUrl(0, msg.getFromUser()).replace("&type=friend", "&type=doctor")
                    }
                } else {
                    path = ApiUrls.getUserHomeUrl(1, msg.getFromUser()).replace("&type=friend", "&type=doctor");
                }
                WebFragment.openPath(this@ChatActivity2, path, null)
            }

            override fun onMessageLongClick(view: View, position: Int, messageInfo: IMessage?) {
                messageInfo ?: return;
                // The adapter position is shifted down by one before it is passed to the popup
                // menu.
                chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }
        })
    }

    override fun initData() {
        mViewModel.requestUserInfo(chatInfo.id);
    }

    /**
     * 单聊界面的返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 单聊界面的详情按钮
     */
    private fun onSettingsClick(view: View) {
        val bundle = Bundle()
        bundle.putSerializable("content", chatInfo)
        Navigator.navigate(this, ChatSettingFragment::class.java, bundle)
    }

    fun onInputMoreResult(requestCode: Int, resultCode: Int, data: Intent?) {
        chatLayout.inputLayout.getInputMoreFragment().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A doctorCertified value of "1" shows the certificate icon and uses hospitalName as the
     * subtitle; anything else uses tubeStageName. When the chosen field is empty, the subtitle is
     * left as it was. The name and sex are also written into chatInfo, so the settings screen
     * receives them in its Bundle.
     */
    override fun showUserInfo(bean: DoctorUserBean) {
        titleBar.middleTitle.text = bean.nickName;
        val auth = bean.doctorCertified
        if (auth == "1") {
            titleBar.getCerImageView().visibility = View.VISIBLE
            if (!TextUtils.isEmpty(bean.hospitalName)) {
                titleBar.middleTitleSub.text = bean.hospitalName
                titleBar.middleTitleSub.visibility = View.VISIBLE
            }
        } else {
            if (!TextUtils.isEmpty(bean.tubeStageName)) {
                titleBar.middleTitleSub.visibility = View.VISIBLE
                titleBar.middleTitleSub.text = bean.tubeStageName
            }
        }
        chatInfo.setChatName(bean.nickName);
        chatInfo.setSex(bean.sex);
    }

    /**
     * Every result goes to the input-more fragment first. Only request 1 with result 3 and
     * non-null data then inserts an @-mention from the selected id and name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onInputMoreResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 3 && data != null) {
            val selectUserId = data.getStringExtra("user_id_select")
            val selectUserName = data.getStringExtra("user_namecard_select")
            chatLayout.inputLayout.insertMention(selectUserName, selectUserId);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.c_f5f5f5)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();
    }

    override fun onDestroy() {
        // The chat is exited while chatLayout is still valid, before the superclass tears down.
        chatLayout.exitChat();
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        handleIntent(intent)
    }

    @Suppress("DEPRECATION")
    private fun handleIntent(intent: Intent?) {
        // Null extras mean there is no chat to show, so the forced-logout hint closes the screen.
        // Otherwise chatInfo is replaced, and the hint is shown only if the IM SDK no longer
        // reports a logged-in status.
        with(intent?.extras) {
            if (this == null) {
                showForcedLogoutHint();
                return;
            }
            chatInfo = getSerializable("chatInfo") as ConversationBean;
            chatLayout.setChatInfo(this@ChatActivity2.chatInfo);
            if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                showForcedLogoutHint()
            }
        };
    }

    private fun showForcedLogoutHint() {
        // HintWindow receives the lambda that posts the IM exit event. finish() runs right after
        // the window is shown and does not wait for that lambda.
        HintWindow.show(
            this,
            "你登录的账号已被其他人登录",
            false,
        ) {
            ImManager.instance.postExitEvent()
        }
        finish();
    }

    override fun onPause() {
        super.onPause();
        // Audio playback stops whenever the chat leaves the foreground.
        AudioPlayer.getInstance().stop();
    }

    companion object Launcher {
        fun start(context: Context?, userId: String?, userName: String?) {
            val intent = Intent(context, ChatActivity2::class.java)
            val chatInfo = ConversationBean()
            chatInfo.setChatName(userName)
            chatInfo.setId(userId)
            chatInfo.setType(1)
            intent.putExtra("chatInfo", chatInfo)
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Navigator.startActivity(context, intent)
        }
    }
}
