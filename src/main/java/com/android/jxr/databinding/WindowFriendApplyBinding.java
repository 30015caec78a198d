/*
 * Holds the five typed views of the window_friend_apply layout, one ImageView and four
 * CompatTextViews, and offers static inflate and bind entry points that return this type. The
 * short overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 * Those call the library's inflateInternal or bind with R.layout.window_friend_apply and cast the
 * result. WindowFriendApplyBindingImpl supplies the views through the constructor.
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

public abstract class WindowFriendApplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final CompatTextView okButton;

  @NonNull
  public final CompatTextView refuseButton;

  @NonNull
  public final CompatTextView hintView;

  @NonNull
  public final CompatTextView userNameView;

  /**
   * Views are kept in the order given. Four share the CompatTextView type, so the subclass must
   * match these names, with okButton before refuseButton, or the compiler will not catch a mix-up.
   */
  public WindowFriendApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, CompatTextView okButton, CompatTextView refuseButton,
      CompatTextView hintView, CompatTextView userNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.okButton = okButton;
    this.refuseButton = refuseButton;
    this.hintView = hintView;
    this.userNameView = userNameView;
  }

  @NonNull
  public static WindowFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and takes the path with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the binding built for R.layout.window_friend_apply to be this type; another
    // layout id would fail here.
    return (WindowFriendApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_friend_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach, so the caller adds the root
    // view itself.
    return (WindowFriendApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_friend_apply, null, false, component);
  }

  public static WindowFriendApplyBinding bind(@NonNull View view) {
    // For a view already inflated from window_friend_apply; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowFriendApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout id, so the view must be that layout's root
    // for the cast to succeed.
    return (WindowFriendApplyBinding)bind(component, view, R.layout.window_friend_apply);
  }
}
