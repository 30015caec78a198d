/*
 * Wraps the binder_medical layout, whose only bound view is a MedicalView exposed as a final
 * field. The static inflate overloads all end in inflateInternal with that layout id. They differ
 * only in whether a parent and an attach flag are given and whether the caller picks the binding
 * component. The bind overloads attach to a view that is already inflated instead of creating one.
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
import com.android.jxr.kit.widgets.MedicalView;

public abstract class BinderMedicalBinding extends ViewDataBinding {
    @NonNull
    public final MedicalView medicalView;

    public BinderMedicalBinding(Object _bindingComponent, View _root, int _localFieldCount, MedicalView medicalView) {
        // Receives the MedicalView already resolved by a subclass; _localFieldCount is the number
        // of observable fields the base class will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.medicalView = medicalView;
    }
    @NonNull
    public static BinderMedicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderMedicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderMedicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree that is not yet in any hierarchy.
        return ViewDataBinding.<BinderMedicalBinding>inflateInternal(inflater, R.layout.binder_medical, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderMedicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BinderMedicalBinding>inflateInternal(inflater, R.layout.binder_medical, root, attachToRoot, component);
    }
    public static BinderMedicalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BinderMedicalBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the binder_medical layout id, and the result is cast to
        // BinderMedicalBinding.
        return (BinderMedicalBinding)bind(component, view, R.layout.binder_medical);
    }
}
