/*
 * Exposes the binder_relevance_account layout's rounded image and three text views as final
 * fields. Instances come from the static factories. inflate builds the tree through
 * inflateInternal with that layout id, optionally under a parent, and bind wraps a tree that
 * already exists. The overloads without a component argument supply the default one. The
 * constructor itself only stores views that a subclass resolved beforehand.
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
import com.obrora.CompatTextView;

public abstract class BinderRelevanceAccountBinding extends ViewDataBinding {
    @NonNull
    public final CompatTextView hintView;
    @NonNull
    public final CompatTextView nameView;
    @NonNull
    public final CompatTextView stateView;
    @NonNull
    public final RoundedImageView userIcon;

    public BinderRelevanceAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatTextView hintView, CompatTextView nameView, CompatTextView stateView, RoundedImageView userIcon) {
        // The three CompatTextView parameters share one type, so a caller that swaps hintView,
        // nameView and stateView compiles but fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.nameView = nameView;
        this.stateView = stateView;
        this.userIcon = userIcon;
    }
    @NonNull
    public static BinderRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BinderRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated tree is added to root; if it is false, root still
        // serves as the parent during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BinderRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached tree.
        return ViewDataBinding.<BinderRelevanceAccountBinding>inflateInternal(inflater, R.layout.binder_relevance_account, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BinderRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BinderRelevanceAccountBinding>inflateInternal(inflater, R.layout.binder_relevance_account, root, attachToRoot, component);
    }
    public static BinderRelevanceAccountBinding bind(@NonNull View view) {
        // Uses the default component; the lookup is keyed by the binder_relevance_account layout
        // id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BinderRelevanceAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the layout-keyed lookup is cast to BinderRelevanceAccountBinding.
        return (BinderRelevanceAccountBinding)bind(component, view, R.layout.binder_relevance_account);
    }
}
