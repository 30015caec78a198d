/*
 * Holds the five views of the inform window layout (a title, two buttons, a refreshable list and a
 * plain shadow view). It also offers static factories that inflate R.layout.window_inform or bind
 * an existing view from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and a concrete subclass passes the views to the constructor, which stores them
 * in final fields.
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

public abstract class WindowInformBinding extends ViewDataBinding {
    @NonNull
    public final com.obrora.CompatTextView cancelBtn;
    @NonNull
    public final com.common.RefreshRecyclerView recyclerView;
    @NonNull
    public final com.obrora.CompatTextView refuseBtn;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final com.obrora.CompatTextView titleView;

    public WindowInformBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatTextView cancelBtn
        , com.common.RefreshRecyclerView recyclerView
        , com.obrora.CompatTextView refuseBtn
        , android.view.View shadowView
        , com.obrora.CompatTextView titleView
    ) {
        // Stores each view once, so the fields stay fixed for the binding's lifetime;
        // _localFieldCount sizes the observer slots in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.recyclerView = recyclerView;
        this.refuseBtn = refuseBtn;
        this.shadowView = shadowView;
        this.titleView = titleView;
    }

    @NonNull
    public static WindowInformBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the inflated root is not attached
        // anywhere.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowInformBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WindowInformBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the binding that inflateInternal creates for this layout id, cast to this class.
        return (WindowInformBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_inform, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WindowInformBinding inflateAttachComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (WindowInformBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_inform, parent, attachToParent, component);
    }
    public static WindowInformBinding bind(@NonNull View view) {
        // For a view already inflated from window_inform; the default component is fetched again
        // on each call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowInformBinding bind(@NonNull View view, @Nullable Object component) {
        return (WindowInformBinding)bind(component, view, R.layout.window_inform);
    }
}
