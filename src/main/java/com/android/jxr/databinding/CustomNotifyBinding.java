/*
 * Typed data-binding wrapper for the custom_notify layout, giving direct access to two image views
 * (appIconView, customNotifyView) and two text views (timeView, userNameView). It has no bindable
 * values, so content is written straight into these views. Construction runs through the static
 * inflate or bind methods. Each resolves DataBindingUtil's default component and calls
 * ViewDataBinding with R.layout.custom_notify, which creates the instance and fills in the view
 * fields through the constructor.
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
import com.obrora.ImageView;

/**
 * 所有bind的dataBinding
 * @see CustomNotifyBindingImpl
 * @see ViewDataBinding#setRootTag
 */
public abstract class CustomNotifyBinding extends androidx.databinding.ViewDataBinding {

    // Views

        @NonNull
        public final ImageView appIconView;
        @NonNull
        public final ImageView customNotifyView;
        @NonNull
        public final CompatTextView timeView;
        @NonNull
        public final CompatTextView userNameView;

    /**
     * @see ViewDataBinding
     * /R.layout.custom_notify
     * @see ViewDataBinding#inflateInternal
     */
    @NonNull
    public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is returned detached, and the layout's root gets no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomNotifyBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CustomNotifyBinding>inflateInternal(inflater, R.layout.custom_notify, null, false, component);
    }

    @NonNull
    public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root-aware path: with attachToRoot true and a non-null root, the inflated tree is added
        // to root; otherwise root at most supplies layout params.
        return androidx.databinding.ViewDataBinding.<CustomNotifyBinding>inflateInternal(inflater, R.layout.custom_notify, root, attachToRoot, component);
    }

    public static CustomNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast holds only if that view was inflated from
        // custom_notify.
        return (CustomNotifyBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.custom_notify);
    }

    // Constructor

    public CustomNotifyBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount
    ,ImageView appIconView, ImageView customNotifyView, CompatTextView timeView, CompatTextView userNameView) {
        // The superclass stores the component and root first; the four view references are then
        // fixed in final fields for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);

        this.appIconView = appIconView;
        this.customNotifyView = customNotifyView;
        this.timeView = timeView;
        this.userNameView = userNameView;
    }
}
