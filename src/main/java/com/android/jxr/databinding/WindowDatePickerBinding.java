/*
 * Typed binding for the window_date_picker layout. It holds cancel and submit buttons, a title
 * TextView and four WheelView pickers as final fields, with no bindable variables. Every inflate
 * and bind overload ends in the library's inflateInternal or bind call with the window_date_picker
 * layout, using the default component when the caller passes none. The library then picks the
 * concrete binding registered for that layout.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.piker.WheelView;

public abstract class WindowDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView timingWheel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Two Button parameters and four WheelView parameters share types. A subclass passing bindings
   * entries in the wrong order would still compile and could, for example, attach the month wheel
   * to dayWheel.
   */
  public WindowDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, WheelView dayWheel, WheelView monthWheel,
      WheelView timingWheel, TextView titleView, WheelView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.timingWheel = timingWheel;
    this.titleView = titleView;
    this.yearWheel = yearWheel;
  }

  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and without a container's layout
    // params.
    return ViewDataBinding.<WindowDatePickerBinding>inflateInternal(inflater, R.layout.window_date_picker, null, false, component);
  }

  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowDatePickerBinding>inflateInternal(inflater, R.layout.window_date_picker, root, attachToRoot, component);
  }

  public static WindowDatePickerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated window_date_picker tree; the cast relies on the library returning
    // the binding registered for that layout.
    return (WindowDatePickerBinding)bind(component, view, R.layout.window_date_picker);
  }
}
