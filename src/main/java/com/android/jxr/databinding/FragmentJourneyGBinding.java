/*
 * Binds the journey G fragment layout to a JourneyVM, keeping a final reference to its
 * LinearLayout container and the bindable view model. Every static inflate and bind factory
 * resolves to fragment_journey_g. The short overloads supply the default binding component before
 * delegating. setJourney is abstract, and getJourney reads the mJourney field.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.journey.vm.JourneyVM;

public abstract class FragmentJourneyGBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerView;

    @Bindable
    public JourneyVM mJourney;

    public FragmentJourneyGBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The container is stored once and never reassigned, so it stays the LinearLayout from the
        // layout under _root.
        this.containerView = containerView;
    }

    public abstract void setJourney(@Nullable JourneyVM journey);

    @Nullable
    public JourneyVM getJourney() {
        return mJourney;
    }

    @NonNull
    public static FragmentJourneyGBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJourneyGBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyGBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is required because inflateInternal is generic; the layout id chooses what gets
        // inflated.
        return (FragmentJourneyGBinding)ViewDataBinding.<FragmentJourneyGBinding>inflateInternal(inflater, R.layout.fragment_journey_g, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyGBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false gives back a detached root that has no parent layout
        // params.
        return (FragmentJourneyGBinding)ViewDataBinding.<FragmentJourneyGBinding>inflateInternal(inflater, R.layout.fragment_journey_g, null, false, component);
    }

    public static FragmentJourneyGBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyGBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view rather than inflating; the cast assumes the view comes
        // from fragment_journey_g.
        return (FragmentJourneyGBinding)bind(component, view, R.layout.fragment_journey_g);
    }
}
