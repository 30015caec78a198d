/*
 * Declares the search-chat row binding: three public view fields and a nullable ChatEntity
 * variable that the subclass writes through setChatEntity. All the static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.binder_search_chat, and the bind overloads attach
 * to a view that is already inflated. Overloads without a component fill in DataBindingUtil's
 * default one. A caller sets the entity after creating the binding, and the subclass refreshes the
 * views on its next binding pass.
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
import com.bean.ChatEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderSearchChatBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView chatText;

  @NonNull
  public final RoundedImageView chatUserImg;

  @NonNull
  public final CompatTextView chatUserName;

  /**
   * getChatEntity reads this field. It is written only by the subclass's setter, which also marks
   * the binding dirty, so assigning the field directly would not refresh the views.
   */
  @Bindable
  public ChatEntity mChatEntity;

  public BinderSearchChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView chatText, RoundedImageView chatUserImg, CompatTextView chatUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatText = chatText;
    this.chatUserImg = chatUserImg;
    this.chatUserName = chatUserName;
  }

  /**
   * The implementation in this package stores the entity, flags it dirty and requests a rebind.
   * Null is accepted.
   */
  public abstract void setChatEntity(@Nullable ChatEntity chatEntity);

  @Nullable
  public ChatEntity getChatEntity() {
    return mChatEntity;
  }

  @NonNull
  public static BinderSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component, which may be null, in place of the default one. DataBindingUtil
    // picks the concrete binding class from the layout id.
    return ViewDataBinding.<BinderSearchChatBinding>inflateInternal(inflater, R.layout.binder_search_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderSearchChatBinding>inflateInternal(inflater, R.layout.binder_search_chat, null, false, component);
  }

  public static BinderSearchChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderSearchChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from binder_search_chat. The layout id passed lets
    // the library match the view to this binding.
    return (BinderSearchChatBinding)bind(component, view, R.layout.binder_search_chat);
  }
}
