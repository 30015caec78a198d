/*
 * Base for custom frame layouts that inflate their own content when they are constructed. Every
 * constructor goes through one setup path: setLayoutOrientation, then getLayoutResId, and, if
 * BasePopup accepts that id, inflation into this layout, then optional XML attribute reading,
 * findViewById and initView in that order. When the view leaves the window, destroyResource runs
 * unless needUnbindOps returns false.
 */
package com.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ViewUtils;
import ui.popup.BasePopup;

public abstract class BaseFrameLayout2 extends FrameLayout {
    /**
     * With attachToRoot true, LayoutInflater.inflate returns the root it was given, so this holds
     * this layout itself, not the inflated child.
     */
    public View conView;

    public BaseFrameLayout2(Context context) {
        super(context);
        initialize(context);
    }

    public BaseFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BaseFrameLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * This runs from the constructor, so subclass overrides called here execute before the
     * subclass's own field initializers. attrs is null from the one-argument constructor, which
     * means readXmlAttribute is skipped there.
     */
    private void initialize(Context context, AttributeSet attrs) {
        setLayoutOrientation();
        int resId = getLayoutResId();
        if (BasePopup.isValidLayoutId(resId)) {
            conView = LayoutInflater.from(getContext()).inflate(resId, this, true);
            if (conView != null) {
                if (attrs != null) {
                    readXmlAttribute(attrs);
                }
                findViewById(conView);
                initView();
            }
        }
    }

    public void setLayoutOrientation() {

    }

    public @LayoutRes
    abstract int getLayoutResId();

    public abstract void findViewById(@NonNull View v);

    public abstract void initView();

    public void readXmlAttribute(AttributeSet attrs) {

    }

    public void destroyResource() {

    }

    public void destroyResourceInner(ImageView resource) {
        if (resource != null) {
            ViewUtils.INSTANCE.recycleImage(resource);
            resource.setOnClickListener(null);
        }
    }

    public boolean needUnbindOps() {
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        if (needUnbindOps()) {
            destroyResource();
        }
        super.onDetachedFromWindow();
    }

    public String getStringRes(int res) {
        return getContext().getResources().getString(res);
    }

}
