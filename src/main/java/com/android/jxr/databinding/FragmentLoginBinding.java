/*
 * Gives typed access to the views of the fragment_login layout and holds one bindable LoginVM
 * slot. The static inflate overloads create the layout through the binding library, and bind wraps
 * a view that already holds that layout. Overloads without a component fall back to
 * DataBindingUtil's default component. The constructor stores each view once in a final field.
 * getLoginVM only reads mLoginVM, so what it returns depends on what a subclass's setLoginVM
 * stores there.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.login.vm.LoginVM;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView closeIcon;

  @NonNull
  public final View deleteView;

  @NonNull
  public final View deleteViewAgain;

  @NonNull
  public final CompatTextView domainView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editTextAgain;

  @NonNull
  public final CompatTextView loginBtn;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final ImageView passwordVisibleAgain;

  @NonNull
  public final ToggleButton toggleButton;

  @Bindable
  public LoginVM mLoginVM;

  /**
   * Subclasses pass every view already cast to its type, and the final fields fix those views for
   * the binding's lifetime.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView closeIcon, View deleteView, View deleteViewAgain, CompatTextView domainView,
      AppCompatEditText editText, AppCompatEditText editTextAgain, CompatTextView loginBtn,
      ImageView passwordVisible, ImageView passwordVisibleAgain, ToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.deleteView = deleteView;
    this.deleteViewAgain = deleteViewAgain;
    this.domainView = domainView;
    this.editText = editText;
    this.editTextAgain = editTextAgain;
    this.loginBtn = loginBtn;
    this.passwordVisible = passwordVisible;
    this.passwordVisibleAgain = passwordVisibleAgain;
    this.toggleButton = toggleButton;
  }

  public abstract void setLoginVM(@Nullable LoginVM loginVM);

  @Nullable
  public LoginVM getLoginVM() {
    return mLoginVM;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root comes back detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on fragment_login producing a FragmentLoginBinding for the given component.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_login; the library resolves the binding from that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
