/*
 * Declares the tag item binding with two text views, one for the tag text and one named addView,
 * and no layout variables. A binding is created either through the inflate overloads, which end in
 * inflateInternal with R.layout.binder_tag, or through bind for an existing view. Overloads that
 * lack a component use DataBindingUtil's default one.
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

public abstract class BinderTagBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView addView;

  @NonNull
  public final CompatTextView tagText;

  /**
   * Both views share one type, so the subclass must pass addView first and tagText second. Swapped
   * arguments would compile and bind the wrong views.
   */
  public BinderTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView addView, CompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.tagText = tagText;
  }

  @NonNull
  public static BinderTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id selects the concrete binding class.
    return ViewDataBinding.<BinderTagBinding>inflateInternal(inflater, R.layout.binder_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderTagBinding>inflateInternal(inflater, R.layout.binder_tag, null, false, component);
  }

  public static BinderTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. Views from another layout do not yield this type.
    return (BinderTagBinding)bind(component, view, R.layout.binder_tag);
  }
}
