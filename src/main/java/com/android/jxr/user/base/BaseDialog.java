/*
 * Base class for dialogs that sit at the bottom of the screen. The constructor removes the title
 * bar, and subclasses then pass their content view to setBottomContent.
 */
package com.android.jxr.user.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的选择框基类
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Android only accepts window features before any content is set, so this runs in the
        // constructor, ahead of any setBottomContent call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 以底部弹出的方式显示内容，height 为 0 时高度自适应
     */
    protected void setBottomContent(View content, int height, boolean canceledOnTouchOutside) {
        setContentView(content);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the content view's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is in pixels, so 600 gives a 600px window; 0 or a negative value makes
            // the window wrap its content.
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
