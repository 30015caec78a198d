/*
 * Serializable holder for one chat's id, display name, type and sex, each with a setter and a
 * getter; getUserId and getUserName return the same id and chatName fields.
 */
package com.android.jxr.im.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 一个聊天：对方的 id、名字，类型 1 是单聊
 */
public class ConversationBean implements Serializable {

    private String id;
    private String chatName;
    private int type;
    private int sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 单聊对方的 userId
     */
    public String getUserId() {
        // For a one-to-one chat the conversation id is the peer's user id, so this getter and
        // getId always agree.
        return id;
    }

    public String getUserName() {
        return chatName;
    }
}
