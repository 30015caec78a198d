/*
 * Gives typed access to the two views of the fragment_mass_user layout: the RefreshRecyclerView
 * listView and the CompatTextView searchView. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that already holds it. Overloads
 * without a component use DataBindingUtil's default one. No bindable variables are declared.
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
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

public abstract class FragmentMassUserBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecyclerView listView;

  @NonNull
  public final CompatTextView searchView;

  /**
   * A subclass supplies both views already cast, list first and search second; the final fields
   * keep them for the binding's lifetime.
   */
  public FragmentMassUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecyclerView listView, CompatTextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentMassUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMassUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMassUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mass_user, null, false, component);
  }

  @NonNull
  public static FragmentMassUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMassUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMassUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mass_user, root, attachToRoot, component);
  }

  public static FragmentMassUserBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_mass_user, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMassUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMassUserBinding)bind(component, view, R.layout.fragment_mass_user);
  }
}
