/*
 * Holds typed references to the nine views of the custom_window_face layout and offers static ways
 * to obtain them, either by inflating that layout or by attaching to a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends
 * in ViewDataBinding.bind, both with R.layout.custom_window_face. The library picks the concrete
 * binding object from that layout id. The fields are final, so a caller must hand the constructor
 * every view already resolved, and they never change afterwards.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.face.EmojiIndicatorView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class CustomWindowFaceBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView completeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final MultiTypeRecyclerView emojiList;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public final RelativeLayout functionView;

  @NonNull
  public final ImageView sizeView;

  @NonNull
  public final ImageView tagView;

  /**
   * The views arrive already found in the inflated hierarchy; _localFieldCount goes to the base
   * class unchanged and sets how many observed local fields it tracks.
   */
  public CustomWindowFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView completeView, LinearLayout container, ImageView emojiButton,
      MultiTypeRecyclerView emojiList, EmojiIndicatorView faceIndicator, ViewPager faceViewPager,
      RelativeLayout functionView, ImageView sizeView, ImageView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeView = completeView;
    this.container = container;
    this.emojiButton = emojiButton;
    this.emojiList = emojiList;
    this.faceIndicator = faceIndicator;
    this.faceViewPager = faceViewPager;
    this.functionView = functionView;
    this.sizeView = sizeView;
    this.tagView = tagView;
  }

  @NonNull
  @Deprecated
  public static CustomWindowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<CustomWindowFaceBinding>inflateInternal(inflater, R.layout.custom_window_face, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomWindowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<CustomWindowFaceBinding>inflateInternal(inflater, R.layout.custom_window_face, null, false, component);
  }

  @NonNull
  public static CustomWindowFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads reach the deprecated ones by supplying DataBindingUtil's
    // default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomWindowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument call above, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomWindowFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create or return for this view; the cast
    // expects the view to have been inflated from custom_window_face.
    return (CustomWindowFaceBinding)bind(component, view, R.layout.custom_window_face);
  }

  public static CustomWindowFaceBinding bind(@NonNull View view) {
    // Shorthand for bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
