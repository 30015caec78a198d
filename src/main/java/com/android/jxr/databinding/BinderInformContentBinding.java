/*
 * Declares the binder_inform_content binding: one text view, reasonsView, and one bindable
 * variable of type ReportReasonsVo. A subclass implements the abstract setter, which stores the
 * value and schedules a rebind that writes it to the view. The getter returns the value as last
 * stored, or null before any store. The static inflate and bind overloads resolve to
 * ViewDataBinding methods keyed by R.layout.binder_inform_content.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.ReportReasonsVo;
import com.obrora.CompatTextView;

public abstract class BinderInformContentBinding extends ViewDataBinding {
  @Bindable
  public ReportReasonsVo mReportReasons;

  @NonNull
  public final CompatTextView reasonsView;

  public BinderInformContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView reasonsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonsView = reasonsView;
  }

  /**
   * Implementations must store the value in mReportReasons and request a rebind; a null argument
   * is allowed and clears the bound text.
   */
  public abstract void setReportReasons(@Nullable ReportReasonsVo reportReasons);

  @Nullable
  public ReportReasonsVo getReportReasons() {
    // Returns the stored reference, or null until a value has been set.
    return mReportReasons;
  }

  @NonNull
  public static BinderInformContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate that uses the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here with R.layout.binder_inform_content.
    return androidx.databinding.ViewDataBinding.<BinderInformContentBinding>inflateInternal(inflater, R.layout.binder_inform_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BinderInformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<BinderInformContentBinding>inflateInternal(inflater, R.layout.binder_inform_content, null, false, bindingComponent);
  }

  public static BinderInformContentBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderInformContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from binder_inform_content.
    return (BinderInformContentBinding)bind(bindingComponent, view, R.layout.binder_inform_content);
  }
}
