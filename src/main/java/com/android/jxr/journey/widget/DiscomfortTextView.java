/*
 * A LinearLayout that inflates discomfort_text_view into itself and shows the given text in its
 * content_tv view. The layout is inflated only by the two-argument constructor, which XML
 * inflation uses.
 */
package com.android.jxr.journey.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.obrora.CompatTextView;

/**
 * 旅途上不适视图
 */
public class DiscomfortTextView extends LinearLayout {
    private CompatTextView contentView;

    public DiscomfortTextView(Context context) {
        super(context);
    }

    public DiscomfortTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout, so content_tv is found within it.
        this.contentView = (CompatTextView)LayoutInflater.from(context).
                inflate(R.layout.discomfort_text_view, this).findViewById(R.id.content_tv);
    }

    /**
     * 设置内容
     */
    public void setContent(String contentStr) {
        // Needs the two-argument constructor, because the one-argument one leaves contentView
        // unset.
        this.contentView.setText(contentStr);
    }
}
