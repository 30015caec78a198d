/*
 * Keeps one shared, sorted copy of the IM conversation list and sends it to a single data
 * listener; it also sends the total unread count to a single unread listener. init() subscribes
 * once to SDK conversation events. loadConversation() replaces the whole list by paging through
 * the SDK, while new or changed conversations are merged in by id. Each change re-sorts under a
 * lock on the list, and listeners then get a fresh copy rather than the shared list.
 */
package com.android.jxr.im.uikit.modules.conversation;

import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;
import com.android.jxr.im.uikit.modules.message.MessageFactory;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.image.Logger;

/**
 * IM 会话：会话列表、置顶、未读总数
 */
public class ConversationManager {

    private static final String TAG = "ConversationManager";
    /**
     * Number of conversations asked for per SDK call; paging goes on until the SDK reports the
     * list finished.
     */
    private static final int PAGE_SIZE = 100;

    private static final ConversationManager sInstance = new ConversationManager();

    /**
     * 未读总数变化（首页角标）
     */
    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    /**
     * 会话列表变化
     */
    public interface DataListener {
        void onConversationsChanged(List<ConversationInfo> conversations);
    }

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private UnreadCountListener unreadCountListener;
    private DataListener dataListener;
    /**
     * Guards init() so repeated calls do not add a second SDK listener, which would deliver each
     * event twice.
     */
    private boolean initialized;

    public static ConversationManager getInstance() {
        return sInstance;
    }

    private ConversationManager() {
    }

    /**
     * 监听 SDK 的会话变化，SDK 初始化时调用
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                notifyUnread((int) totalUnreadCount);
            }
        });
    }

    /**
     * 从 SDK 拉取全部会话
     */
    public void loadConversation(final DataListener callback) {
        // Pages collect here, and the shared list is replaced only when the last page arrives, so
        // listeners never see a half-loaded list.
        final List<ConversationInfo> loaded = new ArrayList<>();
        loadPage(0, loaded, callback);
    }

    /**
     * Pages recursively, starting at sequence 0 and then following the sequence the SDK returns.
     * On error it only writes a log line: the shared list is unchanged and no listener is called.
     */
    private void loadPage(final long nextSeq, final List<ConversationInfo> loaded, final DataListener callback) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            loaded.add(toInfo(conversation));
                        }
                        if (!result.isFinished()) {
                            loadPage(result.getNextSeq(), loaded, callback);
                            return;
                        }
                        synchronized (conversations) {
                            conversations.clear();
                            conversations.addAll(loaded);
                            sort();
                        }
                        List<ConversationInfo> list = getConversations();
                        if (callback != null) {
                            callback.onConversationsChanged(list);
                        }
                        // When the caller passes its registered data listener as the callback, as
                        // ConversationListLayout.setup does, this identity check stops it from
                        // getting the same list twice.
                        if (dataListener != null && dataListener != callback) {
                            dataListener.onConversationsChanged(list);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.INSTANCE.errorWithTag(TAG, "loadConversation failed, code: " + code + ", desc: " + desc);
                    }
                });
    }

    /**
     * Merges SDK updates by conversation id: a match is replaced in place and anything else is
     * appended. Position then comes from the re-sort, not from insertion order.
     */
    private void onChanged(List<V2TIMConversation> changed) {
        synchronized (conversations) {
            for (V2TIMConversation conversation : changed) {
                ConversationInfo info = toInfo(conversation);
                boolean found = false;
                for (int i = 0; i < conversations.size(); i++) {
                    if (conversations.get(i).getConversationId().equals(info.getConversationId())) {
                        // toInfo never sets a remark, so the remark on the old entry is copied
                        // across before that entry is replaced.
                        info.setRemark(conversations.get(i).getRemark());
                        conversations.set(i, info);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    conversations.add(info);
                }
            }
            sort();
        }
        if (dataListener != null) {
            dataListener.onConversationsChanged(getConversations());
        }
    }

    /**
     * Pinned first, then newest last message first within each group. Example: pinned at 100,
     * unpinned at 300 and pinned at 200 sort as pinned 200, pinned 100, unpinned 300. Callers must
     * hold the lock on conversations.
     */
    private void sort() {
        Collections.sort(conversations, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
        });
    }

    private ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setTitle(conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        V2TIMMessage last = conversation.getLastMessage();
        // With no last message, lastMessage stays null and the time stays 0, so that conversation
        // sorts after the others in its pinned group.
        if (last != null) {
            info.setLastMessage(MessageFactory.getDisplayString(last));
            info.setLastMessageTime(last.getTimestamp());
        }
        return info;
    }

    public List<ConversationInfo> getConversations() {
        synchronized (conversations) {
            // The copy is taken under the lock, so callers can iterate it while SDK callbacks
            // change the shared list.
            return new ArrayList<>(conversations);
        }
    }

    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    /**
     * 设置未读总数监听，并马上回调一次当前的未读总数
     */
    public void setListener(UnreadCountListener listener) {
        unreadCountListener = listener;
        // Fetches the current total right away so a new listener does not wait for the next change
        // event. A failure is ignored.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                notifyUnread(total.intValue());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void notifyUnread(int count) {
        if (unreadCountListener != null) {
            unreadCountListener.onUnreadCountChanged(count);
        }
    }

    /**
     * 本地列表里置顶或取消置顶（服务端的置顶由 pinConversation 完成）
     */
    public void setConversationTop(String conversationId, boolean top) {
        synchronized (conversations) {
            // Every entry with a matching id is updated, then the list is re-sorted so a pinned
            // entry moves up; nothing is sent to the SDK here.
            for (ConversationInfo info : conversations) {
                if (info.getConversationId().equals(conversationId)) {
                    info.setTop(top);
                }
            }
            sort();
        }
        if (dataListener != null) {
            dataListener.onConversationsChanged(getConversations());
        }
    }

    /**
     * 会话列表界面销毁或退出登录时清掉
     */
    public void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
        // The unread listener is kept, so the badge still updates after the list is cleared.
        dataListener = null;
    }
}
