/*
 * Holds typed references to the six views of layout binder_account_doctor on top of the androidx
 * data binding base class ViewDataBinding. Callers get an instance either by inflating the layout
 * through an inflate overload or by wrapping an already inflated view with bind. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the overloads that
 * take one, and those call ViewDataBinding. The layout declares no bindable variable, so callers
 * fill the view fields by hand.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderAccountDoctorBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView onLineView;

  @NonNull
  public final CompatTextView onReadView;

  @NonNull
  public final CompatTextView switchView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final CompatTextView userName;

  @NonNull
  public final ImageView wiredView;

  /**
   * The subclass finds the views and passes them in. _localFieldCount goes to the base class as
   * the number of observable fields it must track; BinderAccountDoctorBindingImpl passes 0.
   */
  public BinderAccountDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView onLineView, CompatTextView onReadView, CompatTextView switchView,
      RoundedImageView userIcon, CompatTextView userName, ImageView wiredView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onLineView = onLineView;
    this.onReadView = onReadView;
    this.switchView = switchView;
    this.userIcon = userIcon;
    this.userName = userName;
    this.wiredView = wiredView;
  }

  @NonNull
  public static BinderAccountDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false, so the new view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderAccountDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderAccountDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.binder_account_doctor and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<BinderAccountDoctorBinding>inflateInternal(inflater, R.layout.binder_account_doctor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BinderAccountDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderAccountDoctorBinding>inflateInternal(inflater, R.layout.binder_account_doctor, null, false, component);
  }

  public static BinderAccountDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderAccountDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for a view inflated from
    // binder_account_doctor. The cast holds only for a view from that layout.
    return (BinderAccountDoctorBinding)bind(component, view, R.layout.binder_account_doctor);
  }
}
