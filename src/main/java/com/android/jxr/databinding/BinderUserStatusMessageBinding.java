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
import com.obrora.CompatTextView;

public abstract class BinderUserStatusMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final CompatTextView contentText;

  @NonNull
  public final CompatTextView timeText;

  @NonNull
  public final CompatTextView titleText;

  protected BinderUserStatusMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickLayout,
      CompatTextView contentText,
      CompatTextView timeText,
      CompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickLayout = clickLayout;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static BinderUserStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_user_status_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BinderUserStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BinderUserStatusMessageBinding>inflateInternal(inflater, R.layout.binder_user_status_message, root, attachToRoot, component);
  }

  @NonNull
  public static BinderUserStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_user_status_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BinderUserStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BinderUserStatusMessageBinding>inflateInternal(inflater, R.layout.binder_user_status_message, null, false, component);
  }

  public static BinderUserStatusMessageBinding bind(@NonNull View view) {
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
  public static BinderUserStatusMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (BinderUserStatusMessageBinding)bind(component, view, R.layout.binder_user_status_message);
  }
}
