/*
 * Exposes the refreshable recycler list of the relevance-account layout through a typed binding
 * object. The no-component inflate and bind overloads supply DataBindingUtil's default component
 * and defer to their deprecated counterparts. Those counterparts call ViewDataBinding with
 * R.layout.fragment_relevance_account and cast the result. The single view reference is set once
 * by the constructor and never changes.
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

public abstract class FragmentRelevanceAccountBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecyclerView relevanceRv;

  /**
   * _localFieldCount is forwarded unchanged to the superclass; this class itself keeps only the
   * recycler reference.
   */
  public FragmentRelevanceAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshRecyclerView relevanceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relevanceRv = relevanceRv;
  }

  @NonNull
  public static FragmentRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRelevanceAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relevance_account, null, false, component);
  }

  @NonNull
  public static FragmentRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelevanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated views
    // are added under root.
    return (FragmentRelevanceAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relevance_account, root, attachToRoot, component);
  }

  public static FragmentRelevanceAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelevanceAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view passed in should
    // come from fragment_relevance_account.
    return (FragmentRelevanceAccountBinding)ViewDataBinding.bind(component, view, R.layout.fragment_relevance_account);
  }
}
