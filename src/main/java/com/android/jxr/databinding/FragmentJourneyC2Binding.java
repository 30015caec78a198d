/*
 * Gives typed access to the views of the fragment_journey_c2 layout, including a CustomProgressBar
 * and three CompatTextViews besides the title, plus the JourneyVM bound to it. Callers get an
 * instance from inflate, when building the view tree, or from bind, when the tree already exists.
 * Both paths end in ViewDataBinding with the layout id R.layout.fragment_journey_c2. The public
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() themselves, and
 * setViewModel is left to a concrete subclass.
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
import com.android.jxr.journey.widget.CustomProgressBar;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentJourneyC2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;

    @NonNull
    public final CompatTextView dateText;

    @NonNull
    public final CompatTextView nextBtn;

    @NonNull
    public final CompatTextView noBtn;

    @NonNull
    public final RelativeLayout parentView;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final CompatTextView titleText;

    /**
     * This is the value getViewModel reports. It stays null until a view model has been assigned.
     */
    @Bindable
    public JourneyVM mViewModel;

    /**
     * The super call must run first. The seven view arguments are then kept as final fields, so
     * they match the layout for the life of this binding.
     */
    public FragmentJourneyC2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, CompatTextView dateText, CompatTextView nextBtn, CompatTextView noBtn,
        RelativeLayout parentView, CustomProgressBar progressBar, CompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.dateText = dateText;
        this.nextBtn = nextBtn;
        this.noBtn = noBtn;
        this.parentView = parentView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable JourneyVM viewModel);

    @Nullable
    public JourneyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentJourneyC2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyC2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given here. The result is a detached root, which the caller must add to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentJourneyC2Binding>inflateInternal(inflater, R.layout.fragment_journey_c2, null, false, component);
    }

    @NonNull
    public static FragmentJourneyC2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot choices and adds only the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyC2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentJourneyC2Binding>inflateInternal(inflater, R.layout.fragment_journey_c2, root, attachToRoot, component);
    }

    public static FragmentJourneyC2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyC2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast to FragmentJourneyC2Binding holds only when the view was inflated from
        // fragment_journey_c2.
        return (FragmentJourneyC2Binding)bind(component, view, R.layout.fragment_journey_c2);
    }
}
