/*
 * Declares the binding type for layout fragment_journey_j, a scrolling page with a title bar, a
 * step view, three ticker views, text views and several LinearLayout containers. Each view is a
 * public final field set once by the constructor, so callers reach views through the binding
 * instead of findViewById. The static inflate and bind overloads route through ViewDataBinding
 * with that layout id and cast the result to this type.
 */
package com.android.jxr.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentJourneyJBinding extends ViewDataBinding {

    @NonNull
    public final com.obrora.CompatTextView allDisTv;
    /**
     * bgBelow is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View bgBelow;
    @NonNull
    public final android.widget.LinearLayout containerLl;
    @NonNull
    public final com.obrora.CompatTextView dayTv;
    @NonNull
    public final android.widget.LinearLayout disLl;
    @NonNull
    public final android.widget.LinearLayout discomfortLl;
    @NonNull
    public final com.obrora.CompatTextView discomfortTitle;
    @NonNull
    public final android.widget.RelativeLayout headRv;
    @NonNull
    public final android.widget.ImageView homeIv;
    @NonNull
    public final android.widget.ImageView moreIv;
    @NonNull
    public final com.obrora.CompatTextView pageTitleTv;
    @NonNull
    public final android.widget.LinearLayout possibleContainer;
    @NonNull
    public final com.obrora.CompatTextView progressTv;
    @NonNull
    public final android.widget.LinearLayout rememberContainer;
    /**
     * rootView takes slot 1 of the bindings array; the layout's root is scrollLayout in slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollLayout;
    @NonNull
    public final com.obrora.CompatTextView startBtn;
    @NonNull
    public final com.obrora.CompatTextView stepTitleTv;
    @NonNull
    public final com.android.jxr.journey.widget.StepView stepView;
    @NonNull
    public final com.android.jxr.journey.widget.ticker.TickerView ticker;
    @NonNull
    public final com.android.jxr.journey.widget.ticker.TickerView ticker1;
    @NonNull
    public final com.android.jxr.journey.widget.ticker.TickerView ticker2;
    @NonNull
    public final android.widget.RelativeLayout titleRv;

    /**
     * The 23 view parameters come in the same alphabetical order as the fields;
     * FragmentJourneyJBindingImpl supplies each one from its slot.
     */
    public FragmentJourneyJBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obrora.CompatTextView allDisTv
        , android.view.View bgBelow
        , android.widget.LinearLayout containerLl
        , com.obrora.CompatTextView dayTv
        , android.widget.LinearLayout disLl
        , android.widget.LinearLayout discomfortLl
        , com.obrora.CompatTextView discomfortTitle
        , android.widget.RelativeLayout headRv
        , android.widget.ImageView homeIv
        , android.widget.ImageView moreIv
        , com.obrora.CompatTextView pageTitleTv
        , android.widget.LinearLayout possibleContainer
        , com.obrora.CompatTextView progressTv
        , android.widget.LinearLayout rememberContainer
        , android.widget.RelativeLayout rootView
        , androidx.core.widget.NestedScrollView scrollLayout
        , com.obrora.CompatTextView startBtn
        , com.obrora.CompatTextView stepTitleTv
        , com.android.jxr.journey.widget.StepView stepView
        , com.android.jxr.journey.widget.ticker.TickerView ticker
        , com.android.jxr.journey.widget.ticker.TickerView ticker1
        , com.android.jxr.journey.widget.ticker.TickerView ticker2
        , android.widget.RelativeLayout titleRv
    ) {
        // The views are assigned only after the base constructor returns, so they are still null
        // while ViewDataBinding's own constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.allDisTv = allDisTv;
        this.bgBelow = bgBelow;
        this.containerLl = containerLl;
        this.dayTv = dayTv;
        this.disLl = disLl;
        this.discomfortLl = discomfortLl;
        this.discomfortTitle = discomfortTitle;
        this.headRv = headRv;
        this.homeIv = homeIv;
        this.moreIv = moreIv;
        this.pageTitleTv = pageTitleTv;
        this.possibleContainer = possibleContainer;
        this.progressTv = progressTv;
        this.rememberContainer = rememberContainer;
        this.rootView = rootView;
        this.scrollLayout = scrollLayout;
        this.startBtn = startBtn;
        this.stepTitleTv = stepTitleTv;
        this.stepView = stepView;
        this.ticker = ticker;
        this.ticker1 = ticker1;
        this.ticker2 = ticker2;
        this.titleRv = titleRv;
    }

    @NonNull
    public static FragmentJourneyJBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Fills in DataBindingUtil's default component and forwards to the two-argument overload
        // below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentJourneyJBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same default component, forwarded to the four-argument overload that does the inflating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyJBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_journey_j under root and returns the binding the
        // runtime builds for it; with attachToRoot false the view is created but not added to
        // root.
        return (FragmentJourneyJBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_j, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentJourneyJBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the layout standalone.
        return (FragmentJourneyJBinding) ViewDataBinding.inflateInternal(inflater, com.android.jxr.R.layout.fragment_journey_j, null, false, bindingComponent);
    }
    public static FragmentJourneyJBinding bind(@NonNull android.view.View view) {
        // Forwards with the default component to the deprecated overload that performs the bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJourneyJBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view; the cast succeeds only if the view was inflated from
        // fragment_journey_j.
        return (FragmentJourneyJBinding)bind(bindingComponent, view, com.android.jxr.R.layout.fragment_journey_j);
    }
}
