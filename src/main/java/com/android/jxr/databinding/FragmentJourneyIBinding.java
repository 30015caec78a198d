/*
 * Declares the binding type for layout fragment_journey_i: nine public final views (an app icon,
 * text views for name, hints and three buttons) set once in the constructor. The static inflate
 * and bind overloads all go through ViewDataBinding and return the subclass the data binding
 * runtime creates for that layout, cast to this type.
 */
package com.android.jxr.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentJourneyIBinding extends ViewDataBinding {

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView appIcon;
    @NonNull
    public final com.obrora.CompatTextView appName;
    @NonNull
    public final com.obrora.CompatTextView feedbackBtn;
    @NonNull
    public final com.obrora.CompatTextView hint1;
    @NonNull
    public final com.obrora.CompatTextView hint2;
    @NonNull
    public final com.obrora.CompatTextView hint3;
    @NonNull
    public final com.obrora.CompatTextView hint4;
    @NonNull
    public final com.obrora.CompatTextView joinBtn;
    @NonNull
    public final com.obrora.CompatTextView startBtn;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots;
     * FragmentJourneyIBindingImpl passes 0 because this layout watches nothing.
     */
    public FragmentJourneyIBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView appIcon
        , com.obrora.CompatTextView appName
        , com.obrora.CompatTextView feedbackBtn
        , com.obrora.CompatTextView hint1
        , com.obrora.CompatTextView hint2
        , com.obrora.CompatTextView hint3
        , com.obrora.CompatTextView hint4
        , com.obrora.CompatTextView joinBtn
        , com.obrora.CompatTextView startBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.feedbackBtn = feedbackBtn;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.joinBtn = joinBtn;
        this.startBtn = startBtn;
    }

    @NonNull
    public static FragmentJourneyIBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The short overloads fill in DataBindingUtil's default component and forward to the
        // overloads that take one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentJourneyIBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyIBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_journey_i under root and returns the binding created
        // for it; with attachToRoot false the view is not added to root, though root may still
        // shape its layout params.
        return (FragmentJourneyIBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_i, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyIBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the layout is inflated standalone, with no parent for its
        // layout params.
        return (FragmentJourneyIBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_i, null, false, bindingComponent);
    }
    public static FragmentJourneyIBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJourneyIBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated; the cast only holds if the view really comes
        // from fragment_journey_i.
        return (FragmentJourneyIBinding)bind(bindingComponent, view, com.android.jxr.R.layout.fragment_journey_i);
    }
}
