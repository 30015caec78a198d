/*
 * Wraps a single OfflineMessageBean in an Entity subclass through the public entity field.
 */
package com.android.jxr.im.uikit.modules.chat.base;

import com.bean.Entity;

public class OfflineMessageContainerBean extends Entity {
    public OfflineMessageBean entity;
}
