/*
 * Holds final references to eight views of fragment_pharmacy_details: a RoundedImageView, a
 * MultiTypeRecyclerView, a RelativeLayout, a plain View and four CompatTextView labels. It also
 * exposes static ways to obtain a binding for that layout. All paths end in ViewDataBinding.bind
 * for an existing tree or inflateInternal for a fresh one, and those without a component argument
 * use DataBindingUtil's default component. A subclass constructor supplies the views once, and
 * they are never reassigned.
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
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class FragmentPharmacyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView dateView;

  @NonNull
  public final CompatTextView emptyView;

  @NonNull
  public final CompatTextView imButton;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final MultiTypeRecyclerView medicalRv;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final RelativeLayout userParent;

  /**
   * Views arrive in alphabetical field order. dateView, emptyView, imButton and nameView share the
   * CompatTextView type, so a subclass that passes them in the wrong positions still compiles but
   * points those fields at the wrong widgets.
   */
  public FragmentPharmacyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompatTextView dateView, CompatTextView emptyView,
      CompatTextView imButton, RoundedImageView imageView, View line,
      MultiTypeRecyclerView medicalRv, CompatTextView nameView, RelativeLayout userParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.emptyView = emptyView;
    this.imButton = imButton;
    this.imageView = imageView;
    this.line = line;
    this.medicalRv = medicalRv;
    this.nameView = nameView;
    this.userParent = userParent;
  }

  /**
   * Binds an existing view tree of this layout with the default component instead of inflating.
   */
  public static FragmentPharmacyDetailsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on R.layout.fragment_pharmacy_details resolving to a binding of this type.
    return (FragmentPharmacyDetailsBinding)bind(bindingComponent, view, R.layout.fragment_pharmacy_details);
  }

  @NonNull
  public static FragmentPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result, the same as inflateWithRoot with a null parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPharmacyDetailsBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the eventual container as root so the root view's layout attributes become LayoutParams
    // of that parent type.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyDetailsBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both inflate paths meet in inflateInternal and differ only in the parent and attach flag.
    return (FragmentPharmacyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_details, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPharmacyDetailsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentPharmacyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pharmacy_details, null, false, bindingComponent);
  }
}
