/*
 * A LinearLayout with only the two standard constructors; it adds no behavior or content of its
 * own.
 */
package com.android.jxr.im.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 聊天界面顶部的通知栏（单聊没有内容）
 */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context) {
        super(context);
    }

    public NoticeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
