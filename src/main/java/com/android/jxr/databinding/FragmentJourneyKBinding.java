/*
 * Abstract data-binding holder for the fragment_journey_k layout, exposing its background
 * ImageView, the btn1 text view, the buttonsLl row and the title text as final fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and every bind
 * overload ends in ViewDataBinding.bind. The data-binding runtime therefore creates the concrete
 * subclass that fills the fields, and callers never construct it directly. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentJourneyKBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final CompatTextView btn1;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final CompatTextView titleText;

  /**
   * Called by the concrete subclass once the layout's views are found; the Impl in this package
   * passes 0 local observable fields.
   */
  public FragmentJourneyKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, CompatTextView btn1, LinearLayout buttonsLl, CompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btn1 = btn1;
    this.buttonsLl = buttonsLl;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentJourneyKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view tree comes back detached, and the root
    // element's layout params are not applied by any container.
    return ViewDataBinding.<FragmentJourneyKBinding>inflateInternal(inflater, R.layout.fragment_journey_k, null, false, component);
  }

  @NonNull
  public static FragmentJourneyKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJourneyKBinding>inflateInternal(inflater, R.layout.fragment_journey_k, root, attachToRoot, component);
  }

  public static FragmentJourneyKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyKBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which generated binding class to create for a view that is
    // already inflated.
    return ViewDataBinding.<FragmentJourneyKBinding>bind(component, view, R.layout.fragment_journey_k);
  }
}
