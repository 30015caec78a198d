/*
 * Serializable holder for one conversation-list row. ConversationManager.toInfo fills it for IM
 * conversations and leaves systemType and systemData unset.
 */
package com.android.jxr.im.uikit.modules.conversation.base;

import java.io.Serializable;

/**
 * 会话列表的一行：IM 单聊会话，或系统消息行（systemType 非空，如公告、系统消息）
 */
public class ConversationInfo implements Serializable {

    private String id;
    /**
     * Key that ConversationManager uses to match SDK updates and pin changes; id holds the peer
     * user id instead.
     */
    private String conversationId;
    private String title;
    /**
     * Local display alias. toInfo never sets it, and ConversationManager copies it onto each
     * refreshed entry so it survives SDK updates.
     */
    private String remark;
    /**
     * Typed Object rather than String; toInfo stores the SDK face URL here.
     */
    private Object iconUrl;
    private String lastMessage;
    /**
     * 最后一条消息的时间，秒
     */
    private long lastMessageTime;
    private int unRead;
    private boolean top;
    private String systemType;
    private String systemData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getSystemData() {
        return systemData;
    }

    public void setSystemData(String systemData) {
        this.systemData = systemData;
    }

    /**
     * 显示的名字：有备注用备注
     */
    public String getShowName() {
        // An empty remark counts as none: remark "" with title "Team" shows "Team", while remark
        // "Work" shows "Work".
        return remark != null && !remark.isEmpty() ? remark : title;
    }
}
