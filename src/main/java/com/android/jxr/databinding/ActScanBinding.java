/*
 * Typed binding for the act_scan layout, holding the back icon, the hint text, a FrameLayout and
 * the scan area image. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_scan. bind casts the binding created for an existing view and falls back to
 * DataBindingUtil's default component when none is given.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class ActScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CompatTextView hintText;

  @NonNull
  public final FrameLayout frameRim;

  @NonNull
  public final ImageView scanArea;

  /**
   * backIcon and scanArea share a type, so callers must pass them in this order; swapping them
   * compiles but stores each view in the other's field. The rim parameter is stored as frameRim.
   */
  public ActScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, CompatTextView hintText, FrameLayout rim, ImageView scanArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.hintText = hintText;
    this.frameRim = rim;
    this.scanArea = scanArea;
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent; when it is false
    // the parent only supplies layout params.
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActScanBinding>inflateInternal(inflater, R.layout.act_scan, null, false, component);
  }

  public static ActScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_scan.
    return (ActScanBinding)bind(component, view, R.layout.act_scan);
  }
}
