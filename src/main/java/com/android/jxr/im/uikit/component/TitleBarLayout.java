/*
 * Inflates title_bar_layout into itself and caches the back group, right group, title, subtitle,
 * certification icon and status icon. Callers set text and images directly through the getters.
 * Click listeners go on the left and right groups, not on their inner views.
 */
package com.android.jxr.im.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.jxr.R;

/**
 * 聊天界面的标题栏：返回、标题（名字、认证图标、状态图标、副标题）、右侧按钮
 */
public class TitleBarLayout extends LinearLayout {

    private final View leftGroup;
    private final View rightGroup;
    private final TextView middleTitle;
    private final TextView middleTitleSub;
    private final ImageView cerImageView;
    private final ImageView statusImageView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // inflate must come before the findViewById calls; passing this as the root attaches the
        // layout's views as children of this bar.
        inflate(context, R.layout.title_bar_layout, this);
        leftGroup = findViewById(R.id.page_title_left_group);
        rightGroup = findViewById(R.id.page_title_right_group);
        middleTitle = findViewById(R.id.page_title);
        middleTitleSub = findViewById(R.id.page_title_sub);
        cerImageView = findViewById(R.id.page_title_cer);
        statusImageView = findViewById(R.id.page_title_status);
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getMiddleTitleSub() {
        return middleTitleSub;
    }

    /**
     * 医生认证图标
     */
    public ImageView getCerImageView() {
        return cerImageView;
    }

    public ImageView getStatusImageView() {
        return statusImageView;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        // Setting a right listener also makes the right group visible, so the button appears only
        // once a handler is set; passing null still shows it.
        rightGroup.setVisibility(VISIBLE);
        rightGroup.setOnClickListener(listener);
    }
}
