/*
 * A vertical container that inflates conversation_layout into itself and keeps its
 * conversation_list child. setup and getConversationList pass straight through to that child.
 */
package com.android.jxr.im.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.jxr.R;

/**
 * 会话列表界面（消息页里嵌入）
 */
public class ConversationLayout extends LinearLayout {

    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.conversation_layout, this);
        // This lookup depends on the inflate above having run; setup uses the field without a null
        // check.
        conversationList = findViewById(R.id.conversation_list);
    }

    /**
     * 显示 IM 的会话并跟随变化
     */
    public void setup() {
        conversationList.setup();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
