/*
 * A LinearLayout that inflates about_item_text_view into itself and shows one line of text through
 * setContent. Only the two-argument constructor, which inflation from XML uses, inflates the
 * layout and finds the text view.
 */
package com.android.jxr.journey.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class AboutItemTextView extends LinearLayout {
    private CompatTextView contentView;

    public AboutItemTextView(Context context) {
        super(context);
    }

    public AboutItemTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, and tv_content is looked up inside it.
        contentView = (CompatTextView)LayoutInflater.from(context).
                inflate(R.layout.about_item_text_view, this).findViewById(R.id.tv_content);
    }

    /**
     * 设置内容
     */
    public void setContent(String contentStr) {
        // Needs the two-argument constructor, because only it sets contentView.
        this.contentView.setText(contentStr);
    }
}
