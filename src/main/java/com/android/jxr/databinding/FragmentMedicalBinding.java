/*
 * Gives typed access to eight views of fragment_medical: six CompatTextViews, the FrameLayout
 * dateView and the MultiTypeRecyclerView medicalRv. The static inflate overloads build the layout
 * through the binding library, and bind wraps a view that already holds it. Both use the default
 * component unless one is given. The constructor assigns each view to a final field; nothing here
 * binds data.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class FragmentMedicalBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView allView;

  @NonNull
  public final CompatTextView dateText;

  @NonNull
  public final FrameLayout dateView;

  @NonNull
  public final CompatTextView deleteView;

  @NonNull
  public final CompatTextView hintTitle;

  @NonNull
  public final MultiTypeRecyclerView medicalRv;

  @NonNull
  public final CompatTextView resetView;

  @NonNull
  public final CompatTextView sortView;

  /**
   * Parameters run in field-name order. A subclass must pass views in exactly this order, because
   * six of them share the CompatTextView type and a swap would still compile.
   */
  public FragmentMedicalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView allView, CompatTextView dateText, FrameLayout dateView,
      CompatTextView deleteView, CompatTextView hintTitle, MultiTypeRecyclerView medicalRv,
      CompatTextView resetView, CompatTextView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.dateText = dateText;
    this.dateView = dateView;
    this.deleteView = deleteView;
    this.hintTitle = hintTitle;
    this.medicalRv = medicalRv;
    this.resetView = resetView;
    this.sortView = sortView;
  }

  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMedicalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_medical, null, false, component);
  }

  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMedicalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_medical, root, attachToRoot, component);
  }

  public static FragmentMedicalBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_medical, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMedicalBinding)bind(component, view, R.layout.fragment_medical);
  }
}
