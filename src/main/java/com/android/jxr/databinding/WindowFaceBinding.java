/*
 * Declares the ten typed views of the window_face layout and the static ways to obtain a binding
 * for it. The inflate overloads go through the library's inflateInternal with
 * R.layout.window_face. The bind overloads attach to a view already inflated from that layout.
 * Overloads without a component fill in DataBindingUtil's default and forward to the deprecated
 * forms that take one. WindowFaceBindingImpl builds the instance and must pass the views in this
 * constructor's parameter order.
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
import androidx.viewpager.widget.ViewPager;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.face.EmojiIndicatorView;
import com.android.jxr.im.uikit.component.face.FaceGroupIcon;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class WindowFaceBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView completeText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final LinearLayout faceViewGroup;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public final RelativeLayout functionView;

  @NonNull
  public final ImageView sizeView;

  @NonNull
  public final ImageView tagView;

  /**
   * Each view is stored exactly as passed. Because the subclass picks them by slot number from one
   * array, a swapped argument of the same type, such as sizeView and tagView, would compile and
   * silently mislabel the views.
   */
  public WindowFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView completeText, LinearLayout container, ImageView emoji,
      FaceGroupIcon faceFirstSet, EmojiIndicatorView faceIndicator, LinearLayout faceViewGroup,
      ViewPager faceViewPager, RelativeLayout functionView, ImageView sizeView, ImageView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeText = completeText;
    this.container = container;
    this.emoji = emoji;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
    this.functionView = functionView;
    this.sizeView = sizeView;
    this.tagView = tagView;
  }

  @NonNull
  public static WindowFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and reuses the deprecated overload with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.window_face being of this type. Pointing
    // it at another layout id would fail here with a ClassCastException.
    return (WindowFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_face, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // place the returned root view itself.
    return (WindowFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_face, null, false, component);
  }

  public static WindowFaceBinding bind(@NonNull View view) {
    // For a view inflated from window_face by other means; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with the layout id. The view is expected to be the root of
    // R.layout.window_face for the cast to hold.
    return (WindowFaceBinding)bind(component, view, R.layout.window_face);
  }
}
