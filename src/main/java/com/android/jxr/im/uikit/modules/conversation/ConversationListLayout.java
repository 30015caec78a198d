/*
 * Shows the conversation rows in a vertical RecyclerView backed by one ConversationListAdapter,
 * which holds the rows, the system rows and the click listeners. setup() makes the view the
 * manager's data listener and then starts a full load. The first load and later SDK changes both
 * arrive through onConversationsChanged, which gives each list to the adapter on the main thread.
 */
package com.android.jxr.im.uikit.modules.conversation;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

import callback.ConversationListener;

/**
 * 会话列表：上面是系统消息行，下面是 IM 会话（置顶的在前，其余按时间）
 */
public class ConversationListLayout extends RecyclerView implements ConversationManager.DataListener {

    /**
     * 系统消息行的点击：type 是行的类型，data 是行带的数据
     */
    public interface OnItemSystemListener {
        void onItemSystem(String type, String data);
    }

    /**
     * Created with the view and installed in the constructor, so the listener setters and
     * setSystemItem work before setup() is called.
     */
    private final ConversationListAdapter conversationAdapter = new ConversationListAdapter();

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(conversationAdapter);
    }

    void setup() {
        // The listener is registered before the load starts. The manager skips dataListener when
        // it is the same object as the load callback, so this view gets the loaded list once, not
        // twice.
        ConversationManager.getInstance().setDataListener(this);
        ConversationManager.getInstance().loadConversation(this);
    }

    @Override
    public void onConversationsChanged(List<ConversationInfo> conversations) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            conversationAdapter.setConversations(conversations);
        } else {
            // Manager callbacks may arrive on an SDK thread, so the update is queued onto this
            // view's UI thread.
            post(() -> conversationAdapter.setConversations(conversations));
        }
    }

    public void setOnItemClickListener(ConversationListener listener) {
        conversationAdapter.setConversationListener(listener);
    }

    public void setOnItemSystemListener(OnItemSystemListener listener) {
        conversationAdapter.setSystemListener(listener);
    }

    /**
     * 显示的全部行
     */
    public List<ConversationInfo> getList() {
        return conversationAdapter.getList();
    }

    /**
     * 加入或更新一个系统消息行（按 systemType 区分）
     */
    public void setSystemItem(ConversationInfo info) {
        conversationAdapter.setSystemItem(info);
    }
}
