/*
 * An image view with 8dp padding on all sides whose background follows the selected state: light
 * grey when selected, transparent (color 0) when not.
 */
package com.android.jxr.im.uikit.component.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 表情面板底部的表情组图标，选中的有底色
 */
public class FaceGroupIcon extends AppCompatImageView {

    public FaceGroupIcon(Context context) {
        this(context, null);
    }

    public FaceGroupIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Overriding setSelected keeps the background in step with every caller that changes the
        // selection.
        setBackgroundColor(selected ? 0xFFEEEEEE : 0);
    }
}
