/*
 * Exposes the five views of the fragment_journey_a layout and a bindable JourneyVM slot for the
 * layout's expressions. The inflate and bind factories create or attach the hierarchy by layout id
 * through ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
 * The view fields are final and set once in the constructor. The view model is a mutable field
 * that getViewModel returns as it stands, while storing it is left to the abstract setViewModel.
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
import com.obrora.ImageView;

public abstract class FragmentJourneyABinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView backIcon;

  @NonNull
  public final CompatTextView contentView;

  @NonNull
  public final ImageView joyIcon;

  @NonNull
  public final CompatTextView startButton;

  @NonNull
  public final CompatTextView titleView;

  /**
   * Public and non-final; getViewModel returns whatever was last put here, or null if nothing has
   * been.
   */
  @Bindable
  public JourneyVM viewModel;

  /**
   * The views are passed in already resolved from the inflated hierarchy and are kept without
   * change.
   */
  public FragmentJourneyABinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView backIcon, CompatTextView contentView, ImageView joyIcon,
      CompatTextView startButton, CompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.contentView = contentView;
    this.joyIcon = joyIcon;
    this.startButton = startButton;
    this.titleView = titleView;
  }

  /**
   * Concrete subclasses decide how a new view model is stored and when the views are refreshed.
   */
  public abstract void setViewModel(@Nullable JourneyVM viewModel);

  @Nullable
  public JourneyVM getViewModel() {
    return viewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentJourneyABinding>inflateInternal(inflater, R.layout.fragment_journey_a, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJourneyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the top view detached and without container layout parameters.
    return ViewDataBinding.<FragmentJourneyABinding>inflateInternal(inflater, R.layout.fragment_journey_a, null, false, component);
  }

  @NonNull
  public static FragmentJourneyABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJourneyABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyABinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding; the cast assumes the view was inflated from
    // fragment_journey_a.
    return (FragmentJourneyABinding)bind(component, view, R.layout.fragment_journey_a);
  }

  public static FragmentJourneyABinding bind(@NonNull View view) {
    // Shorthand for bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
