/*
 * Declares the views of the binder_account row and the DoctorUserBean that feeds its labels. The
 * views are a parent container, an avatar, phone and professional labels, a label named myView and
 * a remove button. Setting the user is left abstract, so the concrete binding can mark it dirty
 * and schedule a rebind, while getDoctorUser just returns the stored field. The static factories
 * inflate binder_account or bind an existing view, and versions lacking a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.DoctorUserBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderAccountBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView myView;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final CompatTextView professionalView;

  @NonNull
  public final Button removeView;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final CompatTextView userPhone;

  @Bindable
  public DoctorUserBean mDoctorUser;

  /**
   * Views arrive from the concrete binding in this parameter order. Several share the
   * CompatTextView type, so a swapped argument would still compile.
   */
  public BinderAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView myView, RelativeLayout parentView, CompatTextView professionalView,
      Button removeView, RoundedImageView userHead, CompatTextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myView = myView;
    this.parentView = parentView;
    this.professionalView = professionalView;
    this.removeView = removeView;
    this.userHead = userHead;
    this.userPhone = userPhone;
  }

  /**
   * Call this method to update the labels. Writing mDoctorUser directly changes the field but
   * raises no dirty bit, so no rebind follows.
   */
  public abstract void setDoctorUser(@Nullable DoctorUserBean doctorUser);

  @Nullable
  public DoctorUserBean getDoctorUser() {
    return mDoctorUser;
  }

  @NonNull
  public static BinderAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<BinderAccountBinding>inflateInternal(inflater, R.layout.binder_account, null, false, component);
  }

  @NonNull
  public static BinderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root supplies the layout params for the row's top view.
    return ViewDataBinding.<BinderAccountBinding>inflateInternal(inflater, R.layout.binder_account, root, attachToRoot, component);
  }

  public static BinderAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a binder_account tree for the cast to succeed.
    return (BinderAccountBinding)bind(component, view, R.layout.binder_account);
  }
}
