/*
 * Declares the binding type for layout fragment_journey_join: an app icon, a QR image view, a save
 * text view and three text views, each a public final field set once. The static inflate and bind
 * overloads go through ViewDataBinding with that layout id and cast the result to this type.
 */
package com.android.jxr.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentJourneyJoinBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView appIcon;
    /**
     * qrIcon is typed as com.obrora.ImageView, so callers get that class rather than
     * android.widget.ImageView.
     */
    @NonNull
    public final com.obrora.ImageView qrIcon;
    @NonNull
    public final com.obrora.CompatTextView saveImg;
    @NonNull
    public final com.obrora.CompatTextView text1;
    @NonNull
    public final com.obrora.CompatTextView text2;
    @NonNull
    public final com.obrora.CompatTextView text3;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots;
     * FragmentJourneyJoinBindingImpl passes 0.
     */
    public FragmentJourneyJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView appIcon
        , com.obrora.ImageView qrIcon
        , com.obrora.CompatTextView saveImg
        , com.obrora.CompatTextView text1
        , com.obrora.CompatTextView text2
        , com.obrora.CompatTextView text3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.qrIcon = qrIcon;
        this.saveImg = saveImg;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static FragmentJourneyJoinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The short overloads supply DataBindingUtil's default component and forward.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentJourneyJoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyJoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_journey_join under root and returns the runtime's
        // binding for it; attachToRoot false leaves the view detached from root.
        return (FragmentJourneyJoinBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_join, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyJoinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the layout with no parent.
        return (FragmentJourneyJoinBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_join, null, false, bindingComponent);
    }
    public static FragmentJourneyJoinBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJourneyJoinBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view; the cast holds only for views from
        // fragment_journey_join.
        return (FragmentJourneyJoinBinding)bind(bindingComponent, view, com.android.jxr.R.layout.fragment_journey_join);
    }
}
