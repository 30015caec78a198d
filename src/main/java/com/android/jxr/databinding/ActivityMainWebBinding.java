/*
 * Wraps the activity_main_web layout, whose single exposed view is webContainerView. It offers the
 * same inflate and bind factories as the other bindings. Versions without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.activity_main_web to ViewDataBinding.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public abstract class ActivityMainWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout webContainerView;

  /**
   * Receives the container view from the concrete binding, where it is also the layout's root.
   */
  public ActivityMainWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout webContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainerView = webContainerView;
  }

  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityMainWebBinding>inflateInternal(inflater, R.layout.activity_main_web, null, false, component);
  }

  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the container.
    return ViewDataBinding.<ActivityMainWebBinding>inflateInternal(inflater, R.layout.activity_main_web, root, attachToRoot, component);
  }

  public static ActivityMainWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_main_web tree.
    return (ActivityMainWebBinding)bind(component, view, R.layout.activity_main_web);
  }
}
