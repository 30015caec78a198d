/*
 * Declares the two CompatTextViews of the window_permissions layout and static ways to get a
 * binding for it. The inflate overloads use the library's inflateInternal with
 * R.layout.window_permissions, and the bind overloads wrap an existing root view. Forms without a
 * component add DataBindingUtil's default and forward to the deprecated ones.
 * WindowPermissionsBindingImpl provides the views.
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

public abstract class WindowPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView accreditView;

  @NonNull
  public final CompatTextView textView;

  /**
   * Both views share a type, so the subclass must pass accreditView first and textView second.
   */
  public WindowPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView accreditView, CompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accreditView = accreditView;
    this.textView = textView;
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the binding made for R.layout.window_permissions to be this type.
    return (WindowPermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_permissions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the caller places the root view.
    return (WindowPermissionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_permissions, null, false, component);
  }

  public static WindowPermissionsBinding bind(@NonNull View view) {
    // For a view already inflated from window_permissions, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.window_permissions for the cast to succeed.
    return (WindowPermissionsBinding)bind(component, view, R.layout.window_permissions);
  }
}
