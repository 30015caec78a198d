// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final String C2C_PREFIX = "c2c_";

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile V2TIMConversationListener conversationListener;
    private long reportedTotal;

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        conversationListener = listener;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** nextSeq 为起点（首次 0），每页 count 个 */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = account.conversations();
            // Here nextSeq is a position in the sorted list, and the next seq returned is the end
            // index of this page. With the real SDK, callers pass back the cursor from the
            // previous page, so they should not rely on it being an index.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            result = new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        }
        V2TIMManager.ok(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String peer = peerOf(conversationID);
        if (peer == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
            return;
        }
        V2TIMConversation conversation;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            conversation = account.conversation(peer);
        }
        V2TIMManager.ok(callback, conversation);
    }

    /** 删除会话及与对方的消息 */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String peer = peerOf(conversationID);
        if (peer == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
            return;
        }
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            account.history.remove(peer);
            account.pinned.remove(peer);
        }
        V2TIMManager.ok(callback);
        notifyTotal();
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String peer = peerOf(conversationID);
        if (peer == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID " + conversationID);
            return;
        }
        boolean changed;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            changed = isPinned ? account.pinned.add(peer) : account.pinned.remove(peer);
            changed = changed && !account.messages(peer).isEmpty();
        }
        V2TIMManager.ok(callback);
        if (changed) {
            notifyChanged(peer, false);
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            total = account.totalUnread();
        }
        V2TIMManager.ok(callback, total);
    }

    static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith(C2C_PREFIX)
                || conversationID.length() == C2C_PREFIX.length()) {
            return null;
        }
        return conversationID.substring(C2C_PREFIX.length());
    }

    void onLogin() {
        synchronized (V2TIMManager.LOCK) {
            reportedTotal = 0;
        }
        notifyTotal();
    }

    /** 本机账号与 peer 的会话变了：通知会话监听，未读总数变了也通知 */
    void notifyChanged(String peer, boolean isNew) {
        V2TIMConversation conversation;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                return;
            }
            conversation = account.conversation(peer);
        }
        List<V2TIMConversation> list = Collections.singletonList(conversation);
        // Listeners run at once on the calling thread, after LOCK is released; the real SDK calls
        // its listeners later, on the main thread.
        for (V2TIMConversationListener listener : listeners()) {
            if (isNew) {
                listener.onNewConversation(list);
            } else {
                listener.onConversationChanged(list);
            }
        }
        notifyTotal();
    }

    void notifyTotal() {
        long total;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                return;
            }
            total = account.totalUnread();
            if (total == reportedTotal) {
                return;
            }
            reportedTotal = total;
        }
        for (V2TIMConversationListener listener : listeners()) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }

    private List<V2TIMConversationListener> listeners() {
        List<V2TIMConversationListener> all = new ArrayList<>();
        V2TIMConversationListener single = conversationListener;
        if (single != null) {
            all.add(single);
        }
        all.addAll(listeners);
        return all;
    }
}
