/*
 * Exposes the cancelIcon text view and the five LinearLayout rows weChat, circle, weibo, qq and
 * qZone of the window_share layout. bind wraps an already inflated view and inflate creates one.
 * In both cases the library constructs the concrete subclass, which assigns the found views
 * through the constructor here. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that accept one.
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
import com.obrora.CompatTextView;

public abstract class WindowShareBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView cancelIcon;

  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final LinearLayout qZone;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout weChat;

  @NonNull
  public final LinearLayout weibo;

  /**
   * Five of these parameters share the type LinearLayout, so the compiler cannot catch a
   * reordering. The subclass must pass the views in exactly this sequence.
   */
  public WindowShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView cancelIcon, LinearLayout circle, LinearLayout qZone, LinearLayout qq,
      LinearLayout weChat, LinearLayout weibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.circle = circle;
    this.qZone = qZone;
    this.qq = qq;
    this.weChat = weChat;
    this.weibo = weibo;
  }

  public static WindowShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from window_share. The cast depends on the library mapping
    // that layout id to this binding type.
    return (WindowShareBinding)bind(component, view, R.layout.window_share);
  }

  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the given parent only for layout params unless attachToRoot is true, in which case the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowShareBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root comes back unattached and without the layout attributes
    // declared in XML.
    return (WindowShareBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_share, null, false, component);
  }
}
