/*
 * Wraps the inflated update-window layout as a data binding. Its final fields expose the close
 * icon, title background image, version and force texts, progress bar, recycler list, update
 * button and an inner container. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout resource, and both bind overloads end in ViewDataBinding.bind. The concrete
 * subclass finds the views and fills the fields in its constructor.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class WindowUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CompatTextView forceText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MultiTypeRecyclerView recyclerView;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final CompatTextView updateBtn;

  @NonNull
  public final RelativeLayout updateRoot;

  @NonNull
  public final CompatTextView versionText;

  /**
   * Subclasses pass the eight views already found in the inflated tree, in this parameter order,
   * and the local field count goes to the parent for tracking observable fields.
   */
  public WindowUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, CompatTextView forceText, ProgressBar progressbar,
      MultiTypeRecyclerView recyclerView, ImageView titleBg, CompatTextView updateBtn,
      RelativeLayout updateRoot, CompatTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.forceText = forceText;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleBg = titleBg;
    this.updateBtn = updateBtn;
    this.updateRoot = updateRoot;
    this.versionText = versionText;
  }

  @NonNull
  public static WindowUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload, which keeps all inflation in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller decides
    // when to add the returned tree to a parent.
    return ViewDataBinding.<WindowUpdateBinding>inflateInternal(inflater, R.layout.window_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WindowUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<WindowUpdateBinding>inflateInternal(inflater, R.layout.window_update, null, false, component);
  }

  public static WindowUpdateBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding mapper producing this type for this layout resource.
    return (WindowUpdateBinding)bind(component, view, R.layout.window_update);
  }
}
