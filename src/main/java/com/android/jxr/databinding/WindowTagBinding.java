/*
 * Abstract data-binding holder for the window_tag layout. It exposes six views as final fields
 * that the constructor fills once. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.window_tag, and bind ends in the inherited three-argument bind with the same
 * layout id, so callers get the concrete binding the framework creates. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class WindowTagBinding extends ViewDataBinding {

  @NonNull
  public final CompatTextView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CompatTextView completeButton;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText tagEdit;

  @NonNull
  public final CompatTextView textLength;

  /**
   * Stores the views the subclass resolved from the layout and passes _localFieldCount to
   * ViewDataBinding unchanged; WindowTagBindingImpl passes 0 because it observes no fields.
   */
  public WindowTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView cancelButton, ImageView closeIcon, CompatTextView completeButton,
      FrameLayout rootView, AppCompatEditText tagEdit, CompatTextView textLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.completeButton = completeButton;
    this.rootView = rootView;
    this.tagEdit = tagEdit;
    this.textLength = textLength;
  }

  @NonNull
  public static WindowTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.window_tag into root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout as this type.
    return ViewDataBinding.<WindowTagBinding>inflateInternal(inflater, R.layout.window_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowTagBinding>inflateInternal(inflater, R.layout.window_tag, null, false, component);
  }

  public static WindowTagBinding bind(@NonNull View view) {
    // Same lookup as the deprecated overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for an already inflated view against
    // R.layout.window_tag, and the result is cast to this type.
    return (WindowTagBinding)bind(component, view, R.layout.window_tag);
  }
}
