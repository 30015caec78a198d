/*
 * Holds typed references to the views of the fragment_journey_c1 layout and the JourneyVM the
 * layout binds to. The static inflate and bind methods create an instance through ViewDataBinding.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel, and the view
 * fields are fixed once the constructor has run.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.journey.vm.JourneyVM;
import com.obrora.CompatEditText;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentJourneyC1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;

    @NonNull
    public final CompatEditText editText;

    @NonNull
    public final CompatTextView nextBtn;

    @NonNull
    public final RelativeLayout parentView;

    @NonNull
    public final CompatTextView titleText;

    /**
     * getViewModel returns this field unchanged, so callers see null until a view model has been
     * assigned.
     */
    @Bindable
    public JourneyVM mViewModel;

    /**
     * The views are stored exactly as passed and never reassigned. _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed local fields from it.
     */
    public FragmentJourneyC1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, CompatEditText editText, CompatTextView nextBtn, RelativeLayout parentView,
        CompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.editText = editText;
        this.nextBtn = nextBtn;
        this.parentView = parentView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable JourneyVM viewModel);

    @Nullable
    public JourneyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentJourneyC1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyC1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, and any layout
        // parameters that would depend on a parent are left unresolved.
        return ViewDataBinding.<FragmentJourneyC1Binding>inflateInternal(inflater, R.layout.fragment_journey_c1, null, false, component);
    }

    @NonNull
    public static FragmentJourneyC1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyC1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentJourneyC1Binding>inflateInternal(inflater, R.layout.fragment_journey_c1, root, attachToRoot, component);
    }

    public static FragmentJourneyC1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyC1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from fragment_journey_c1, because the cast expects the
        // binding found for that layout id to be of this type.
        return (FragmentJourneyC1Binding)bind(component, view, R.layout.fragment_journey_c1);
    }
}
