// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
// The managers' state lives here as the vendor server would keep it: per account, the C2C messages with each peer
// (conversations and unread counts are computed from them), pins, receive options, friends and remarks.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager sFriendshipManager = new V2TIMFriendshipManager();

    static final Object LOCK = new Object();
    private static final Map<String, Account> sAccounts = new HashMap<>();
    private static long sSeq;

    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile V2TIMSDKListener sdkListener;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return sFriendshipManager;
    }

    /**
     * Reports onConnectSuccess before returning and ignores sdkAppID and config. The real SDK
     * connects in the background, reports onConnecting first, and then reports success or failure.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            listener.onConnectSuccess();
        }
        return true;
    }

    public void unInitSDK() {
        loginUser = null;
        sdkListener = null;
        initialized = false;
    }

    /** 任何 userID 都可登录，只要 userSig 非空 */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (isEmpty(userID) || isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        ok(callback);
        sConversationManager.onLogin();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Never gives V2TIM_STATUS_LOGINING, because login here finishes before it returns; the real
     * SDK reports that state while its server checks the signature.
     */
    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** 替身专用（测试）：对方 fromUserID 给当前登录的账号发来一条单聊消息 */
    public static void simulateReceiveC2CMessage(String fromUserID, V2TIMMessage message) {
        simulateReceiveC2CMessage(fromUserID, null, null, message);
    }

    /** 替身专用（测试）：同上，带发送者的昵称和头像 */
    public static void simulateReceiveC2CMessage(String fromUserID, String nickName, String faceUrl, V2TIMMessage message) {
        String me = sInstance.loginUser;
        if (me == null) {
            throw new IllegalStateException("no user logged in");
        }
        message.nickName = nickName;
        message.faceUrl = faceUrl;
        deliver(message, fromUserID, me, true);
    }

    /** 替身专用（测试）：账号在别处登录，被踢下线 */
    public static void simulateKickedOffline() {
        sInstance.loginUser = null;
        V2TIMSDKListener listener = sInstance.sdkListener;
        if (listener != null) {
            listener.onKickedOffline();
        }
    }

    // ---- 服务端 ----

    static String currentUser() {
        return sInstance.loginUser;
    }

    /** 当前登录账号的数据，未登录为 null；调用方持有 LOCK */
    static Account current() {
        String me = sInstance.loginUser;
        return me == null ? null : account(me);
    }

    static Account account(String userID) {
        Account account = sAccounts.get(userID);
        if (account == null) {
            account = new Account(userID);
            sAccounts.put(userID, account);
        }
        return account;
    }

    /** 投递一条单聊消息：发方、收方各存一份，再通知本机登录的一方 */
    static void deliver(V2TIMMessage message, String from, String to, boolean store) {
        V2TIMMessage received = null;
        boolean senderNew = false;
        boolean receiverNew = false;
        synchronized (LOCK) {
            message.seq = ++sSeq;
            // Seconds from the device clock; the real SDK stamps messages with server time.
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = from;
            message.userID = to;
            message.self = true;
            message.read = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (store) {
                senderNew = account(from).add(to, message);
            }
            if (!from.equals(to) && account(to).recvOpt(from) != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) {
                received = message.copyForReceiver();
                if (store) {
                    receiverNew = account(to).add(from, received);
                }
            }
        }
        String me = sInstance.loginUser;
        if (from.equals(me) && store) {
            sConversationManager.notifyChanged(to, senderNew);
        }
        if (received != null && to.equals(me)) {
            sMessageManager.notifyRecv(received);
            if (store) {
                sConversationManager.notifyChanged(from, receiverNew);
            }
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Every result here reaches the callback synchronously, before the API call returns. The real
     * SDK delivers results later, on the main thread, so code that depends on this ordering can
     * behave differently with it.
     */
    static void ok(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    /** 一个账号在服务端的数据 */
    static final class Account {
        final String userID;
        /** 对方 userID → 与其的消息，按时间先后 */
        final Map<String, List<V2TIMMessage>> history = new HashMap<>();
        final Set<String> pinned = new HashSet<>();
        final Map<String, Integer> recvOpts = new HashMap<>();
        final Set<String> friends = new HashSet<>();
        final Map<String, String> remarks = new HashMap<>();

        Account(String userID) {
            this.userID = userID;
        }

        /** 存一条消息；返回这个会话是否新出现 */
        boolean add(String peer, V2TIMMessage message) {
            List<V2TIMMessage> list = history.get(peer);
            if (list == null) {
                list = new ArrayList<>();
                history.put(peer, list);
            }
            list.add(message);
            return list.size() == 1;
        }

        List<V2TIMMessage> messages(String peer) {
            List<V2TIMMessage> list = history.get(peer);
            return list == null ? Collections.<V2TIMMessage>emptyList() : list;
        }

        int recvOpt(String peer) {
            Integer opt = recvOpts.get(peer);
            return opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt;
        }

        V2TIMConversation conversation(String peer) {
            V2TIMConversation conversation = new V2TIMConversation(peer);
            conversation.pinned = pinned.contains(peer);
            conversation.recvOpt = recvOpt(peer);
            String nickName = null;
            for (V2TIMMessage message : messages(peer)) {
                if (!message.self) {
                    if (!message.read) {
                        conversation.unreadCount++;
                    }
                    if (!isEmpty(message.nickName)) {
                        nickName = message.nickName;
                    }
                    if (!isEmpty(message.faceUrl)) {
                        conversation.faceUrl = message.faceUrl;
                    }
                }
                conversation.lastMessage = message;
            }
            String remark = remarks.get(peer);
            conversation.showName = !isEmpty(remark) ? remark : !isEmpty(nickName) ? nickName : peer;
            return conversation;
        }

        /** 有消息的会话：置顶的在前，其余按最后一条消息从新到旧 */
        List<V2TIMConversation> conversations() {
            List<V2TIMConversation> list = new ArrayList<>();
            for (String peer : history.keySet()) {
                if (!history.get(peer).isEmpty()) {
                    list.add(conversation(peer));
                }
            }
            Collections.sort(list, (a, b) -> {
                if (a.pinned != b.pinned) {
                    return a.pinned ? -1 : 1;
                }
                return Long.compare(b.lastMessage.seq, a.lastMessage.seq);
            });
            return list;
        }

        /** 未读总数，不算免打扰的会话 */
        long totalUnread() {
            long total = 0;
            for (String peer : history.keySet()) {
                if (recvOpt(peer) == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                    total += conversation(peer).unreadCount;
                }
            }
            return total;
        }
    }
}
