package com.dorrevio.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrevio.photoselector.R;
import com.obrora.ImageView;

public abstract class BinderSortBinding extends ViewDataBinding {
  @NonNull
  public final View checkView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView imageView;

  protected BinderSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkView,
      ImageView closeView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @NonNull
  public static BinderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_sort, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BinderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BinderSortBinding>inflateInternal(inflater, R.layout.binder_sort, root, attachToRoot, component);
  }

  @NonNull
  public static BinderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
 * This method receives DataBindingComponent instance as type Object instead of
 * type DataBindingComponent to avoid causing too many compilation errors if
 * compilation fails for another reason.
 * https://issuetracker.google.com/issues/116541301
 * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.binder_sort, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BinderSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BinderSortBinding>inflateInternal(inflater, R.layout.binder_sort, null, false, component);
  }

  public static BinderSortBinding bind(@NonNull View view) {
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
  public static BinderSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (BinderSortBinding)bind(component, view, R.layout.binder_sort);
  }
}
