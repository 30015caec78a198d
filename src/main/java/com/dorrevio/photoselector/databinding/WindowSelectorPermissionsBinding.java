package com.dorrevio.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrevio.photoselector.R;
import com.obrora.CompatTextView;

public abstract class WindowSelectorPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView btnConfirm;

  @NonNull
  public final CompatTextView tvContent;

  protected WindowSelectorPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView btnConfirm,
      CompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static WindowSelectorPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_selector_permissions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WindowSelectorPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSelectorPermissionsBinding>inflateInternal(inflater, R.layout.window_selector_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static WindowSelectorPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.window_selector_permissions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WindowSelectorPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WindowSelectorPermissionsBinding>inflateInternal(inflater, R.layout.window_selector_permissions, null, false, component);
  }

  public static WindowSelectorPermissionsBinding bind(@NonNull View view) {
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
  public static WindowSelectorPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowSelectorPermissionsBinding)bind(component, view, R.layout.window_selector_permissions);
  }
}
