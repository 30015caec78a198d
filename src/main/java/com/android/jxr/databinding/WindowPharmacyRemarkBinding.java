/*
 * Gives typed access to the six id-carrying views of the window_pharmacy_remark layout, such as
 * the tagEdit text field and the textLength label. The static bind and inflate entry points either
 * wrap a view that is already inflated or inflate the layout anew. In both cases the data binding
 * library builds the concrete subclass, which passes the views it found to the constructor stored
 * here. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * an overload that takes one.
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

public abstract class WindowPharmacyRemarkBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView cancel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CompatTextView complete;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText tagEdit;

  @NonNull
  public final CompatTextView textLength;

  /**
   * Views arrive by position, so this parameter order must match the casts in the subclass
   * constructor. Swapping the two CompatTextView arguments cancel and complete would still
   * compile, but it would wire each button to the other's field.
   */
  public WindowPharmacyRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView cancel, ImageView closeIcon, CompatTextView complete, FrameLayout rootView,
      AppCompatEditText tagEdit, CompatTextView textLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.closeIcon = closeIcon;
    this.complete = complete;
    this.rootView = rootView;
    this.tagEdit = tagEdit;
    this.textLength = textLength;
  }

  public static WindowPharmacyRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPharmacyRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating it again. The cast
    // relies on the library returning the binding class it generated for this layout id.
    return (WindowPharmacyRemarkBinding)bind(component, view, R.layout.window_pharmacy_remark);
  }

  @NonNull
  public static WindowPharmacyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowPharmacyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater use that parent to build layout
    // params for the root without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowPharmacyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowPharmacyRemarkBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_pharmacy_remark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowPharmacyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater has no container to build params from, so the root's XML
    // layout attributes are dropped. The caller must size the view when adding it somewhere.
    return (WindowPharmacyRemarkBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_pharmacy_remark, null, false, component);
  }
}
