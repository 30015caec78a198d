/*
 * Holds typed references to fourteen views of the binder_item_group_send layout. They are seven
 * CompatTextViews, one ImageView of the imported type, a RoundedImageView, a platform TextView and
 * ImageView, two RelativeLayouts and a plain View. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads reach the base class
 * bind, and the result is cast to this type. The abstract class declares no variables, only the
 * view fields a subclass fills through the constructor.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderItemGroupSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final CompatTextView audioTimeTv;

  @NonNull
  public final RoundedImageView ivMessage;

  /**
   * Typed only as View, so code that uses it has no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlImageMessage;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final CompatTextView tvDate;

  @NonNull
  public final CompatTextView tvMessage;

  @NonNull
  public final CompatTextView tvSendAgain;

  @NonNull
  public final CompatTextView tvSendContent;

  @NonNull
  public final CompatTextView tvSendNum;

  @NonNull
  public final CompatTextView tvSendText;

  @NonNull
  public final TextView videoDurationTv;

  /**
   * Fully qualified because the imported ImageView is a different class with the same simple name;
   * the two are not interchangeable.
   */
  @NonNull
  public final android.widget.ImageView videoPlayBtn;

  /**
   * Seven parameters share the CompatTextView type, so a subclass that passes them out of order
   * still compiles but fills the wrong fields; keep the argument order matched to this list.
   */
  public BinderItemGroupSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView audioPlayIv, CompatTextView audioTimeTv,
      RoundedImageView ivMessage, View line, RelativeLayout rlImageMessage,
      RelativeLayout rlMessage, CompatTextView tvDate, CompatTextView tvMessage,
      CompatTextView tvSendAgain, CompatTextView tvSendContent, CompatTextView tvSendNum,
      CompatTextView tvSendText, TextView videoDurationTv, android.widget.ImageView videoPlayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
    this.ivMessage = ivMessage;
    this.line = line;
    this.rlImageMessage = rlImageMessage;
    this.rlMessage = rlMessage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvSendAgain = tvSendAgain;
    this.tvSendContent = tvSendContent;
    this.tvSendNum = tvSendNum;
    this.tvSendText = tvSendText;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @NonNull
  public static BinderItemGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderItemGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view comes back detached, with its XML layout params
    // ignored.
    return (BinderItemGroupSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_group_send, null, false, component);
  }

  @NonNull
  public static BinderItemGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderItemGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root only supplies
    // layout params.
    return (BinderItemGroupSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binder_item_group_send, root, attachToRoot, component);
  }

  public static BinderItemGroupSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderItemGroupSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the existing view.
    return (BinderItemGroupSendBinding)bind(component, view, R.layout.binder_item_group_send);
  }
}
