/*
 * Gives typed access to the five views of the binder_album layout, created by inflating
 * R.layout.binder_album or by binding a view that already holds that layout. The layout declares
 * no variables or bindable properties. Callers obtain the binding from a factory and then set
 * images, text and click behaviour on the public fields themselves. Every factory funnels into
 * ViewDataBinding.inflateInternal or the base bind helper, using the default component unless one
 * is passed in.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView albumDateView;

  @NonNull
  public final CompatTextView albumDescriptionView;

  @NonNull
  public final RoundedImageView albumImgView;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final View shadowView;

  /**
   * The five views arrive already found in the inflated tree; each is stored once in a final
   * field.
   */
  public BinderAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView albumDateView, CompatTextView albumDescriptionView,
      RoundedImageView albumImgView, RelativeLayout parentView, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumDateView = albumDateView;
    this.albumDescriptionView = albumDescriptionView;
    this.albumImgView = albumImgView;
    this.parentView = parentView;
    this.shadowView = shadowView;
  }

  @NonNull
  public static BinderAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderAlbumBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateAttach(inflater, container, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderAlbumBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to container; false keeps it detached but gives it layout
    // params from container.
    return ViewDataBinding.<BinderAlbumBinding>inflateInternal(inflater, R.layout.binder_album, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BinderAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderAlbumBinding>inflateInternal(inflater, R.layout.binder_album, null, false, component);
  }

  public static BinderAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a binder_album inflation.
    return (BinderAlbumBinding)bind(component, view, R.layout.binder_album);
  }
}
