/*
 * Abstract data-binding holder for the fragment_journey_l layout, exposing backIv, the headRv
 * RelativeLayout and the illnessRv MultiTypeRecyclerView as final fields. The static factories
 * come in two forms: inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view through
 * ViewDataBinding.bind. Both forms use the fragment_journey_l layout id, so the runtime picks the
 * matching concrete subclass. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;

public abstract class FragmentJourneyLBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout headRv;

  @NonNull
  public final MultiTypeRecyclerView illnessRv;

  /**
   * The subclass passes the views it located in the tree; the field count tells the base class how
   * many observable fields to track.
   */
  public FragmentJourneyLBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, RelativeLayout headRv, MultiTypeRecyclerView illnessRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.headRv = headRv;
    this.illnessRv = illnessRv;
  }

  @NonNull
  public static FragmentJourneyLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree for the caller to add later.
    return ViewDataBinding.<FragmentJourneyLBinding>inflateInternal(inflater, R.layout.fragment_journey_l, null, false, component);
  }

  @NonNull
  public static FragmentJourneyLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJourneyLBinding>inflateInternal(inflater, R.layout.fragment_journey_l, root, attachToRoot, component);
  }

  public static FragmentJourneyLBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyLBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_journey_l tree, because the layout id
    // selects the binding class used.
    return ViewDataBinding.<FragmentJourneyLBinding>bind(component, view, R.layout.fragment_journey_l);
  }
}
