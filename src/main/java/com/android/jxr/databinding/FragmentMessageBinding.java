/*
 * Typed view holder for fragment_message, holding nine final view fields plus one bindable
 * MessageModel variable. Callers get an instance from the inflate or bind factories, which route
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_message. They
 * then pass a model to setMessageModel, whose subclass implementation stores it in mMessageModel
 * and schedules the view updates. getMessageModel only reads that field back.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.message.vm.MessageModel;
import com.android.jxr.message.widgets.HeadView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

/**
 * 消息
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final HeadView headParent;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RoundedImageView msgUserHead;

  @NonNull
  public final CompatTextView msgUserName;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final CompatTextView relevanceHintView;

  @NonNull
  public final CompatTextView remindView;

  @NonNull
  public final CompatTextView searchView;

  /**
   * Written only through setMessageModel in the subclass. Null is accepted, and the next binding
   * pass then clears the click listeners that are wired from the model.
   */
  @Bindable
  public MessageModel mMessageModel;

  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, HeadView headParent,
      RelativeLayout header, RoundedImageView msgUserHead, CompatTextView msgUserName,
      LinearLayout parentView, CompatTextView relevanceHintView, CompatTextView remindView,
      CompatTextView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.headParent = headParent;
    this.header = header;
    this.msgUserHead = msgUserHead;
    this.msgUserName = msgUserName;
    this.parentView = parentView;
    this.relevanceHintView = relevanceHintView;
    this.remindView = remindView;
    this.searchView = searchView;
  }

  /**
   * Implementations store the model in mMessageModel, mark it dirty and request a rebind; views
   * change only later, in the subclass's binding pass.
   */
  public abstract void setMessageModel(@Nullable MessageModel messageModel);

  @Nullable
  public MessageModel getMessageModel() {
    return mMessageModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against an optional parent: the default component is filled in and the call lands in
   * the four-argument overload.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_message, using the default component.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message);
  }
}
