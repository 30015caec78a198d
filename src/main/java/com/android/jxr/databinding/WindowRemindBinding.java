/*
 * Exposes the five id-carrying views of the window_remind layout, among them userHead, userName
 * and okBtn, as public final fields. Instances come either from bind, which wraps a view already
 * inflated from that layout, or from inflate, which inflates the layout first. The library
 * supplies the concrete subclass, which hands the found views to the constructor below. Overloads
 * missing a component pass DataBindingUtil.getDefaultComponent() to the deprecated form that takes
 * one.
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

public abstract class WindowRemindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final CompatTextView okBtn;

  @NonNull
  public final CompatTextView tv;

  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final CompatTextView userName;

  /**
   * The subclass reads these views from fixed slots and passes them in this order. The three
   * CompatTextView parameters okBtn, tv and userName are easy to mix up when editing.
   */
  public WindowRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bg, CompatTextView okBtn, CompatTextView tv, RoundedImageView userHead,
      CompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.okBtn = okBtn;
    this.tv = tv;
    this.userHead = userHead;
    this.userName = userName;
  }

  public static WindowRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree inflated from window_remind. The cast depends on the library
    // resolving this layout id to this binding type.
    return (WindowRemindBinding)bind(component, view, R.layout.window_remind);
  }

  @NonNull
  public static WindowRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent so the root's layout attributes are honored, with
    // attachToRoot choosing whether it is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowRemindBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned detached and its layout attributes from XML
    // are not applied.
    return (WindowRemindBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_remind, null, false, component);
  }
}
