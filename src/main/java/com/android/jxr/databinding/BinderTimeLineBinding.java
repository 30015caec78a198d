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

public abstract class BinderTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final CompatTextView nodeText;

  @NonNull
  public final ImageView nodeView;

  protected BinderTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView,
      CompatTextView nodeText,
      ImageView nodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.nodeText = nodeText;
    this.nodeView = nodeView;
  }

  @NonNull
  public static BinderTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_time_line, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BinderTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BinderTimeLineBinding>inflateInternal(inflater, R.layout.binder_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static BinderTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_time_line, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BinderTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BinderTimeLineBinding>inflateInternal(inflater, R.layout.binder_time_line, null, false, component);
  }

  public static BinderTimeLineBinding bind(@NonNull View view) {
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
  public static BinderTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (BinderTimeLineBinding)bind(component, view, R.layout.binder_time_line);
  }
}
