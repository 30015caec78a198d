/*
 * Holds typed references to the fragment_tag_select layout: a search text view, five text views
 * tab1 to tab5 each paired with a plain View view1 to view5, and a RefreshRecyclerView. The static
 * inflate and bind helpers resolve the layout through inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_tag_select. They substitute DataBindingUtil.getDefaultComponent() when no
 * component is passed. The generated subclass builds the instance and supplies the views.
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

public abstract class FragmentTagSelectBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView searchView;

  @NonNull
  public final CompatTextView tab1;

  @NonNull
  public final CompatTextView tab2;

  @NonNull
  public final CompatTextView tab3;

  @NonNull
  public final CompatTextView tab4;

  @NonNull
  public final CompatTextView tab5;

  @NonNull
  public final RefreshRecyclerView tagView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  public FragmentTagSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView searchView, CompatTextView tab1, CompatTextView tab2, CompatTextView tab3,
      CompatTextView tab4, CompatTextView tab5, RefreshRecyclerView tagView, View view1, View view2,
      View view3, View view4, View view5) {
    // The base constructor receives the component, the root and the observable slot count. The
    // twelve views are then stored in final fields, so their order in the parameter list must
    // match the subclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tagView = tagView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static FragmentTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentTagSelectBinding>inflateInternal(inflater, R.layout.fragment_tag_select, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // new view stays detached.
    return ViewDataBinding.<FragmentTagSelectBinding>inflateInternal(inflater, R.layout.fragment_tag_select, root, attachToRoot, bindingComponent);
  }

  public static FragmentTagSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTagSelectBinding)bind(bindingComponent, view, R.layout.fragment_tag_select);
  }
}
