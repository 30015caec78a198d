/*
 * Declares the binding type for the contact row layout. It exposes the row's four views as public
 * final fields, plus the bindable user bean that the generated subclass reads. The subclass passes
 * the views in through the constructor in this order: head image, name, state, subtitle. All the
 * static inflate and bind factories resolve to ViewDataBinding calls against
 * R.layout.binder_contact, and the short ones supply DataBindingUtil's default component.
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
import com.bean.DoctorUserBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderContactBinding extends ViewDataBinding {
  /**
   * Only held here. The generated binding pass sets nothing on the head image, so any picture must
   * be loaded by the caller.
   */
  @NonNull
  public final RoundedImageView userHeadView;

  @NonNull
  public final CompatTextView userName;

  @NonNull
  public final CompatTextView userState;

  @NonNull
  public final CompatTextView userSubtitle;

  /**
   * Should be set through setUser so that a rebind is scheduled. A direct write is not shown until
   * something else marks the binding dirty.
   */
  @Bindable
  public DoctorUserBean mUser;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The generated subclass
   * passes 0.
   */
  public BinderContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView userHeadView, CompatTextView userName, CompatTextView userState,
      CompatTextView userSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHeadView = userHeadView;
    this.userName = userName;
    this.userState = userState;
    this.userSubtitle = userSubtitle;
  }

  /**
   * In the generated subclass, storing the user schedules a rebind that fills the name, state and
   * subtitle text.
   */
  public abstract void setUser(@Nullable DoctorUserBean user);

  @Nullable
  public DoctorUserBean getUser() {
    return mUser;
  }

  @NonNull
  public static BinderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from binder_contact, and returns the binding for it.
   */
  public static BinderContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BinderContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_contact, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BinderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the returned root is not attached.
    return (BinderContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_contact, null, false, bindingComponent);
  }

  @Deprecated
  public static BinderContactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BinderContactBinding)bind(bindingComponent, view, com.android.jxr.R.layout.binder_contact);
  }
}
