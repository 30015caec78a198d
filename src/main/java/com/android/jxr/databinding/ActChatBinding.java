/*
 * Holds typed references to the four views of the act_chat layout and provides static factories
 * that either inflate that layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind helper, keyed by R.layout.act_chat. The
 * overloads without a component argument only add DataBindingUtil.getDefaultComponent(). The
 * layout declares no variables, so callers just read the view fields once the binding exists.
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
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

public abstract class ActChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final CompatTextView inputView;

  @NonNull
  public final RefreshRecyclerView msgRecyclerView;

  @NonNull
  public final CompatTextView titleView;

  /**
   * Receives views already found in the inflated tree by the subclass; _localFieldCount tells the
   * base class how many observed objects to track.
   */
  public ActChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerView, CompatTextView inputView, RefreshRecyclerView msgRecyclerView,
      CompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.inputView = inputView;
    this.msgRecyclerView = msgRecyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActChatBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent true the root is added to container; with false, container only supplies
    // the root's layout params.
    return inflateAttach(inflater, container, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActChatBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, null, false, component);
  }

  public static ActChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an act_chat inflation.
    return (ActChatBinding)bind(component, view, R.layout.act_chat);
  }
}
