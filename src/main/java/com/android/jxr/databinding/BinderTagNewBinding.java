/*
 * Declares the newer tag item binding. It exposes a single text view for the tag and has no layout
 * variables, so callers set the text themselves. All the inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.binder_tag_new, and bind wraps an existing view.
 * Overloads without a component use DataBindingUtil's default one.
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

public abstract class BinderTagNewBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView tagText;

  /**
   * The subclass passes the located text view. The field is final once set.
   */
  public BinderTagNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static BinderTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout params and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BinderTagNewBinding>inflateInternal(inflater, R.layout.binder_tag_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<BinderTagNewBinding>inflateInternal(inflater, R.layout.binder_tag_new, null, false, component);
  }

  public static BinderTagNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderTagNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from binder_tag_new.
    return (BinderTagNewBinding)bind(component, view, R.layout.binder_tag_new);
  }
}
