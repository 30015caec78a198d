/*
 * Typed holder for fragment_model_manager, whose only referenced view is the MultiTypeRecyclerView
 * in medicalRv. Instances come from the static inflate or bind factories, which hand
 * R.layout.fragment_model_manager to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * layout declares no bindable variables.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;

public abstract class FragmentModelManagerBinding extends ViewDataBinding {
  @NonNull
  public final MultiTypeRecyclerView medicalRv;

  /**
   * medicalRv is final and assigned only here, so the view reference stays fixed for the binding's
   * lifetime.
   */
  public FragmentModelManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTypeRecyclerView medicalRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicalRv = medicalRv;
  }

  /**
   * Returns an unattached binding, because the call chain ends in inflateInternal with a null root
   * and attachToRoot false.
   */
  @NonNull
  public static FragmentModelManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentModelManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_model_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentModelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentModelManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_model_manager, null, false, component);
  }

  /**
   * Uses the default component, and the cast holds only for a view inflated from
   * fragment_model_manager.
   */
  public static FragmentModelManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentModelManagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_model_manager);
  }
}
