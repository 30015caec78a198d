/*
 * Abstract data-binding holder for the fragment_journey_m layout, exposing a header
 * RelativeLayout, two ImageViews (backIv and closeIv) and five CompatTextViews as final fields.
 * The constructor takes the views in alphabetical field order; the concrete subclass must
 * therefore pick each one from the right mapBindings slot rather than in layout order. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, both keyed by the fragment_journey_m layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class FragmentJourneyMBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView aboutTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CompatTextView doSomethingTv;

  @NonNull
  public final RelativeLayout headRv;

  @NonNull
  public final CompatTextView nameTv;

  @NonNull
  public final CompatTextView normalTv;

  @NonNull
  public final CompatTextView worryTv;

  /**
   * The argument order is alphabetical by field name, so a change to the layout's ids changes
   * which array slot each argument must come from in the Impl.
   */
  public FragmentJourneyMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView aboutTv, ImageView backIv, ImageView closeIv, CompatTextView doSomethingTv,
      RelativeLayout headRv, CompatTextView nameTv, CompatTextView normalTv,
      CompatTextView worryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.doSomethingTv = doSomethingTv;
    this.headRv = headRv;
    this.nameTv = nameTv;
    this.normalTv = normalTv;
    this.worryTv = worryTv;
  }

  @NonNull
  public static FragmentJourneyMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached tree, which suits cases where the
    // caller adds the root to a container itself.
    return ViewDataBinding.<FragmentJourneyMBinding>inflateInternal(inflater, R.layout.fragment_journey_m, null, false, component);
  }

  @NonNull
  public static FragmentJourneyMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJourneyMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and a root is given, the inflated tree is added to root, and the
    // binding still points at the layout's own root view.
    return ViewDataBinding.<FragmentJourneyMBinding>inflateInternal(inflater, R.layout.fragment_journey_m, root, attachToRoot, component);
  }

  public static FragmentJourneyMBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJourneyMBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated class that wraps the existing view.
    return ViewDataBinding.<FragmentJourneyMBinding>bind(component, view, R.layout.fragment_journey_m);
  }
}
