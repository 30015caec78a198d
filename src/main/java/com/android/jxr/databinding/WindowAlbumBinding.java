/*
 * Exposes typed references to seven views of the window_album layout: a RefreshRecyclerView, an
 * ErrorView, text and image views, and a RelativeLayout. It also provides static methods to
 * inflate that layout or bind an existing copy. Calls without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which pass
 * R.layout.window_album to ViewDataBinding. The root view has no field of its own and is reached
 * through getRoot().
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
import com.android.jxr.common.widgets.DrawableTextView;
import com.android.jxr.common.widgets.ErrorView;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class WindowAlbumBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView albumCollectView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CompatTextView countView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout nameParentView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  /**
   * Stores each view as the subclass hands it over. Order matters because two parameters share the
   * CompatTextView type, so swapping countView and nameView would compile yet attach them wrongly.
   */
  public WindowAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView albumCollectView, ImageView backIcon, CompatTextView countView,
      ErrorView errorView, RelativeLayout nameParentView, CompatTextView nameView,
      RefreshRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCollectView = albumCollectView;
    this.backIcon = backIcon;
    this.countView = countView;
    this.errorView = errorView;
    this.nameParentView = nameParentView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
  }

  /**
   * The root provides layout parameters, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static WindowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowAlbumBinding>inflateInternal(inflater, R.layout.window_album, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static WindowAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowAlbumBinding>inflateInternal(inflater, R.layout.window_album, null, false, component);
  }

  /**
   * Use this for a view that is already inflated from window_album.
   */
  public static WindowAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for R.layout.window_album returning this binding type.
    return (WindowAlbumBinding)bind(component, view, R.layout.window_album);
  }
}
