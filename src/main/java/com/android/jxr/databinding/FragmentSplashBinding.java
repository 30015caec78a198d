/*
 * Declares typed view references for the fragment_splash layout and static helpers that inflate or
 * attach a binding for it. All inflate overloads end in inflateInternal with
 * R.layout.fragment_splash, and the bind overloads end in ViewDataBinding.bind with the same
 * layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies the view instances through the constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView appIcon;

  @NonNull
  public final CompatTextView appName;

  @NonNull
  public final LinearLayout doctorView;

  @NonNull
  public final LinearLayout doctorView1;

  @NonNull
  public final ImageView userView;

  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appIcon, CompatTextView appName, LinearLayout doctorView,
      LinearLayout doctorView1, ImageView userView) {
    // The fields are final, so the subclass must resolve every view before calling this
    // constructor. _localFieldCount tells the base class how many observable slots to keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.doctorView = doctorView;
    this.doctorView1 = doctorView1;
    this.userView = userView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the new root is left unattached for the caller to
    // add.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from the fragment_splash layout.
    return (FragmentSplashBinding)bind(bindingComponent, view, R.layout.fragment_splash);
  }
}
