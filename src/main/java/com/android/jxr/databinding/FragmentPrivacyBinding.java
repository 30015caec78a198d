/*
 * Abstract data-binding holder for the fragment_privacy layout, exposing five CompatTextViews
 * (four privacyPermissions views and titleHint) as final fields, plus a bindable vm of type
 * PrivacyVM. The layout declares a variable, so binding is not only about views: the abstract
 * setPrivacyVm is where a generated subclass receives the view model, and getVm reads the current
 * value back. The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads
 * reach ViewDataBinding.bind, both with the fragment_privacy layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import com.android.jxr.personal.vm.PrivacyVM;
import com.obrora.CompatTextView;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView privacyPermissionsAudio;

  @NonNull
  public final CompatTextView privacyPermissionsCamera;

  @NonNull
  public final CompatTextView privacyPermissionsLocation;

  @NonNull
  public final CompatTextView privacyPermissionsPhoto;

  @NonNull
  public final CompatTextView titleHint;

  @Bindable
  public PrivacyVM vm;

  /**
   * The subclass supplies the located views; the field count covers any observables the generated
   * layout tracks.
   */
  public FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView privacyPermissionsAudio, CompatTextView privacyPermissionsCamera,
      CompatTextView privacyPermissionsLocation, CompatTextView privacyPermissionsPhoto,
      CompatTextView titleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPermissionsAudio = privacyPermissionsAudio;
    this.privacyPermissionsCamera = privacyPermissionsCamera;
    this.privacyPermissionsLocation = privacyPermissionsLocation;
    this.privacyPermissionsPhoto = privacyPermissionsPhoto;
    this.titleHint = titleHint;
  }

  /**
   * Declared abstract, so how setting the view model triggers a rebind depends on the generated
   * subclass.
   */
  public abstract void setPrivacyVm(@Nullable PrivacyVM vm);

  @Nullable
  public PrivacyVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached tree that the caller attaches
    // itself.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated class that wraps an already inflated fragment_privacy
    // view.
    return ViewDataBinding.<FragmentPrivacyBinding>bind(component, view, R.layout.fragment_privacy);
  }
}
