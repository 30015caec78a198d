/*
 * Holds typed references to the rounded image view and the text view of the binder_indicator
 * layout. Inflating a new view goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through the base class bind. Both are keyed by that layout id, and the result
 * is cast to this abstract type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView indicatorItemImage;

  @NonNull
  public final CompatTextView indicatorItemText;

  /**
   * Receives views already located in the inflated tree; the base constructor keeps the component,
   * the root view and the local field count.
   */
  public BinderIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView indicatorItemImage, CompatTextView indicatorItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorItemImage = indicatorItemImage;
    this.indicatorItemText = indicatorItemText;
  }

  @NonNull
  public static BinderIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BinderIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_indicator, null, false, component);
  }

  @NonNull
  public static BinderIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, a non-null root only
    // supplies layout params for the new view.
    return (BinderIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_indicator, root, attachToRoot, component);
  }

  public static BinderIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view.
    return (BinderIndicatorBinding)bind(component, view, R.layout.binder_indicator);
  }
}
