/*
 * Exposes the six views of the inform input layout, including a text field and back, cancel and
 * refuse buttons. It also provides static factories that inflate R.layout.window_inform_input or
 * bind an existing view from it. The two default-component factories delegate to their deprecated
 * counterparts, which pass the layout id to ViewDataBinding and cast what it returns.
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

public abstract class WindowInformInputBinding extends ViewDataBinding {
    @NonNull
    public final com.obrora.CompatTextView backBtn;
    @NonNull
    public final com.obrora.CompatTextView cancelBtn;
    @NonNull
    public final com.obrora.CompatEditText informInputView;
    @NonNull
    public final com.obrora.CompatTextView refuseBtn;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final com.obrora.CompatTextView titleView;

    public WindowInformInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatTextView backBtn
        , com.obrora.CompatTextView cancelBtn
        , com.obrora.CompatEditText informInputView
        , com.obrora.CompatTextView refuseBtn
        , android.view.View shadowView
        , com.obrora.CompatTextView titleView
    ) {
        // Field order matches the argument order, and the views are assigned once and never
        // replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.cancelBtn = cancelBtn;
        this.informInputView = informInputView;
        this.refuseBtn = refuseBtn;
        this.shadowView = shadowView;
        this.titleView = titleView;
    }

    @NonNull
    public static WindowInformInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, and the result is not attached to
        // any parent.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowInformInputBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent. Either way, parent supplies
        // the layout parameters for the root.
        return inflateAttachComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WindowInformInputBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WindowInformInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_inform_input, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WindowInformInputBinding inflateAttachComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Uses the same layout id as inflateComponent, so both paths yield the same binding type.
        return (WindowInformInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_inform_input, parent, attachToParent, component);
    }
    public static WindowInformInputBinding bind(@NonNull View view) {
        // Binds a view inflated earlier from window_inform_input, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowInformInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (WindowInformInputBinding)bind(component, view, R.layout.window_inform_input);
    }
}
