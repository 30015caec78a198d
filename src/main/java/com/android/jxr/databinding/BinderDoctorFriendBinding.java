/*
 * Declares the binding type for the doctor friend row. It has no bindable variables and exposes
 * the row's seven views, a head image and six text views, as public final fields that callers fill
 * directly. The generated subclass passes the views in through the constructor. The short inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate or bind R.layout.binder_doctor_friend through ViewDataBinding.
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
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderDoctorFriendBinding extends ViewDataBinding {
  /**
   * btApplyStatus and tvApplyStatus are two separate text views. The binding pass writes to
   * neither, so callers decide their content and visibility.
   */
  @NonNull
  public final CompatTextView btApplyStatus;

  @NonNull
  public final CompatTextView tvApplyStatus;

  @NonNull
  public final CompatTextView userDepartmentName;

  /**
   * This is the com.obrora ImageView type, not the platform ImageView.
   */
  @NonNull
  public final ImageView userHeadView;

  @NonNull
  public final CompatTextView userHospitalName;

  @NonNull
  public final CompatTextView userName;

  @NonNull
  public final CompatTextView userPositionName;

  /**
   * The views arrive in alphabetical order of the field names, which differs from their slot order
   * in the generated subclass.
   */
  public BinderDoctorFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView btApplyStatus, CompatTextView tvApplyStatus, CompatTextView userDepartmentName,
      ImageView userHeadView, CompatTextView userHospitalName, CompatTextView userName,
      CompatTextView userPositionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApplyStatus = btApplyStatus;
    this.tvApplyStatus = tvApplyStatus;
    this.userDepartmentName = userDepartmentName;
    this.userHeadView = userHeadView;
    this.userHospitalName = userHospitalName;
    this.userName = userName;
    this.userPositionName = userPositionName;
  }

  @NonNull
  public static BinderDoctorFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderDoctorFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from binder_doctor_friend.
   */
  public static BinderDoctorFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderDoctorFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BinderDoctorFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_doctor_friend, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BinderDoctorFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root is detached.
    return (BinderDoctorFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_doctor_friend, null, false, bindingComponent);
  }

  @Deprecated
  public static BinderDoctorFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BinderDoctorFriendBinding)bind(bindingComponent, view, com.android.jxr.R.layout.binder_doctor_friend);
  }
}
