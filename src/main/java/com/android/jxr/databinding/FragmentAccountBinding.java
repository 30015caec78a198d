/*
 * Typed data-binding wrapper for the fragment_account layout, holding references to three text
 * views, a RefreshRecyclerView and a RoundedImageView for the user's head image. It declares no
 * bindable values, so the owner fills these views itself, for example by setting text on userPhone
 * or an adapter on recyclerView. Instances come from the static inflate or bind methods. Each
 * supplies DataBindingUtil's default component when none is given and lets ViewDataBinding build
 * the binding for R.layout.fragment_account.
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
import com.common.RefreshRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

/**
 * 所有bind的dataBinding
 * @see ViewDataBinding#setRootTag
 */
public abstract class FragmentAccountBinding extends androidx.databinding.ViewDataBinding {

    // Views

        @NonNull
        public final CompatTextView myView;
        @NonNull
        public final CompatTextView professionalView;
        /**
         * A RefreshRecyclerView rather than a plain RecyclerView; its setup is left to whoever
         * owns this binding.
         */
        @NonNull
        public final RefreshRecyclerView recyclerView;
        /**
         * RoundedImageView is from the makeramen rounded image view library.
         */
        @NonNull
        public final RoundedImageView userHead;
        @NonNull
        public final CompatTextView userPhone;

    /**
     * @see ViewDataBinding
     * /R.layout.fragment_account
     * @see ViewDataBinding#inflateInternal
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent returns a detached root; with a fragment, the inflate
        // overload that takes the container ViewGroup lets the root pick up layout params from it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root-aware overloads reach this call. root and attachToRoot are forwarded
        // unchanged, so the parent's layout params apply only when root is non-null.
        return androidx.databinding.ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    public static FragmentAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_account tree; R.layout.fragment_account
        // tells ViewDataBinding which binding to create.
        return (FragmentAccountBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_account);
    }

    // Constructor

    public FragmentAccountBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount
    ,CompatTextView myView, CompatTextView professionalView, RefreshRecyclerView recyclerView, RoundedImageView userHead, CompatTextView userPhone) {
        // The superclass gets the component, root view and local-field count before the five view
        // references are stored in final fields, in constructor-parameter order.
        super(_bindingComponent, _root, _localFieldCount);

        this.myView = myView;
        this.professionalView = professionalView;
        this.recyclerView = recyclerView;
        this.userHead = userHead;
        this.userPhone = userPhone;
    }
}
