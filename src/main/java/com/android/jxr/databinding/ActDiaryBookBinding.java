/*
 * Typed binding for the act_diary_book layout, whose only referenced view is a RecyclerView. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.act_diary_book. bind
 * casts the binding created for an existing view and uses DataBindingUtil's default component when
 * none is given.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;

public abstract class ActDiaryBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The rv_view view arrives as rvView and is stored as recyclerView.
   */
  public ActDiaryBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rvView;
  }

  @NonNull
  public static ActDiaryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDiaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActDiaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActDiaryBookBinding>inflateInternal(inflater, R.layout.act_diary_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActDiaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActDiaryBookBinding>inflateInternal(inflater, R.layout.act_diary_book, null, false, component);
  }

  public static ActDiaryBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDiaryBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_diary_book.
    return (ActDiaryBookBinding)bind(component, view, R.layout.act_diary_book);
  }
}
