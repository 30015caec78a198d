/*
 * Declares the comprehensive-search row binding with five public view fields: an avatar image and
 * four text views for name, remark, hospital and department. It has no layout variables, so
 * callers fill these views directly after inflating or binding. All the inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.binder_search_comprehensive, and bind wraps a view
 * that is already inflated. Overloads without a component use DataBindingUtil's default one.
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

public abstract class BinderSearchComprehensiveBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView chatUserImg;

  @NonNull
  public final CompatTextView userDepartment;

  @NonNull
  public final CompatTextView userHospital;

  @NonNull
  public final CompatTextView userName;

  @NonNull
  public final CompatTextView userRemark;

  /**
   * The views arrive in the order avatar, department, hospital, name, remark, and the subclass
   * must pass its mapped views in exactly that order. Four of them share one type, so a mix-up
   * would compile and not fail.
   */
  public BinderSearchComprehensiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView chatUserImg, CompatTextView userDepartment,
      CompatTextView userHospital, CompatTextView userName, CompatTextView userRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatUserImg = chatUserImg;
    this.userDepartment = userDepartment;
    this.userHospital = userHospital;
    this.userName = userName;
    this.userRemark = userRemark;
  }

  @NonNull
  public static BinderSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and through the two-argument overload with a null
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id selects the concrete binding class.
    return ViewDataBinding.<BinderSearchComprehensiveBinding>inflateInternal(inflater, R.layout.binder_search_comprehensive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderSearchComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderSearchComprehensiveBinding>inflateInternal(inflater, R.layout.binder_search_comprehensive, null, false, component);
  }

  public static BinderSearchComprehensiveBinding bind(@NonNull View view) {
    // Resolves the default component before binding the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderSearchComprehensiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type, and the cast holds only
    // for views from that layout.
    return (BinderSearchComprehensiveBinding)bind(component, view, R.layout.binder_search_comprehensive);
  }
}
