/*
 * Gives typed access to the activity_main layout: a content frame, a bar with five drawable tabs,
 * a divider image and two unread counters. It builds the binding either by inflating that layout
 * or by attaching to an existing view of it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variant. That variant gives the layout
 * id to ViewDataBinding, so the library constructs the matching concrete binding and fills these
 * fields in its constructor.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.DrawableTextView;
import com.android.jxr.im.uikit.component.UnreadCountTextView;
import com.obrora.ImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeBarView;

  @NonNull
  public final ImageView homeDividerView;

  @NonNull
  public final FrameLayout homeMainContainer;

  @NonNull
  public final DrawableTextView homeTabFive;

  @NonNull
  public final DrawableTextView homeTabFour;

  @NonNull
  public final DrawableTextView homeTabOne;

  @NonNull
  public final DrawableTextView homeTabThree;

  @NonNull
  public final DrawableTextView homeTabTwo;

  @NonNull
  public final UnreadCountTextView unreadDoctor;

  @NonNull
  public final UnreadCountTextView unreadUser;

  /**
   * Takes ten views already found by the concrete binding, in the parameter order declared here.
   * Swapping two arguments of the same type, such as two DrawableTextView tabs, still compiles but
   * puts the wrong view in a field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeBarView, ImageView homeDividerView, FrameLayout homeMainContainer,
      DrawableTextView homeTabFive, DrawableTextView homeTabFour, DrawableTextView homeTabOne,
      DrawableTextView homeTabThree, DrawableTextView homeTabTwo, UnreadCountTextView unreadDoctor,
      UnreadCountTextView unreadUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBarView = homeBarView;
    this.homeDividerView = homeDividerView;
    this.homeMainContainer = homeMainContainer;
    this.homeTabFive = homeTabFive;
    this.homeTabFour = homeTabFour;
    this.homeTabOne = homeTabOne;
    this.homeTabThree = homeTabThree;
    this.homeTabTwo = homeTabTwo;
    this.unreadDoctor = unreadDoctor;
    this.unreadUser = unreadUser;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated tree is returned detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching still lets LayoutInflater use root's layout params for the
    // top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root as part of inflation.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_main, because the layout id passed here decides which
    // binding is built and the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
