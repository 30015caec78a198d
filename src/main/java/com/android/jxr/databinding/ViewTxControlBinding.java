/*
 * Holds typed references to the sixteen views of the view_tx_control layout, including a SeekBar
 * and several text, image and layout views. It also supplies static methods that inflate that
 * layout or bind an existing copy. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.view_tx_control to
 * ViewDataBinding. The subclass constructor fills every final field once, and callers then read
 * the fields directly.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.common.widgets.DrawableTextView;
import com.android.jxr.im.uikit.component.view.FoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class ViewTxControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final DrawableTextView commentView;

  @NonNull
  public final CompatTextView currentTimeView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final DrawableTextView praiseView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout progressControlView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final RoundedImageView thumbView;

  @NonNull
  public final CompatTextView totalTimeView;

  @NonNull
  public final FoldTextView userFoldView;

  @NonNull
  public final RoundedImageView userImgView;

  @NonNull
  public final CompatTextView userNameView;

  @NonNull
  public final RelativeLayout userParentView;

  @NonNull
  public final ImageView videoPlayView;

  /**
   * Several parameters are renamed when stored: current becomes currentTimeView, progress becomes
   * progressBar, total becomes totalTimeView, and rootView becomes rootLayout. The subclass passes
   * array entries in exactly this order. Swapping two parameters of the same type, such as the two
   * DrawableTextView ones, would compile and silently attach the wrong views.
   */
  public ViewTxControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, DrawableTextView commentView, CompatTextView current,
      ImageView moreView, DrawableTextView praiseView, SeekBar progress,
      LinearLayout progressControlView, RelativeLayout rootView, View shadowView,
      RoundedImageView thumbView, CompatTextView total, FoldTextView userFoldView,
      RoundedImageView userImgView, CompatTextView userNameView, RelativeLayout userParentView,
      ImageView videoPlayView) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.commentView = commentView;
    this.currentTimeView = current;
    this.moreView = moreView;
    this.praiseView = praiseView;
    this.progressBar = progress;
    this.progressControlView = progressControlView;
    this.rootLayout = rootView;
    this.shadowView = shadowView;
    this.thumbView = thumbView;
    this.totalTimeView = total;
    this.userFoldView = userFoldView;
    this.userImgView = userImgView;
    this.userNameView = userNameView;
    this.userParentView = userParentView;
    this.videoPlayView = videoPlayView;
  }

  /**
   * The root supplies layout parameters and, if attachToRoot is true, receives the inflated view
   * as a child.
   */
  @NonNull
  public static ViewTxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTxControlBinding>inflateInternal(inflater, R.layout.view_tx_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root has no parent layout parameters
   * yet.
   */
  @NonNull
  public static ViewTxControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTxControlBinding>inflateInternal(inflater, R.layout.view_tx_control, null, false, component);
  }

  /**
   * Binds a view already inflated from view_tx_control instead of inflating a new one.
   */
  public static ViewTxControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTxControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for R.layout.view_tx_control yields this binding type, so the id
    // must stay the same as in the inflate overloads.
    return (ViewTxControlBinding)bind(component, view, R.layout.view_tx_control);
  }
}
