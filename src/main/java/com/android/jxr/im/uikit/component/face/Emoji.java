/*
 * Plain holder that pairs a filter string with its Bitmap; both start null and are set only
 * through the setters.
 */
package com.android.jxr.im.uikit.component.face;

import android.graphics.Bitmap;

/**
 * 一个表情："[名称]" 和它的图
 */
public class Emoji {

    private String filter;
    private Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
