/*
 * Gives typed access to the views of the QR layout: a rounded avatar image, a name text, the QR
 * image and the relative layout wrapping it. Instances come from the static inflate and bind
 * factories. Their component-free overloads look up the default binding component and delegate to
 * the overload that takes one. Those overloads pass R.layout.fragment_qr to ViewDataBinding,
 * either inflating fresh views or binding a view tree already built from that layout, and cast the
 * result to this type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentQrBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final RelativeLayout qrParent;

  @NonNull
  public final ImageView qrView;

  public FragmentQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, CompatTextView nameView, RelativeLayout qrParent, ImageView qrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.qrParent = qrParent;
    this.qrView = qrView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no layout parameters from a container and is
    // left unattached.
    return (FragmentQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr, null, false, component);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // inflated views are not added to it.
    return (FragmentQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr, root, attachToRoot, component);
  }

  public static FragmentQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrBinding)ViewDataBinding.bind(component, view, R.layout.fragment_qr);
  }
}
