/*
 * Typed binding for the window_account layout. It exposes a recycler list, five image views and
 * two RelativeLayout bars, plus one bindable AccountVm variable. The static inflate and bind
 * overloads all route to the library with the window_account layout, using the default component
 * when none is given. setAccountVm is abstract so the concrete subclass can register the model for
 * change tracking and schedule a rebind. getAccountVm only reads the stored field.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.android.jxr.message.vm.AccountVm;
import com.obrora.ImageView;

public abstract class WindowAccountBinding extends ViewDataBinding {
  @NonNull
  public final MultiTypeRecyclerView accountRv;

  @NonNull
  public final ImageView centerView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final ImageView quitView;

  @NonNull
  public final RelativeLayout sortView;

  @NonNull
  public final ImageView submitView;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Current model, possibly null; written by the subclass's setAccountVm and read during each
   * binding pass to wire click handlers and bar visibilities.
   */
  @Bindable
  public AccountVm mAccountVm;

  /**
   * The subclass passes entries of its bindings array in this parameter order. Five ImageView and
   * two RelativeLayout arguments share types, so a swapped pair would still compile but attach
   * fields to the wrong views.
   */
  public WindowAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTypeRecyclerView accountRv, ImageView centerView, ImageView logoIcon,
      ImageView qrCodeView, ImageView quitView, RelativeLayout sortView, ImageView submitView,
      RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRv = accountRv;
    this.centerView = centerView;
    this.logoIcon = logoIcon;
    this.qrCodeView = qrCodeView;
    this.quitView = quitView;
    this.sortView = sortView;
    this.submitView = submitView;
    this.titleView = titleView;
  }

  @NonNull
  public static WindowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created without container layout params and left
    // unattached.
    return ViewDataBinding.<WindowAccountBinding>inflateInternal(inflater, R.layout.window_account, null, false, component);
  }

  @NonNull
  public static WindowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowAccountBinding>inflateInternal(inflater, R.layout.window_account, root, attachToRoot, component);
  }

  public static WindowAccountBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from window_account; the cast relies on the library returning that
    // layout's binding.
    return (WindowAccountBinding)bind(component, view, R.layout.window_account);
  }

  @Nullable
  public AccountVm getAccountVm() {
    return mAccountVm;
  }

  /**
   * The subclass's version stores the model, marks it dirty and requests a rebind. Passing null
   * leaves all five click handlers cleared on the next pass.
   */
  public abstract void setAccountVm(@Nullable AccountVm accountVm);
}
