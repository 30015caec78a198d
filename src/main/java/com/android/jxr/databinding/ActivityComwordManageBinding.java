/*
 * Holds typed references to the back icon, title, add label, two count labels and list of the
 * activity_comword_manage layout, and creates an instance either by inflating that layout or by
 * attaching to a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, so the library builds the concrete binding for that id and fills these fields
 * through the constructor.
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
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class ActivityComwordManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CompatTextView tvAdd;

  @NonNull
  public final CompatTextView tvCount;

  @NonNull
  public final CompatTextView tvMaxCount;

  @NonNull
  public final CompatTextView tvTitle;

  /**
   * Called by the concrete binding with views it has already located. The base constructor records
   * the component, the root and the count of observed fields before the views are stored.
   */
  public ActivityComwordManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView, CompatTextView tvAdd, CompatTextView tvCount,
      CompatTextView tvMaxCount, CompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvMaxCount = tvMaxCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityComwordManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComwordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ActivityComwordManageBinding>inflateInternal(inflater, R.layout.activity_comword_manage, null, false, component);
  }

  @NonNull
  public static ActivityComwordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComwordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root during inflation. Otherwise root only
    // supplies the layout params for the top view.
    return ViewDataBinding.<ActivityComwordManageBinding>inflateInternal(inflater, R.layout.activity_comword_manage, root, attachToRoot, component);
  }

  public static ActivityComwordManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComwordManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view should be the root of an
    // activity_comword_manage tree for the cast to hold.
    return (ActivityComwordManageBinding)bind(component, view, R.layout.activity_comword_manage);
  }
}
