/*
 * Exposes eleven final view references for the fragment_pharmacy layout, among them an EditText,
 * an ImageView, a RelativeLayout, a MultiTypeRecyclerView and several text views, and provides
 * factories to create or attach a binding for that layout. Each factory resolves to
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_pharmacy. Overloads without a
 * component argument first fetch DataBindingUtil's default component and delegate to the ones that
 * take it. A concrete subclass fills the fields through the constructor in the order its
 * parameters are declared.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentPharmacyBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView addView;

  @NonNull
  public final CompatTextView allView;

  @NonNull
  public final EditText etModelName;

  @NonNull
  public final CompatTextView hintTitle;

  @NonNull
  public final ImageView ivDelModel;

  @NonNull
  public final MultiTypeRecyclerView medicalRv;

  @NonNull
  public final CompatTextView modelInView;

  @NonNull
  public final CompatTextView resetView;

  @NonNull
  public final RelativeLayout rlEditModel;

  @NonNull
  public final CompatTextView tvEmpty;

  @NonNull
  public final TextView tvModelNameNum;

  /**
   * Parameters come in alphabetical field order (addView, allView, etModelName, and so on), not
   * layout order. Seven of them are CompatTextView or TextView, so passing two in swapped
   * positions still compiles but wires fields to the wrong widgets.
   */
  public FragmentPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView addView, CompatTextView allView, EditText etModelName,
      CompatTextView hintTitle, ImageView ivDelModel, MultiTypeRecyclerView medicalRv,
      CompatTextView modelInView, CompatTextView resetView, RelativeLayout rlEditModel,
      CompatTextView tvEmpty, TextView tvModelNameNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.allView = allView;
    this.etModelName = etModelName;
    this.hintTitle = hintTitle;
    this.ivDelModel = ivDelModel;
    this.medicalRv = medicalRv;
    this.modelInView = modelInView;
    this.resetView = resetView;
    this.rlEditModel = rlEditModel;
    this.tvEmpty = tvEmpty;
    this.tvModelNameNum = tvModelNameNum;
  }

  /**
   * Reuses views already inflated from fragment_pharmacy instead of inflating new ones.
   */
  public static FragmentPharmacyBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the layout id resolves to a binding of this type.
    return (FragmentPharmacyBinding)bind(bindingComponent, view, R.layout.fragment_pharmacy);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithRoot(inflater, null, false): both reach inflateInternal with a null
    // parent, no attach and the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPharmacyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root's children; false only uses root
    // to build its LayoutParams.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentPharmacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parent and attach flag are fixed to null and false, so the caller must add the returned root
    // view to a container.
    return (FragmentPharmacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy, null, false, bindingComponent);
  }
}
