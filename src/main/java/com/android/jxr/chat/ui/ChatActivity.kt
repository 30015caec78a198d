/*
 * Screen that inflates act_chat and pairs it with a ChatVM built from itself; initView is empty,
 * so the screen does no extra setup.
 */
package com.android.jxr.chat.ui

import com.android.jxr.R
import com.android.jxr.chat.vm.ChatVM
import com.android.jxr.common.base.BaseCommonActivity
import com.android.jxr.databinding.ActChatBinding

class ChatActivity:BaseCommonActivity<ActChatBinding,ChatVM>() {
    override fun initView(){
    }

    override fun getLayoutId():Int =R.layout.act_chat

    override fun createViewModel(): ChatVM {
        return ChatVM(this)
    }

    override fun getVariableId(): Int =0
}
