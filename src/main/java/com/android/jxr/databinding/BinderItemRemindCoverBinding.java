/*
 * Typed holder for the binder_item_remind_cover layout, exposing four views: an ImageView, a
 * RelativeLayout and two CompatTextView labels. The constructor stores each view once. The static
 * inflate and bind overloads either resolve DataBindingUtil's default component or accept one, and
 * all reach ViewDataBinding with R.layout.binder_item_remind_cover, casting the result to this
 * type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderItemRemindCoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final CompatTextView tvLabel;
    @NonNull
    public final CompatTextView tvModelName;

    /**
     * Parameters are in field-name order. tvLabel and tvModelName are both CompatTextView, so
     * swapping them compiles but binds each to the other's view.
     */
    public BinderItemRemindCoverBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivImage, RelativeLayout rlBase,
            CompatTextView tvLabel, CompatTextView tvModelName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rlBase = rlBase;
        this.tvLabel = tvLabel;
        this.tvModelName = tvModelName;
    }

    @NonNull
    public static BinderItemRemindCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BinderItemRemindCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderItemRemindCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
    component) {
        // Attaches to root only when attachToRoot is true and root is non-null.
        return (BinderItemRemindCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_remind_cover, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BinderItemRemindCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
    component) {
        return (BinderItemRemindCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_remind_cover, null, false, component);
    }

    public static BinderItemRemindCoverBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderItemRemindCoverBinding bind(@NonNull View view, @Nullable Object
    component) {
        return (BinderItemRemindCoverBinding) ViewDataBinding.bind(component, view, R.layout.binder_item_remind_cover);
    }
}
