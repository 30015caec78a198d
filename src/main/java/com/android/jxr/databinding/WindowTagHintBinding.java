/*
 * Abstract data-binding holder for the window_tag_hint layout, with three views as final fields
 * set once in the constructor. The inflate overloads call inflateInternal with
 * R.layout.window_tag_hint, and bind resolves an existing view against that same id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class WindowTagHintBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final CompatTextView okButton;

  @NonNull
  public final CompatTextView textView;

  /**
   * Stores the views the subclass resolved and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public WindowTagHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, CompatTextView okButton, CompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.okButton = okButton;
    this.textView = textView;
  }

  @NonNull
  public static WindowTagHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowTagHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowTagHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.window_tag_hint into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<WindowTagHintBinding>inflateInternal(inflater, R.layout.window_tag_hint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowTagHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowTagHintBinding>inflateInternal(inflater, R.layout.window_tag_hint, null, false, component);
  }

  public static WindowTagHintBinding bind(@NonNull View view) {
    // Same lookup as the deprecated overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTagHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for view against R.layout.window_tag_hint, and the
    // result is cast to this type.
    return (WindowTagHintBinding)bind(component, view, R.layout.window_tag_hint);
  }
}
