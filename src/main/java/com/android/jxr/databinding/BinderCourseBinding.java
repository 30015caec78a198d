/*
 * Declares the binding type for the course layout. The layout has no bindable variables and
 * exposes only its content text view. The short inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate or
 * bind R.layout.binder_course through ViewDataBinding.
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

public abstract class BinderCourseBinding extends ViewDataBinding {
  /**
   * No binding pass writes to this view, so its text is set by callers.
   */
  @NonNull
  public final CompatTextView tvContent;

  /**
   * _localFieldCount is the number of tracked observable fields. The generated subclass passes 0.
   */
  public BinderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static BinderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from binder_course, rather than inflating a
   * new one.
   */
  public static BinderCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BinderCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_course, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BinderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root is detached.
    return (BinderCourseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_course, null, false, bindingComponent);
  }

  @Deprecated
  public static BinderCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BinderCourseBinding)bind(bindingComponent, view, com.android.jxr.R.layout.binder_course);
  }
}
