// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps chat in memory instead of on a server. Messages live in per-peer lists of the account that
 * V2TIMManager.current() returns, and each method reads or changes them under V2TIMManager.LOCK.
 * Callbacks and conversation-change notices are issued after that lock is released.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO,
                new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    /** 单聊：receiver 必填；群聊不支持。onlineUserOnly 的消息不存历史、不计未读 */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.currentUser();
        if (message == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message is null");
            return null;
        }
        if (me == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return message.getMsgID();
        }
        if (V2TIMManager.isEmpty(receiver)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is empty (group chat is not supported)");
            return message.getMsgID();
        }
        // Priority and offlinePushInfo are ignored here and the message is handed over at once in
        // memory, whereas the real SDK sends it through its server and uses offlinePushInfo for
        // offline push.
        V2TIMManager.deliver(message, me, receiver, !onlineUserOnly);
        if (callback != null) {
            // Progress jumps straight to 100 in this stub, unlike the real SDK, which reports
            // upload progress for media messages.
            callback.onProgress(100);
        }
        V2TIMManager.ok(callback, message);
        return message.getMsgID();
    }

    /** 与 userID 的消息，从 lastMsg（不含；null 为最新）往前 count 条，新的在前 */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                result = null;
            } else {
                List<V2TIMMessage> messages = account.messages(userID);
                for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    V2TIMMessage message = messages.get(i);
                    if (lastMsg == null || message.seq < lastMsg.seq) {
                        result.add(message);
                    }
                }
            }
        }
        if (result == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            V2TIMManager.ok(callback, result);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        boolean changed = false;
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMMessage message : account.messages(userID)) {
                if (!message.read) {
                    message.read = true;
                    changed = true;
                }
            }
        }
        V2TIMManager.ok(callback);
        if (changed) {
            V2TIMManager.getConversationManager().notifyChanged(userID, false);
        }
    }

    /** 删除本账号这边的消息（对方的不受影响） */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> changed = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMMessage message : messages) {
                String peer = message.getUserID();
                if (peer != null && account.messages(peer).remove(message) && !changed.contains(peer)) {
                    changed.add(peer);
                }
            }
        }
        V2TIMManager.ok(callback);
        for (String peer : changed) {
            V2TIMManager.getConversationManager().notifyChanged(peer, false);
        }
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList,
                                        V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String userID : userIDList) {
                result.add(new V2TIMReceiveMessageOptInfo(userID, account.recvOpt(userID)));
            }
        }
        V2TIMManager.ok(callback, result);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        List<String> changed = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.Account account = V2TIMManager.current();
            if (account == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (opt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE && opt != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE
                    && opt != V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid opt " + opt);
                return;
            }
            for (String userID : userIDList) {
                if (account.recvOpt(userID) != opt) {
                    account.recvOpts.put(userID, opt);
                    if (!account.messages(userID).isEmpty()) {
                        changed.add(userID);
                    }
                }
            }
        }
        V2TIMManager.ok(callback);
        for (String userID : changed) {
            V2TIMManager.getConversationManager().notifyChanged(userID, false);
        }
    }

    void notifyRecv(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
