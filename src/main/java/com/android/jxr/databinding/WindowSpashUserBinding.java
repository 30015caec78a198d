/*
 * Provides typed fields for the three id-carrying views of the window_spash_user layout:
 * closeIcon, logoIcon and nameView. The bind overloads wrap an existing view, while the inflate
 * overloads inflate the layout with or without a parent. Every path ends in either
 * ViewDataBinding.bind or inflateInternal with this layout id, and those calls build the concrete
 * subclass that fills the fields.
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

public abstract class WindowSpashUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final CompatTextView nameView;

  /**
   * closeIcon and logoIcon share the ImageView type, so the subclass must keep this argument order
   * or the two images swap fields without any compile error.
   */
  public WindowSpashUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView logoIcon, CompatTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.logoIcon = logoIcon;
    this.nameView = nameView;
  }

  public static WindowSpashUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSpashUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from window_spash_user. The cast assumes the library returns
    // this binding type for that layout.
    return (WindowSpashUserBinding)bind(component, view, R.layout.window_spash_user);
  }

  @NonNull
  public static WindowSpashUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowSpashUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the inflater apply the root's layout attributes, and attachToRoot
    // decides whether the root is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowSpashUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowSpashUserBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_spash_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowSpashUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout attributes are not
    // applied until the caller places it.
    return (WindowSpashUserBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_spash_user, null, false, component);
  }
}
