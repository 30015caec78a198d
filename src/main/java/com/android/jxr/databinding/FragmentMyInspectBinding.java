/*
 * Holds typed references to the views of the fragment_my_inspect layout and offers static ways to
 * either inflate that layout or attach to a view tree already inflated from it. Every factory ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.fragment_my_inspect, and the overloads
 * without a component argument first fetch DataBindingUtil's default component. A concrete
 * subclass supplies the views through the constructor, and because the fields are final they stay
 * fixed for the binding's lifetime.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

public abstract class FragmentMyInspectBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecyclerView inspectRv;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CompatTextView tab1;

  @NonNull
  public final CompatTextView tab2;

  @NonNull
  public final CompatTextView tab3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Called by a subclass with views it has already located; _localFieldCount tells the base class
   * how many observable fields to track, and each view is stored exactly as passed, with no check.
   */
  public FragmentMyInspectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecyclerView inspectRv, LinearLayout containerLayout, CompatTextView tab1,
      CompatTextView tab2, CompatTextView tab3, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inspectRv = inspectRv;
    this.containerLayout = containerLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Wraps views that are already inflated instead of creating new ones, using the default
   * component.
   */
  public static FragmentMyInspectBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInspectBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMyInspectBinding)bind(bindingComponent, view, R.layout.fragment_my_inspect);
  }

  @NonNull
  public static FragmentMyInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the eventual container as root so the root view's layout attributes become LayoutParams
   * of that parent; attachToRoot true also adds the view to it.
   */
  @NonNull
  public static FragmentMyInspectBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInspectBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentMyInspectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_inspect, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMyInspectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give a detached root whose layout attributes get no
    // parent LayoutParams, so add it to a container yourself or use inflateWithRoot.
    return (FragmentMyInspectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_inspect, null, false, bindingComponent);
  }
}
