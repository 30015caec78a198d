/*
 * Typed binding for the window_chat layout. It exposes an EditText, four CompatTextView controls
 * and an inner RelativeLayout as final fields, and declares no bindable variables. Every inflate
 * and bind overload ends in the library's inflateInternal or bind call with the window_chat
 * layout, substituting the default component when none is passed. Callers therefore get the
 * concrete binding registered for that layout.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class WindowChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText chatEdit;

  @NonNull
  public final CompatTextView completeView;

  @NonNull
  public final CompatTextView emojiView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CompatTextView sizeView;

  @NonNull
  public final CompatTextView tagView;

  /**
   * The subclass supplies each view from its bindings array in this parameter order. The four
   * CompatTextView arguments share one type, so a swap would compile and silently mis-assign them.
   */
  public WindowChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText chatEdit, CompatTextView completeView, CompatTextView emojiView,
      RelativeLayout rootView, CompatTextView sizeView, CompatTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEdit = chatEdit;
    this.completeView = completeView;
    this.emojiView = emojiView;
    this.rootView = rootView;
    this.sizeView = sizeView;
    this.tagView = tagView;
  }

  @NonNull
  public static WindowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent returns an unattached root that has no container layout params.
    return ViewDataBinding.<WindowChatBinding>inflateInternal(inflater, R.layout.window_chat, null, false, component);
  }

  @NonNull
  public static WindowChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, filling in the library's default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowChatBinding>inflateInternal(inflater, R.layout.window_chat, root, attachToRoot, component);
  }

  public static WindowChatBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from window_chat; the result is cast to this binding type.
    return (WindowChatBinding)bind(component, view, R.layout.window_chat);
  }
}
