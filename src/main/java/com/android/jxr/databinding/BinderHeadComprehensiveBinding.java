/*
 * Holds typed references to two text views of the binder_head_comprehensive layout and provides
 * the static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in the base class
 * bind for an existing view, and each result is cast to this type. The abstract class declares no
 * variables; a subclass passes in the views it found.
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

public abstract class BinderHeadComprehensiveBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView moreView;

  @NonNull
  public final CompatTextView typeTitle;

  /**
   * Both view parameters share one type, so a subclass that swaps them still compiles but fills
   * the wrong fields.
   */
  public BinderHeadComprehensiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView moreView, CompatTextView typeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreView = moreView;
    this.typeTitle = typeTitle;
  }

  @NonNull
  public static BinderHeadComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderHeadComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached and ignores its XML
    // layout params, so the caller must add it to a parent.
    return (BinderHeadComprehensiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_head_comprehensive, null, false, component);
  }

  @NonNull
  public static BinderHeadComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderHeadComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BinderHeadComprehensiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_head_comprehensive, root, attachToRoot, component);
  }

  public static BinderHeadComprehensiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderHeadComprehensiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (BinderHeadComprehensiveBinding)bind(component, view, R.layout.binder_head_comprehensive);
  }
}
