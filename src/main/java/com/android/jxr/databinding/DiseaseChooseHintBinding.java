/*
 * Gives typed access to the six views of the disease_choose_hint layout: a background container, a
 * title, a list, a divider view and two buttons. The static inflate methods create the hierarchy
 * through ViewDataBinding.inflateInternal, and the bind methods wrap an existing view through
 * ViewDataBinding.bind, both keyed by R.layout.disease_choose_hint. The overloads without a
 * component argument forward to the ones that take one, passing DataBindingUtil's default
 * component.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class DiseaseChooseHintBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final CompatTextView cancelButton;

  @NonNull
  public final RecyclerView diseaseList;

  @NonNull
  public final View lineView;

  @NonNull
  public final CompatTextView okButton;

  @NonNull
  public final CompatTextView titleView;

  /**
   * Each view must already be resolved by the caller, because the fields are final and assigned
   * only here.
   */
  public DiseaseChooseHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, CompatTextView cancelButton, RecyclerView diseaseList,
      View lineView, CompatTextView okButton, CompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cancelButton = cancelButton;
    this.diseaseList = diseaseList;
    this.lineView = lineView;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @NonNull
  @Deprecated
  public static DiseaseChooseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters; with true, the inflated
    // views are added to it.
    return ViewDataBinding.<DiseaseChooseHintBinding>inflateInternal(inflater, R.layout.disease_choose_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiseaseChooseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view gets no container layout parameters.
    return ViewDataBinding.<DiseaseChooseHintBinding>inflateInternal(inflater, R.layout.disease_choose_hint, null, false, component);
  }

  @NonNull
  public static DiseaseChooseHintBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiseaseChooseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiseaseChooseHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose which binding to build; the cast relies on the view
    // having come from disease_choose_hint.
    return (DiseaseChooseHintBinding)bind(component, view, R.layout.disease_choose_hint);
  }

  public static DiseaseChooseHintBinding bind(@NonNull View view) {
    // Shorthand for bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
