/*
 * Typed entry point for the binder_item_image layout, exposing its single RoundedImageView as the
 * image field. The inflate overloads without a component resolve DataBindingUtil's default
 * component and fall through to the deprecated overloads, which pass R.layout.binder_item_image to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated, and
 * every result is cast to this type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BinderItemImageBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView image;

    /**
     * Stores the view the subclass constructor located; the field is final and is set only here.
     */
    public BinderItemImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static BinderItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BinderItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
    component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; with a
        // null root the flag has no effect.
        return (BinderItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BinderItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
    component) {
        return (BinderItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_image, null, false, component);
    }

    public static BinderItemImageBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating one; the view is expected to come
        // from binder_item_image.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderItemImageBinding bind(@NonNull View view, @Nullable Object
    component) {
        return (BinderItemImageBinding) ViewDataBinding.bind(component, view, R.layout.binder_item_image);
    }
}
