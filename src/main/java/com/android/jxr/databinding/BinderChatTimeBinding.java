/*
 * Declares the binding type for the chat time layout. It holds the bindable time string that the
 * generated subclass writes into the layout, and it offers static inflate and bind factories. The
 * short overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate or bind against R.layout.binder_chat_time through ViewDataBinding.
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

public abstract class BinderChatTimeBinding extends ViewDataBinding {
  @Bindable
  public String mTime;

  public BinderChatTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The generated subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static BinderChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an already inflated view instead of creating one. The view is expected to come from
   * binder_chat_time.
   */
  public static BinderChatTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BinderChatTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_chat_time, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BinderChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the returned root is not attached to any view
    // group.
    return (BinderChatTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.binder_chat_time, null, false, bindingComponent);
  }

  @Deprecated
  public static BinderChatTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BinderChatTimeBinding)bind(bindingComponent, view, com.android.jxr.R.layout.binder_chat_time);
  }
}
