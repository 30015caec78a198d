/*
 * Exposes the views of the fragment_journey_d layout and the JourneyVM it binds to. The views are
 * a title, a progress bar, three numbered case buttons, an "other" button and a "no" button.
 * Instances come from the static inflate overloads, which build the tree, or from bind, which
 * wraps an existing tree. Calls without a component are routed to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those reach ViewDataBinding with
 * R.layout.fragment_journey_d. Assigning the view model is left to the abstract setViewModel.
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
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentJourneyDBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;

    @NonNull
    public final CompatTextView caseBtn1;

    @NonNull
    public final CompatTextView caseBtn2;

    @NonNull
    public final CompatTextView caseBtn3;

    @NonNull
    public final CompatTextView noBtn;

    @NonNull
    public final CompatTextView otherBtn;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final CompatTextView titleText;

    /**
     * getViewModel reads this field directly, so it returns null before any view model is set.
     */
    @Bindable
    public JourneyVM mViewModel;

    /**
     * All eight views are stored as given and stay fixed afterwards. _localFieldCount tells
     * ViewDataBinding how many observed local fields to track.
     */
    public FragmentJourneyDBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bg, CompatTextView caseBtn1, CompatTextView caseBtn2, CompatTextView caseBtn3,
        CompatTextView noBtn, CompatTextView otherBtn, CustomProgressBar progressBar,
        CompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.caseBtn1 = caseBtn1;
        this.caseBtn2 = caseBtn2;
        this.caseBtn3 = caseBtn3;
        this.noBtn = noBtn;
        this.otherBtn = otherBtn;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable JourneyVM viewModel);

    @Nullable
    public JourneyVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentJourneyDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyDBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false hands back a root that belongs to no
        // hierarchy yet.
        return ViewDataBinding.<FragmentJourneyDBinding>inflateInternal(inflater, R.layout.fragment_journey_d, null, false, component);
    }

    @NonNull
    public static FragmentJourneyDBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyDBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null for the inflated tree to be added to
        // it.
        return ViewDataBinding.<FragmentJourneyDBinding>inflateInternal(inflater, R.layout.fragment_journey_d, root, attachToRoot, component);
    }

    public static FragmentJourneyDBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyDBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the view having been inflated from fragment_journey_d, since the result of
        // bind is cast straight to this type.
        return (FragmentJourneyDBinding)bind(component, view, R.layout.fragment_journey_d);
    }
}
