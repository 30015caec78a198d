/*
 * Declares the drug-search row binding. It exposes one text view for the drug name and has no
 * layout variables, so callers write the name directly. All the inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.binder_search_drug, and bind wraps an existing
 * view. Overloads without a component pass DataBindingUtil's default one.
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
import com.obrora.CompatTextView;

public abstract class BinderSearchDrugBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView tvDrugName;

  /**
   * The subclass supplies the mapped text view. The field is final, so the view stays fixed for
   * the life of the binding.
   */
  public BinderSearchDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView tvDrugName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrugName = tvDrugName;
  }

  @NonNull
  public static BinderSearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root is not added to root, which then only supplies
    // layout params.
    return ViewDataBinding.<BinderSearchDrugBinding>inflateInternal(inflater, R.layout.binder_search_drug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderSearchDrugBinding>inflateInternal(inflater, R.layout.binder_search_drug, null, false, component);
  }

  public static BinderSearchDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderSearchDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from binder_search_drug.
    return (BinderSearchDrugBinding)bind(component, view, R.layout.binder_search_drug);
  }
}
