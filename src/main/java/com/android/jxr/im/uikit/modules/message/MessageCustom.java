/*
 * Holds the fields of a custom message: a business ID, which the three constants name for group
 * creation, live groups and audio/video calls, plus version, description, data and initiator.
 */
package com.android.jxr.im.uikit.modules.message;

import com.bean.Entity;

/**
 * 自定义消息json格式
 */
public class MessageCustom extends Entity {

    /**
     * 直播群创建，业务 ID：group_create
     */
    public static final String BUSINESS_ID_GROUP_CREATE = "group_create";

    /**
     * 直播群，业务 ID：group_live
     */
    public static final String BUSINESS_ID_LIVE_GROUP = "group_live";

    /**
     * 音视频通话，业务 ID：av_call
     */
    public static final String BUSINESS_ID_AV_CALL = "av_call";

    /**
     * Nothing here limits this to the three constants.
     */
    public String businessID;
    public int version = 0;     // 自定义消息版本
    public String content;      // 消息描述
    public String data;         // 自定义数据
    public String opUser;       // 通知发起方
}
