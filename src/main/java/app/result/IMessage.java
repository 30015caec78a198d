/*
 * Serializable holder for one chat message: id, sender, whether it is the user's own, type, send
 * status, display payload, local media path and size, time in seconds, and the IM SDK message it
 * came from. The Uri and the V2TIMMessage are transient, so a deserialized copy keeps dataPath but
 * loses both.
 */
package app.result;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * 聊天界面的一条消息（由 IM 消息转换而来）
 */
public class IMessage implements Serializable {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_CUSTOM = 128;

    /**
     * Send status codes; status starts at MSG_STATUS_SENDING through its initializer, so a new
     * message reads as sending until it is set.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private String fromUser;
    private boolean self;
    private int msgType;
    private int status = MSG_STATUS_SENDING;
    /**
     * Typed as Object, so readers cast it. Because the field is not transient, whatever is stored
     * must itself be serializable or serializing the message fails.
     */
    private Object extra;
    private String dataPath;
    /**
     * Transient, so Java serialization skips it and it is null after deserialization; dataPath is
     * the copy that survives.
     */
    private transient Uri dataUri;
    private int imgWidth;
    private int imgHeight;
    /**
     * 消息时间，秒
     */
    private long msgTime;
    /**
     * Transient like dataUri, so serialization never writes the SDK object, and it is null in any
     * deserialized copy.
     */
    private transient V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 文字消息是文字，其他是消息的摘要（如"[图片]"）
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * 图片、语音、视频（封面）的本地路径
     */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
