/*
 * Holds typed references to an image view and a text view in the binder_item_add layout. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach the base class bind,
 * each with that layout id, and the result is cast to this type. The two-argument inflate and
 * one-argument bind forms fill in DataBindingUtil's default component.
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

public abstract class BinderItemAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addView;

  @NonNull
  public final CompatTextView tvText;

  /**
   * Stores the views a subclass found in the inflated tree; the base class keeps the component,
   * the root and the observed field count.
   */
  public BinderItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addView, CompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.tvText = tvText;
  }

  @NonNull
  public static BinderItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and the caller must attach it.
    return (BinderItemAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_add, null, false, component);
  }

  @NonNull
  public static BinderItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout params; with true, the view is
    // also added to root.
    return (BinderItemAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_add, root, attachToRoot, component);
  }

  public static BinderItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderItemAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view.
    return (BinderItemAddBinding)bind(component, view, R.layout.binder_item_add);
  }
}
