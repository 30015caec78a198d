/*
 * Holds typed references to the views of layout binder_chat_other plus one bindable variable, a
 * ChatOtherBean kept in mChatOther. The constructor stores six views: hospitalizeView, the audio,
 * picture and text message views, the user image and the video play button. setChatOther is
 * abstract, so a subclass decides how the bean reaches the views, and getChatOther returns the
 * field directly. Instances come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with R.layout.binder_chat_other, or from bind on an existing
 * view of that layout.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.im.uikit.widget.HospitalizeView;
import com.bean.ChatOtherBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderChatOtherBinding extends ViewDataBinding {
  @Bindable
  public ChatOtherBean mChatOther;

  @NonNull
  public final HospitalizeView hospitalizeView;

  @NonNull
  public final CompatTextView msgAudioView;

  @NonNull
  public final RoundedImageView msgPicView;

  @NonNull
  public final CompatTextView msgTextView;

  @NonNull
  public final RoundedImageView userImgView;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * Every view is passed in already resolved. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public BinderChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HospitalizeView hospitalizeView, CompatTextView msgAudioView, RoundedImageView msgPicView,
      CompatTextView msgTextView, RoundedImageView userImgView, ImageView videoPlayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hospitalizeView = hospitalizeView;
    this.msgAudioView = msgAudioView;
    this.msgPicView = msgPicView;
    this.msgTextView = msgTextView;
    this.userImgView = userImgView;
    this.videoPlayBtn = videoPlayBtn;
  }

  /**
   * An implementation must assign mChatOther for getChatOther to return the new bean.
   */
  public abstract void setChatOther(@Nullable ChatOtherBean chatOther);

  @Nullable
  public ChatOtherBean getChatOther() {
    return mChatOther;
  }

  @NonNull
  public static BinderChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and attachToRoot false, through the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.binder_chat_other and returns the binding for it.
    return ViewDataBinding.<BinderChatOtherBinding>inflateInternal(inflater, R.layout.binder_chat_other, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BinderChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderChatOtherBinding>inflateInternal(inflater, R.layout.binder_chat_other, null, false, component);
  }

  public static BinderChatOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderChatOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view using the layout id. The cast is
    // valid only for binder_chat_other views.
    return (BinderChatOtherBinding)bind(component, view, R.layout.binder_chat_other);
  }
}
