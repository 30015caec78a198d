/*
 * Typed data-binding wrapper for the binder_tag_title layout, holding the single tvShow view and
 * one bindable text value. The static inflate and bind methods look up DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those overloads ask ViewDataBinding to build
 * an instance for R.layout.binder_tag_title. Callers get an instance first, then push text through
 * setText, which a concrete subclass implements.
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
import com.obrora.CompatTextView;

/**
 * 所有bind的dataBinding
 * @see BinderTagTitleBindingImpl
 * @see ViewDataBinding#setRootTag
 */
public abstract class BinderTagTitleBinding extends androidx.databinding.ViewDataBinding {

    // Views

        @NonNull
        public final CompatTextView tvShow;

    // Values


    /*Start : getter setter methods*/
    @Bindable
    public String mText;

    /**
     * Reads the field as last stored. It is null until something assigns mText, because nothing
     * here gives it a starting value.
     */
    @Nullable
    public String getText() {
        return this.mText;
    }

    /**
     * Subclasses decide how the value reaches mText and tvShow; getText only reflects what they
     * store in the field.
     */
    public abstract void setText(@Nullable String text);

    /*End : getter setter methods*/

    /**
     * @see ViewDataBinding
     * /R.layout.binder_tag_title
     * @see ViewDataBinding#inflateInternal
     */
    @NonNull
    public static BinderTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new tree is not attached anywhere and the layout's root
        // gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderTagTitleBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BinderTagTitleBinding>inflateInternal(inflater, R.layout.binder_tag_title, null, false, component);
    }

    @NonNull
    public static BinderTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BinderTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both root-aware overloads end here. root and attachToRoot go to the inflater unchanged,
        // so a null root leaves the view detached even when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<BinderTagTitleBinding>inflateInternal(inflater, R.layout.binder_tag_title, root, attachToRoot, component);
    }

    public static BinderTagTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BinderTagTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from binder_tag_title; the layout id tells
        // ViewDataBinding which binding type to build for it.
        return (BinderTagTitleBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.binder_tag_title);
    }

    // Constructor

    public BinderTagTitleBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount
    ,CompatTextView tvShow) {
        // The superclass receives the component, the root view and the count of observed local
        // fields before the view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.tvShow = tvShow;
    }
}
