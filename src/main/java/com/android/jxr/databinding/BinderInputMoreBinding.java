/*
 * Holds typed references to an icon and a text view in the binder_input_more layout;
 * BinderInputMoreBindingImpl supplies them from its mapped bindings array. The inflate and bind
 * overloads resolve through the base class by this layout id and cast the result to this type.
 * Callers therefore work only with this abstract type.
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
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderInputMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final CompatTextView actionText;

  /**
   * actionIcon arrives from slot 1 and actionText from slot 2 of the Impl's bindings array.
   */
  public BinderInputMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, CompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @NonNull
  public static BinderInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not applied.
    return (BinderInputMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_input_more, null, false, component);
  }

  @NonNull
  public static BinderInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params; with true, the view is
    // also added to root.
    return (BinderInputMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_input_more, root, attachToRoot, component);
  }

  public static BinderInputMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderInputMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class creates for the existing view.
    return (BinderInputMoreBinding)bind(component, view, R.layout.binder_input_more);
  }
}
