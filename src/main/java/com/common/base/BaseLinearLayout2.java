/*
 * Base for custom linear layouts that inflate their own content when they are constructed. Each
 * constructor runs setLayoutOrientation, then getLayoutResId. When BasePopup accepts the id, the
 * layout is inflated into this view, XML attributes go to initAttrs when present, and initView
 * then initData follow in that order. On detach, destroyResource runs before the framework's own
 * detach handling, unless needUnbindOps returns false.
 */
package com.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.BaseApplication;

import app.image.DensityHelper;
import app.image.ViewUtils;
import ui.popup.BasePopup;

public abstract class BaseLinearLayout2 extends LinearLayout {
    /**
     * This holds the result of inflate with attachToRoot true, which is this layout itself, not
     * the inflated child.
     */
    public View inflatedView;

    public BaseLinearLayout2(Context context) {
        super(context);
        initialize(context);
    }

    public BaseLinearLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BaseLinearLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context) {
        initialize(context, null);
    }

    private void initialize(Context context, AttributeSet attrs) {
        setLayoutOrientation();
        int resId = getLayoutResId();
        if (BasePopup.isValidLayoutId(resId)) {
            inflatedView = LayoutInflater.from(this.getContext()).inflate(resId, this, true);
            if (inflatedView != null) {
                if (attrs != null) {
                    initAttrs(attrs);
                }
                initView(inflatedView);
                initData();
            }
        }
    }

    public abstract void initView(View v);

    public abstract
    @LayoutRes
    int getLayoutResId();

    public abstract void initData();

    /**
     * This hook is called first in setup, before any child is inflated, so a subclass can set
     * orientation here.
     */
    public void setLayoutOrientation() {

    }

    public void initAttrs(AttributeSet attrs) {

    }

    public void destroyResource() {

    }

    /**
     * Recycles the image through ViewUtils and drops its click listener; a null argument does
     * nothing.
     */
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

    public int getColorRes(int res) {
        return getContext().getResources().getColor(res);
    }

    public String getStringRes(int res) {
        return getContext().getResources().getString(res);
    }

    public void setPadWidth(View navBar) {
        if (BaseApplication.Companion.getLargeScreen()) {
            int width = DensityHelper.INSTANCE.getScreenWidth(getContext());
            // The width is changed on large screens only, to two thirds of the screen width using
            // integer division. For example, 1440 gives 480, then 960.
            ViewUtils.INSTANCE.setViewWidth(navBar, width / 3 * 2);
        }
    }
}
