/*
 * Binds the journey F fragment layout to a JourneyVM, holding a final reference to its next button
 * and the bindable view model. Every static inflate and bind factory resolves to
 * fragment_journey_f. The short overloads add the default binding component before delegating.
 * setJourney is abstract and left to a concrete subclass.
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
import com.android.jxr.journey.vm.JourneyVM;
import com.obrora.CompatTextView;

public abstract class FragmentJourneyFBinding extends ViewDataBinding {

    @NonNull
    public final CompatTextView nextButton;

    @Bindable
    public JourneyVM journey;

    /**
     * The next button is stored once and never reassigned, so it always belongs to the layout
     * under _root.
     */
    public FragmentJourneyFBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CompatTextView nextBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextBtn;
    }

    public abstract void setJourney(@Nullable JourneyVM journey);

    @Nullable
    public JourneyVM getJourney() {
        return journey;
    }

    @NonNull
    public static FragmentJourneyFBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJourneyFBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyFBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is generic; the layout id decides what is
        // inflated.
        return (FragmentJourneyFBinding)ViewDataBinding.<FragmentJourneyFBinding>inflateInternal(inflater, R.layout.fragment_journey_f, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyFBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with no attach returns a detached root without parent layout params.
        return (FragmentJourneyFBinding)ViewDataBinding.<FragmentJourneyFBinding>inflateInternal(inflater, R.layout.fragment_journey_f, null, false, component);
    }

    public static FragmentJourneyFBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyFBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes it comes from
        // fragment_journey_f.
        return (FragmentJourneyFBinding)bind(component, view, R.layout.fragment_journey_f);
    }
}
