/*
 * Abstract binding for the fragment_unsubscribe layout. It exposes the title, description and
 * revocation button texts as public fields, plus static helpers that bind an existing view or
 * inflate the layout. Every helper ends in the base-class bind or inflateInternal call for this
 * layout id, using the default binding component when none is given.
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
import com.obrora.CompatTextView;

public abstract class FragmentUnsubscribeBinding extends ViewDataBinding {
    @NonNull
    public final CompatTextView descriptionText;
    @NonNull
    public final CompatTextView revocationBtn;
    @NonNull
    public final CompatTextView unsubscribeTitle;
    /**
     * Stores the three text views in the order given; the subclass decides which slot of the
     * bindings array fills each one.
     */
    public FragmentUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, CompatTextView compatTextView, CompatTextView compatTextView2, CompatTextView compatTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = compatTextView;
        this.revocationBtn = compatTextView2;
        this.unsubscribeTitle = compatTextView3;
    }
    /**
     * The view must be the root of an inflated fragment_unsubscribe layout, since bind resolves
     * the binding by this layout id.
     */
    public static FragmentUnsubscribeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUnsubscribeBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentUnsubscribeBinding)bind(bindingComponent, view, R.layout.fragment_unsubscribe);
    }
    @NonNull
    public static FragmentUnsubscribeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnsubscribeBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows the usual LayoutInflater rules: with attachToRoot false, root only supplies
        // layout parameters and the new view is not added to it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUnsubscribeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentUnsubscribeBinding>inflateInternal(inflater, R.layout.fragment_unsubscribe, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentUnsubscribeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false inflates the layout detached, so the caller attaches
        // it later.
        return ViewDataBinding.<FragmentUnsubscribeBinding>inflateInternal(inflater, R.layout.fragment_unsubscribe, null, false, bindingComponent);
    }
}
