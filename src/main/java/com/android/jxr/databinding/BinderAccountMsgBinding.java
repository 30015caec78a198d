/*
 * Holds typed references to the views of layout binder_account_msg plus one bindable variable, an
 * AccountMsgBean kept in mAccountMsg. The constructor stores the four exposed views once.
 * setAccountMsg is left to a subclass, which records the bean and schedules the views to be
 * refreshed from it, and getAccountMsg returns whatever was last set. The inflate and bind
 * overloads follow the usual data binding pattern: the default-component versions forward to the
 * component versions, which call ViewDataBinding with R.layout.binder_account_msg.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.AccountMsgBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderAccountMsgBinding extends ViewDataBinding {
  @Bindable
  public AccountMsgBean mAccountMsg;

  @NonNull
  public final CompatTextView myView;

  @NonNull
  public final CompatTextView professionalView;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final CompatTextView userPhone;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public BinderAccountMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView myView, CompatTextView professionalView, RoundedImageView userHead,
      CompatTextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myView = myView;
    this.professionalView = professionalView;
    this.userHead = userHead;
    this.userPhone = userPhone;
  }

  /**
   * Implementations must store the bean in mAccountMsg and request a rebind. A null bean is
   * allowed.
   */
  public abstract void setAccountMsg(@Nullable AccountMsgBean accountMsg);

  @Nullable
  public AccountMsgBean getAccountMsg() {
    // Returns the field as is, so it may be null.
    return mAccountMsg;
  }

  @NonNull
  public static BinderAccountMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderAccountMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderAccountMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.binder_account_msg, optionally attaching it to root, and
    // returns its binding.
    return ViewDataBinding.<BinderAccountMsgBinding>inflateInternal(inflater, R.layout.binder_account_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BinderAccountMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderAccountMsgBinding>inflateInternal(inflater, R.layout.binder_account_msg, null, false, component);
  }

  public static BinderAccountMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderAccountMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from binder_account_msg.
    return (BinderAccountMsgBinding)bind(component, view, R.layout.binder_account_msg);
  }
}
