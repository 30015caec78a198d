/*
 * Exposes the six views of the fragment_journey_b layout, among them a CustomProgressBar and two
 * answer buttons, plus a bindable JourneyVM slot. The inflate factories call
 * ViewDataBinding.inflateInternal and the bind factories call ViewDataBinding.bind, each with
 * R.layout.fragment_journey_b. Overloads that omit the component pass DataBindingUtil's default.
 * The view references are final and assigned once. The view model sits in mViewModel, read by
 * getViewModel and written through the abstract setViewModel.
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

public abstract class FragmentJourneyBBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final CompatTextView contentText;

  @NonNull
  public final CompatTextView noButton;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final CompatTextView titleText;

  @NonNull
  public final CompatTextView yesButton;

  /**
   * Mutable and public; it stays null until something assigns it.
   */
  @Bindable
  public JourneyVM mViewModel;

  /**
   * All six views must be supplied already resolved, since the fields cannot be reassigned later.
   */
  public FragmentJourneyBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, CompatTextView contentText, CompatTextView noButton,
      CustomProgressBar progressBar, CompatTextView titleText, CompatTextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.contentText = contentText;
    this.noButton = noButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  /**
   * A concrete subclass supplies storage for the view model and any refresh of the views.
   */
  public abstract void setViewModel(@Nullable JourneyVM viewModel);

  @Nullable
  public JourneyVM getViewModel() {
    // Returns the field directly, so the result reflects the last value stored, including null.
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the new views are
    // added to it.
    return ViewDataBinding.<FragmentJourneyBBinding>inflateInternal(inflater, R.layout.fragment_journey_b, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<FragmentJourneyBBinding>inflateInternal(inflater, R.layout.fragment_journey_b, null, false, component);
  }

  @NonNull
  public static FragmentJourneyBBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJourneyBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyBBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce; the cast expects a view from
    // fragment_journey_b.
    return (FragmentJourneyBBinding)bind(component, view, R.layout.fragment_journey_b);
  }

  public static FragmentJourneyBBinding bind(@NonNull View view) {
    // Shorthand for bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
