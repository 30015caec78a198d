/*
 * Binds the journey E fragment layout to a JourneyVM, keeping final references to its background
 * image, confirm button, progress bar, timeline and title views, plus the bindable view model.
 * Every inflate and bind factory resolves to the fragment_journey_e layout. The short overloads
 * fill in the default binding component and then delegate to the component-taking ones. setJourney
 * is abstract, so a concrete subclass supplies how the model reaches the views.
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
import com.android.jxr.journey.widget.CustomProgressBar;
import com.android.jxr.journey.widget.TimeLineView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentJourneyEBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final CompatTextView confirmButton;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final TimeLineView timeLineView;

    @NonNull
    public final CompatTextView titleText;

    @Bindable
    public JourneyVM journey;

    /**
     * The five views are stored once and never reassigned, so they always refer to views inside
     * the layout rooted at _root.
     */
    public FragmentJourneyEBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView bg, CompatTextView confirmBtn,
        CustomProgressBar progressBar, TimeLineView timeLineView, CompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = bg;
        this.confirmButton = confirmBtn;
        this.progressBar = progressBar;
        this.timeLineView = timeLineView;
        this.titleText = titleText;
    }

    public abstract void setJourney(@Nullable JourneyVM journey);

    @Nullable
    public JourneyVM getJourney() {
        return journey;
    }

    @NonNull
    public static FragmentJourneyEBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so callers need not
        // pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentJourneyEBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyEBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is generic; the layout id fixes which layout
        // is inflated and which binding comes back.
        return (FragmentJourneyEBinding)ViewDataBinding.<FragmentJourneyEBinding>inflateInternal(inflater, R.layout.fragment_journey_e, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyEBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the root view is returned detached, and layout params
        // from a parent are not applied.
        return (FragmentJourneyEBinding)ViewDataBinding.<FragmentJourneyEBinding>inflateInternal(inflater, R.layout.fragment_journey_e, null, false, component);
    }

    public static FragmentJourneyEBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyEBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated instead of inflating one; the cast assumes the
        // view comes from fragment_journey_e.
        return (FragmentJourneyEBinding)bind(component, view, R.layout.fragment_journey_e);
    }
}
