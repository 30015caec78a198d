/*
 * Binds one chat search result: a click forwards the position and entity to the listener, the
 * avatar loads from head and sex, and the message text is trimmed around the global search text,
 * which is then highlighted.
 */
package com.android.jxr.message.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderSearchChatBinding
import com.bean.ChatEntity
import com.common.base.BaseItemViewBinder
import app.image.ImageLoader
import app.image.StyledText
import app.tag.AppConfig
import click.ClickBinder
import app.listener.ActionListener

class SearChatBinder(private val listener: ActionListener) :
    BaseItemViewBinder<ChatEntity, BinderSearchChatBinding>() {
    override fun getSpanSize(): Int {
        return 3
    }


    override fun onBindItem(
        adapterPosition: Int,
        layoutPosition: Int,
        item: ChatEntity,
        mBind: BinderSearchChatBinding
    ) {
        ClickBinder.bind(mBind.root) {
            listener.onItemClick(adapterPosition, item)
        }
        ImageLoader.loadObject(mBind.chatUserImg, item.head(), item.sex())
        item.text?.let {

            var text = it
            // cutIndex marks the end of the first match; if the search text is absent, indexOf
            // gives -1, so cutIndex becomes length - 1.
            val cutIndex = it.indexOf(AppConfig.instance.searchText) + (AppConfig.instance.searchText).length
            //不论id和搜索文本串的长度结果只显示20内
            if(cutIndex>=20){
                // Example: a two-character match at index 30 gives cutIndex 32, so characters 12
                // to 31 remain; a match ending before index 20 keeps the whole text.
                text = it.substring(cutIndex - 20, cutIndex)
            }
            StyledText.Companion.highlightText(mBind.chatText, AppConfig.instance.searchText, text)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_search_chat
    }
}
