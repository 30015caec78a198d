/*
 * Typed data-binding wrapper for the binder_view_fold layout, pairing the FoldView it contains
 * with a bindable FoldBean value. Callers create it through inflate or bind; each delegates with
 * DataBindingUtil's default component to ViewDataBinding, using R.layout.binder_view_fold. Data
 * then flows in through setFold, whose body a concrete subclass supplies, and getFold returns
 * whatever that subclass stored in mFold.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.kit.widgets.FoldView;
import com.bean.FoldBean;

/**
 * 所有bind的dataBinding
 * @see BinderViewFoldBindingImpl
 * @see ViewDataBinding#setRootTag
 */
public abstract class BinderViewFoldBinding extends androidx.databinding.ViewDataBinding {

    // Views

        @NonNull
        public final FoldView foldView;

    // Values


    /*Start : getter setter methods*/
    @Bindable
    public FoldBean mFold;

    /**
     * Returns mFold directly with no copying, so callers share the same FoldBean object the
     * binding holds; it is null before any value is stored.
     */
    @Nullable
    public FoldBean getFold() {
        return this.mFold;
    }

    /**
     * Abstract, so how a new FoldBean is stored in mFold and applied to foldView depends on the
     * concrete subclass.
     */
    public abstract void setFold(@Nullable FoldBean fold);

    /*End : getter setter methods*/

    /**
     * @see ViewDataBinding
     * /R.layout.binder_view_fold
     * @see ViewDataBinding#inflateInternal
     */
    @NonNull
    public static BinderViewFoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the returned binding's root has no parent until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderViewFoldBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BinderViewFoldBinding>inflateInternal(inflater, R.layout.binder_view_fold, null, false, component);
    }

    @NonNull
    public static BinderViewFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderViewFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here is what ties this binding class to binder_view_fold; root and
        // attachToRoot follow the usual LayoutInflater rules.
        return androidx.databinding.ViewDataBinding.<BinderViewFoldBinding>inflateInternal(inflater, R.layout.binder_view_fold, root, attachToRoot, component);
    }

    public static BinderViewFoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderViewFoldBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating; the cast relies on that view having
        // come from binder_view_fold.
        return (BinderViewFoldBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.binder_view_fold);
    }

    // Constructor

    public BinderViewFoldBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount
    ,FoldView foldView) {
        // Passes the component, root view and local-field count up first, then keeps the FoldView
        // reference in a final field.
        super(_bindingComponent, _root, _localFieldCount);

        this.foldView = foldView;
    }
}
