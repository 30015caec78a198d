// Stand-in for the Tencent IM SDK (imsdk-plus; not served, needs a vendor server): in memory.
package com.tencent.imsdk.v2;

/** 会话快照：由这个账号与对方的消息算出 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String userID;
    String showName;
    String faceUrl;
    V2TIMMessage lastMessage;
    int unreadCount;
    boolean pinned;
    int recvOpt;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return V2TIMConversationManager.C2C_PREFIX + userID;
    }

    /**
     * Always C2C, because this stub keeps only one-to-one chats; the real SDK also gives
     * V2TIM_GROUP and a group ID for group conversations.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    @Override
    public String toString() {
        return "V2TIMConversation{conversationID=" + getConversationID() + ", showName=" + showName
                + ", unreadCount=" + unreadCount + ", isPinned=" + pinned + ", recvOpt=" + recvOpt
                + ", lastMessage=" + lastMessage + "}";
    }
}
