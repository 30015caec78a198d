/*
 * Exposes the view_notify layout as a typed binding whose only named view is the appIcon image.
 * Every inflate and bind overload ends in the library's inflateInternal or bind call with the
 * view_notify layout, so what comes back is the concrete binding the library picks for that
 * layout. When the caller passes no binding component, the overload fills in the default one.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.ImageView;

public abstract class ViewNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  /**
   * Receives views already found in the inflated tree; the concrete subclass passes appIcon from
   * slot 1 of its bindings array and a local field count of zero.
   */
  public ViewNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
  }

  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and without a
    // container's layout params.
    return ViewDataBinding.<ViewNotifyBinding>inflateInternal(inflater, R.layout.view_notify, null, false, component);
  }

  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNotifyBinding>inflateInternal(inflater, R.layout.view_notify, root, attachToRoot, component);
  }

  public static ViewNotifyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_notify; the cast relies on the library returning
    // the binding registered for that layout.
    return (ViewNotifyBinding)bind(component, view, R.layout.view_notify);
  }
}
