/*
 * Binds the search screen layout: a search edit field, cancel and clean controls, a history title
 * over a line-breaking layout, a refreshable result list, an empty-user text and a placeholder
 * layout. It also carries a SearchVM that the layout can bind against. Inflate and bind overloads
 * without a component fetch the default binding component and delegate to overloads that call
 * ViewDataBinding with R.layout.fragment_search. The view fields are final and set once in the
 * constructor. viewModel is the only mutable field: it starts null, and getViewModel reads it
 * back.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.message.vm.SearchVM;
import com.android.jxr.message.widgets.LineBreakLayout;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LineBreakLayout breakLayout;

  @NonNull
  public final CompatTextView cancelView;

  @NonNull
  public final ImageView cleanView;

  @NonNull
  public final CompatTextView emptyUserView;

  @NonNull
  public final CompatTextView historyTitle;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final LinearLayout placeView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @Bindable
  public SearchVM viewModel;

  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineBreakLayout breakLayout, CompatTextView cancelView, ImageView cleanView,
      CompatTextView emptyUserView, CompatTextView historyTitle, RefreshRecyclerView recyclerView,
      LinearLayout placeView, AppCompatEditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakLayout = breakLayout;
    this.cancelView = cancelView;
    this.cleanView = cleanView;
    this.emptyUserView = emptyUserView;
    this.historyTitle = historyTitle;
    this.recyclerView = recyclerView;
    this.placeView = placeView;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search);
  }

  /**
   * Returns the field as it stands, so the result is null whenever no view model has been stored.
   */
  @Nullable
  public SearchVM getViewModel() {
    return viewModel;
  }

  /**
   * Declared abstract, so the concrete binding class decides how a new view model reaches the
   * layout.
   */
  public abstract void setViewModel(@Nullable SearchVM viewModel);
}
