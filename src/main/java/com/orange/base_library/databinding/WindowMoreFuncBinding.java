package com.orange.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrora.CompatTextView;
import com.orange.base_library.R;

public abstract class WindowMoreFuncBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView cancelView;

  protected WindowMoreFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
  }

  @NonNull
  public static WindowMoreFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_more_func, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowMoreFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowMoreFuncBinding>inflateInternal(inflater, R.layout.window_more_func, root, attachToRoot, component);
  }

  @NonNull
  public static WindowMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_more_func, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowMoreFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WindowMoreFuncBinding>inflateInternal(inflater, R.layout.window_more_func, null, false, component);
  }

  public static WindowMoreFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WindowMoreFuncBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowMoreFuncBinding)bind(component, view, R.layout.window_more_func);
  }
}
