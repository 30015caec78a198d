/*
 * Gives typed access to four views of fragment_pharmacy_history (a RefreshRecyclerView, a
 * RoundedImageView, a CompatTextView and a RelativeLayout) and provides static helpers that
 * inflate the layout or bind it to an existing tree. Helpers without a component call
 * DataBindingUtil.getDefaultComponent and delegate to the variants that take one. Those variants
 * call ViewDataBinding.bind or inflateInternal with R.layout.fragment_pharmacy_history.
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

import com.android.jxr.R;
import com.common.RefreshRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class FragmentPharmacyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecyclerView hrv;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final RelativeLayout userParent;

  /**
   * Order is hrv, imageView, nameView, userParent; the subclass casts its array slots to match,
   * and the fields cannot change afterwards.
   */
  public FragmentPharmacyHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshRecyclerView hrv, RoundedImageView imageView,
      CompatTextView nameView, RelativeLayout userParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hrv = hrv;
    this.imageView = imageView;
    this.nameView = nameView;
    this.userParent = userParent;
  }

  /**
   * Wraps a view tree already inflated from fragment_pharmacy_history rather than creating one.
   */
  public static FragmentPharmacyHistoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyHistoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the layout id maps to a binding of this type.
    return (FragmentPharmacyHistoryBinding)bind(bindingComponent, view, R.layout.fragment_pharmacy_history);
  }

  @NonNull
  public static FragmentPharmacyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and its layout attributes get no parent
    // LayoutParams.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPharmacyHistoryBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves LayoutParams against root; with attachToRoot false the view is still not added to
    // it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyHistoryBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentPharmacyHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_history, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyHistoryBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false attach are fixed here.
    return (FragmentPharmacyHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_history, null, false, bindingComponent);
  }
}
