/*
 * Declares typed handles for the binder_kit_home layout's two text views and its FrameLayout, plus
 * static factories that create or attach a binding. Every inflate overload ends in inflateInternal
 * with the same layout id, and the shorter overloads only add the default binding component. The
 * bind overloads wrap a view that already exists instead of creating one.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class BinderKitHomeBinding extends ViewDataBinding {
    @NonNull
    public final CompatTextView dateView;
    @NonNull
    public final CompatTextView nameView;
    @NonNull
    public final FrameLayout parentView;

    public BinderKitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatTextView dateView, CompatTextView nameView, FrameLayout parentView) {
        // Subclasses pass views they have already looked up from the layout; the fields are final
        // and marked non-null, so each must be supplied here.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.nameView = nameView;
        this.parentView = parentView;
    }
    @NonNull
    public static BinderKitHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated view is not attached anywhere, and the caller must
        // add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderKitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderKitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the tree is returned unattached.
        return ViewDataBinding.<BinderKitHomeBinding>inflateInternal(inflater, R.layout.binder_kit_home, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderKitHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BinderKitHomeBinding>inflateInternal(inflater, R.layout.binder_kit_home, root, attachToRoot, component);
    }
    public static BinderKitHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BinderKitHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view using the binder_kit_home layout id and casts the
        // result to this type.
        return (BinderKitHomeBinding)bind(component, view, R.layout.binder_kit_home);
    }
}
