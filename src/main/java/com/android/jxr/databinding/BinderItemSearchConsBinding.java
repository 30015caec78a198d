/*
 * Typed holder for the binder_item_search_cons layout with five views: a label ImageView, a
 * RoundedImageView head image and three CompatTextView texts. The constructor stores each view
 * once in a final field. The inflate overloads use the default DataBindingUtil component unless
 * one is given, and all call ViewDataBinding.inflateInternal with
 * R.layout.binder_item_search_cons; bind wraps a view that already exists.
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
import com.obrora.ImageView;

public abstract class BinderItemSearchConsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLabel;
    @NonNull
    public final RoundedImageView userHeadView;
    @NonNull
    public final CompatTextView userName;
    @NonNull
    public final CompatTextView userState;
    @NonNull
    public final CompatTextView userSubtitle;

    /**
     * userName, userState and userSubtitle are consecutive CompatTextView parameters, so a
     * subclass that passes them out of order still compiles but binds the wrong views.
     */
    public BinderItemSearchConsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivLabel, RoundedImageView userHeadView,
            CompatTextView userName, CompatTextView userState,
            CompatTextView userSubtitle
    ) {
        // The base class takes the component, root and local field count first; the view fields
        // are plain assignments after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLabel = ivLabel;
        this.userHeadView = userHeadView;
        this.userName = userName;
        this.userState = userState;
        this.userSubtitle = userSubtitle;
    }

    @NonNull
    public static BinderItemSearchConsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BinderItemSearchConsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderItemSearchConsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
    component) {
        // Both component-taking inflate overloads end in inflateInternal. The cast relies on it
        // returning the binding created for this layout id.
        return (BinderItemSearchConsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_search_cons, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BinderItemSearchConsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
    component) {
        return (BinderItemSearchConsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_search_cons, null, false, component);
    }

    public static BinderItemSearchConsBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one; the view is expected to come from
        // binder_item_search_cons.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderItemSearchConsBinding bind(@NonNull View view, @Nullable Object
    component) {
        return (BinderItemSearchConsBinding) ViewDataBinding.bind(component, view, R.layout.binder_item_search_cons);
    }
}
