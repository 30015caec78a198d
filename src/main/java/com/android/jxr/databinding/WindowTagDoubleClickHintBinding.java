/*
 * Wraps the inflated hint-window layout as a data binding whose final fields expose its background
 * container, message text and two buttons. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Both bind overloads end in
 * ViewDataBinding.bind, so a view tree becomes this type only through one of those paths. The
 * concrete subclass finds the views and fills the fields in its constructor.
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
import com.obrora.CompatTextView;

public abstract class WindowTagDoubleClickHintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final CompatTextView cancelBtn;

  @NonNull
  public final CompatTextView okBtn;

  @NonNull
  public final CompatTextView textView;

  /**
   * Subclasses pass views already found in the inflated tree, and the local field count is
   * forwarded to the parent for tracking observable fields.
   */
  public WindowTagDoubleClickHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bg, CompatTextView cancelBtn, CompatTextView okBtn, CompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.textView = textView;
  }

  @NonNull
  public static WindowTagDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowTagDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTagDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the returned binding
    // holds an unattached view tree.
    return ViewDataBinding.<WindowTagDoubleClickHintBinding>inflateInternal(inflater, R.layout.window_tag_double_click_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WindowTagDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<WindowTagDoubleClickHintBinding>inflateInternal(inflater, R.layout.window_tag_double_click_hint, null, false, component);
  }

  public static WindowTagDoubleClickHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTagDoubleClickHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding mapper producing this type for this layout resource.
    return (WindowTagDoubleClickHintBinding)bind(component, view, R.layout.window_tag_double_click_hint);
  }
}
