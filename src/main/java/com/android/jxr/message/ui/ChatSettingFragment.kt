/*
 * A settings screen for one C2C conversation, received as the serializable "content" argument. It
 * offers a history link, a pin switch and a do-not-disturb switch. The fragment is itself the
 * callback for the IM receive-option calls: the query result sets the do-not-disturb switch, and
 * results of set calls are only logged. Pin state is read from the SDK conversation "c2c_" plus
 * the user id and written both to the local ConversationManager and to the SDK.
 */
package com.android.jxr.message.ui

import android.os.Bundle
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentChatSettingBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.android.jxr.im.uikit.modules.conversation.ConversationManager
import click.bindClick
import app.manager.ImManager
import com.android.jxr.im.uikit.modules.chat.base.ConversationBean
import app.image.Logger

class ChatSettingFragment : BaseCommonFragment<FragmentChatSettingBinding, Void>(),
    V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo?>>, V2TIMCallback {
    private var conversation: ConversationBean? = null

    override fun getTitleType(): Int {
        return 0
    }

    override fun readArguments() {
        val bundle: Bundle? = arguments
        // The cast yields null when the key is absent, but it throws if the stored value is of
        // another type.
        conversation = (bundle?.getSerializable("content") as ConversationBean?)
    }

    override fun createViewModel(): Void? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_setting
    }

    override fun initView() {
        // The list holds at most the one user id and stays empty when the conversation or its user
        // id is null.
        val targetIds: ArrayList<String> = ArrayList()
        conversation?.let {
            it.getUserId()?.let { it1 ->
                targetIds.add(it1)
            }
        }
        ImManager.instance.getReceiveMessageOpt(targetIds, this)
        getTitleBar().setTitleText(R.string.chat_setting)
        setupTitleBar()
        initStatusBar()
        binding.historyView.bindClick {
            ChatHistoryFragment.start(context, conversation?.getUserName(), conversation?.getUserId())
        }

        // For example, user id 42 gives "c2c_42". A null conversation gives "c2c_null".
        val conversationId=  String.format("c2c_%s", conversation?.getUserId())
        V2TIMManager.getConversationManager().getConversation(conversationId,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    // A null conversation or a null isPinned value counts as unpinned.
                    binding.topSwitch.isChecked = v2TIMConversation?.isPinned == true
                    Logger.error(v2TIMConversation?.toString())
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.error(desc)
                }
            })
        // This listener is registered before the async getConversation answer arrives. When
        // onSuccess then changes isChecked, the listener fires and pins or unpins with the same
        // value.
        binding.topSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ConversationManager.getInstance().setConversationTop(conversationId, isChecked)
            V2TIMManager.getConversationManager().pinConversation(conversationId, isChecked, null)
        }
        binding.dndSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ImManager.instance.setReceiveMessageOpt(targetIds, if (binding.dndSwitch.isChecked) 2 else 0, this)
        }
    }

    override fun onSuccess() {
        Logger.error("success")
    }

    override fun onError(code: Int, desc: String?) {
        desc?.let {
            Logger.error(desc)
        }
    }

    override fun onSuccess(t: List<V2TIMReceiveMessageOptInfo?>?) {
        // Only the first entry is read, which matches the single target id in the request.
        binding.dndSwitch.isChecked = (t?.get(0)?.getC2CReceiveMessageOpt()) == 2
    }
}
