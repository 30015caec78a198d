/*
 * A compound view that inflates a title-and-content layout and lets callers fill both text views
 * through two setters.
 */
package com.android.jxr.im.patientdata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.jxr.R;

public class ShowContentLayout extends LinearLayout {

    private TextView titleView, contentView;

    public ShowContentLayout(Context context) {
        // Delegates to the two-argument constructor, so instances created in code also inflate the
        // layout and bind both text views.
        this(context, null);
    }

    public ShowContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the inflated children are attached here and the call returns this
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.show_content_layout_view, this);
        titleView = view.findViewById(R.id.title_tv);
        contentView = view.findViewById(R.id.content_tv);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
