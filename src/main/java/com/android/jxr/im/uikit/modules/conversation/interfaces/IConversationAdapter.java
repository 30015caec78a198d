/*
 * Declares a RecyclerView adapter base for conversation lists, which must accept a
 * ConversationListener and return the ConversationInfo at a given position.
 */
package com.android.jxr.im.uikit.modules.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;

import callback.ConversationListener;

public abstract class IConversationAdapter extends RecyclerView.Adapter {

    public abstract void setConversationListener(ConversationListener listener);

    public abstract ConversationInfo getConversationItem(int position);
}
