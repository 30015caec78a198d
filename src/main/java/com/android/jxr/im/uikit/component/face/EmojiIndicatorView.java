/*
 * A row of round dots for paging. initIndicator rebuilds the dots for a page count and selects the
 * first one, and selectIndicator recolors them when the page changes.
 */
package com.android.jxr.im.uikit.component.face;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 表情翻页的圆点
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF999999;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        removeAllViews();
        // 6dp dots with 3dp margins on each side, so dot centers are 12dp apart; at density 3.0 a
        // dot is 18px.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            addView(dot);
        }
        // With a count of 0 there are no children, and this call changes nothing.
        selectIndicator(0);
    }

    public void selectIndicator(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new drawable is made for each dot on every call; an index outside 0..count-1
            // leaves every dot in the normal color.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(drawable);
        }
    }
}
