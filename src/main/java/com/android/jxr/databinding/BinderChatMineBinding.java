/*
 * Holds typed references to the views of layout binder_chat_mine plus one bindable variable, a
 * ChatMineBean kept in mChatMine. The six exposed views are set once in the constructor.
 * setChatMine is left to a subclass, which records the bean and refreshes the views from it. The
 * inflate overloads without a component pass DataBindingUtil's default component on to the
 * overloads that inflate R.layout.binder_chat_mine through ViewDataBinding. The bind overloads
 * wrap an existing view of that layout.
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
import com.bean.ChatMineBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class BinderChatMineBinding extends ViewDataBinding {
  @Bindable
  public ChatMineBean mChatMine;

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
   * The subclass passes in the views it located. The base class uses _localFieldCount to size its
   * tracking of observable fields.
   */
  public BinderChatMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the bean in mChatMine and request a rebind. A null bean is accepted.
   */
  public abstract void setChatMine(@Nullable ChatMineBean chatMine);

  @Nullable
  public ChatMineBean getChatMine() {
    // May return null if no bean has been set.
    return mChatMine;
  }

  @NonNull
  public static BinderChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BinderChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.binder_chat_mine, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<BinderChatMineBinding>inflateInternal(inflater, R.layout.binder_chat_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BinderChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderChatMineBinding>inflateInternal(inflater, R.layout.binder_chat_mine, null, false, component);
  }

  public static BinderChatMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderChatMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from binder_chat_mine.
    return (BinderChatMineBinding)bind(component, view, R.layout.binder_chat_mine);
  }
}
