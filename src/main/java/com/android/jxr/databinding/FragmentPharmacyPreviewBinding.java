/*
 * Holds the views of the pharmacy preview layout, a multi-type recycler list and a model-name text
 * view, and creates that holder either by inflating the layout or by binding a view already
 * inflated from it. Each inflate and bind overload without a component argument fills in the
 * default binding component and hands off to the matching overload that takes one. That overload
 * calls into ViewDataBinding with R.layout.fragment_pharmacy_preview and casts the result to this
 * type. The view references are fixed once in the constructor, so callers read them straight from
 * the fields after inflation.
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
import com.obrora.CompatTextView;

public abstract class FragmentPharmacyPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MultiTypeRecyclerView medicalRv;

  @NonNull
  public final CompatTextView tvModelName;

  public FragmentPharmacyPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiTypeRecyclerView medicalRv, CompatTextView tvModelName) {
    // The superclass receives the component, root view and local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.medicalRv = medicalRv;
    this.tvModelName = tvModelName;
  }

  @NonNull
  public static FragmentPharmacyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attachToRoot false inflates a root view that is not attached
    // to any container.
    return (FragmentPharmacyPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_preview, null, false, component);
  }

  @NonNull
  public static FragmentPharmacyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPharmacyPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_preview, root, attachToRoot, component);
  }

  public static FragmentPharmacyPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPharmacyPreviewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pharmacy_preview);
  }
}
