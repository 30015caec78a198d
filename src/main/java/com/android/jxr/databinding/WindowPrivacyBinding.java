/*
 * Declares typed handles for the agree and decline views and the list view of
 * R.layout.window_privacy, plus the static bind and inflate entry points. Both routes end in
 * ViewDataBinding, which builds the binding for that layout id and returns it cast to this type.
 * The layout root is not among the fields. Fields are final and set once from positional
 * constructor arguments.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;

/**
 * Holds the views of {@code R.layout.window_privacy}
 */
public abstract class WindowPrivacyBinding extends ViewDataBinding {

    /**
     * Comes from the view with id agree_btn, which is slot 3 in the concrete binding's lookup
     * table.
     */
    @NonNull
    public final CompatTextView agreeView;

    @NonNull
    public final CompatTextView declineView;

    @NonNull
    public final MultiTypeRecyclerView recyclerView;

    /**
     * agreeView and declineView share a type, so only their order in the call decides which button
     * each field holds.
     */
    public WindowPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
                                   CompatTextView agreeView, CompatTextView declineView,
                                   MultiTypeRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.agreeView = agreeView;
        this.declineView = declineView;
        this.recyclerView = recyclerView;
    }

    public static WindowPrivacyBinding bind(@NonNull View view) {
        // Uses the default component. The cast in bindWithComponent assumes the library built a
        // window_privacy binding for view.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WindowPrivacyBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        return (WindowPrivacyBinding)bind(bindingComponent, view, R.layout.window_privacy);
    }

    @NonNull
    public static WindowPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WindowPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return (WindowPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_privacy, root,
            attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WindowPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return (WindowPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_privacy, null, false,
            bindingComponent);
    }
}
