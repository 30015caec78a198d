/*
 * Binds a String item into the chat time layout, overriding only the layout and variable ids.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderChatTimeBinding
import com.common.base.BaseItemViewBinder

class ChatTimeBinder : BaseItemViewBinder<String, BinderChatTimeBinding>() {
    override fun getLayoutId() = R.layout.binder_chat_time
    override fun getVariableId() = 14
}
