/*
 * Declares the thirteen typed views of the window_message_menu layout, three LinearLayouts and ten
 * CompatTextViews. It also offers static ways to get a binding: inflate overloads that go through
 * the library's inflateInternal with R.layout.window_message_menu, and bind overloads for a view
 * already inflated from it. Overloads without a component fill in DataBindingUtil's default and
 * delegate to the deprecated forms that take one. WindowMessageMenuBindingImpl builds the instance
 * and must hand over the views in this constructor's order.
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

public abstract class WindowMessageMenuBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView accountRelevanceView;

  @NonNull
  public final CompatTextView addView;

  @NonNull
  public final LinearLayout addRootView;

  @NonNull
  public final CompatTextView cutView;

  @NonNull
  public final LinearLayout cutRootView;

  @NonNull
  public final CompatTextView doctorCardView;

  @NonNull
  public final LinearLayout kitRootView;

  @NonNull
  public final CompatTextView massView;

  @NonNull
  public final CompatTextView medicalTripView;

  @NonNull
  public final CompatTextView qrCodeView;

  @NonNull
  public final CompatTextView testView;

  @NonNull
  public final CompatTextView useTopicView;

  @NonNull
  public final CompatTextView userInfoView;

  /**
   * Stores each view as given. Ten arguments share the CompatTextView type, so the caller's order
   * alone decides which view each name refers to.
   */
  public WindowMessageMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView accountRelevanceView, CompatTextView addView, LinearLayout addRootView,
      CompatTextView cutView, LinearLayout cutRootView, CompatTextView doctorCardView,
      LinearLayout kitRootView, CompatTextView massView, CompatTextView medicalTripView,
      CompatTextView qrCodeView, CompatTextView testView, CompatTextView useTopicView,
      CompatTextView userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRelevanceView = accountRelevanceView;
    this.addView = addView;
    this.addRootView = addRootView;
    this.cutView = cutView;
    this.cutRootView = cutRootView;
    this.doctorCardView = doctorCardView;
    this.kitRootView = kitRootView;
    this.massView = massView;
    this.medicalTripView = medicalTripView;
    this.qrCodeView = qrCodeView;
    this.testView = testView;
    this.useTopicView = useTopicView;
    this.userInfoView = userInfoView;
  }

  @NonNull
  public static WindowMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding for R.layout.window_message_menu being this type; another
    // layout id would fail here with a ClassCastException.
    return (WindowMessageMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_message_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the root view.
    return (WindowMessageMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_message_menu, null, false, component);
  }

  public static WindowMessageMenuBinding bind(@NonNull View view) {
    // For a view inflated from window_message_menu by other means, with the default component
    // filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowMessageMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout id. The view must be that layout's root for
    // the cast to hold.
    return (WindowMessageMenuBinding)bind(component, view, R.layout.window_message_menu);
  }
}
