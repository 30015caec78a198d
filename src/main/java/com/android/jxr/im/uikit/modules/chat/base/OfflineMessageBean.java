package com.android.jxr.im.uikit.modules.chat.base;

import com.bean.Entity;

/**
 * 离线推送带的消息
 */
public class OfflineMessageBean extends Entity {
}
