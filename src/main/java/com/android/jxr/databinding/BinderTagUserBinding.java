/*
 * Typed data-binding wrapper for the binder_tag_user layout, exposing two text views, deleteView
 * and tagText. It declares no bindable values, so callers set content and listeners on these views
 * directly. Each no-component inflate and bind overload fetches DataBindingUtil's default
 * component and hands off to the matching deprecated overload. That overload calls ViewDataBinding
 * with R.layout.binder_tag_user to create the instance.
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
import com.obrora.CompatTextView;

/**
 * 所有bind的dataBinding
 * @see BinderTagUserBindingImpl
 * @see ViewDataBinding#setRootTag
 */
public abstract class BinderTagUserBinding extends androidx.databinding.ViewDataBinding {

    // Views

        @NonNull
        public final CompatTextView deleteView;
        @NonNull
        public final CompatTextView tagText;

    /**
     * @see ViewDataBinding
     * /R.layout.binder_tag_user
     * @see ViewDataBinding#inflateInternal
     */
    @NonNull
    public static BinderTagUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root is not attached, and the caller must add
        // binding.getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderTagUserBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BinderTagUserBinding>inflateInternal(inflater, R.layout.binder_tag_user, null, false, component);
    }

    @NonNull
    public static BinderTagUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderTagUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only supplies layout params; when it is true, the
        // inflated tree is added to root as a child.
        return androidx.databinding.ViewDataBinding.<BinderTagUserBinding>inflateInternal(inflater, R.layout.binder_tag_user, root, attachToRoot, component);
    }

    public static BinderTagUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderTagUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must come from binder_tag_user for the cast to
        // hold.
        return (BinderTagUserBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.binder_tag_user);
    }

    // Constructor

    public BinderTagUserBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount
    ,CompatTextView deleteView, CompatTextView tagText) {
        // The views are assigned after super returns. They are final, so each binding keeps the
        // same two view references for its lifetime.
        super(_bindingComponent, _root, _localFieldCount);

        this.deleteView = deleteView;
        this.tagText = tagText;
    }
}
