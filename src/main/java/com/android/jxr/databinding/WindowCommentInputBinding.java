/*
 * Gives typed access to five views of the window_comment_input layout: an edit field, an
 * ImageView, a text view, and the RelativeLayout and FrameLayout around them. It also provides
 * static methods to inflate that layout or bind an existing copy. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.window_comment_input to ViewDataBinding. The fields are set once, through the
 * constructor.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatEditText;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class WindowCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final CompatEditText commentInputView;

  @NonNull
  public final RelativeLayout commentParent;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final CompatTextView replayView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The rootView parameter is stored as rootLayout. Every field is final, so these references stay
   * fixed for the life of the binding.
   */
  public WindowCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatEditText commentInputView, RelativeLayout commentParent, ImageView emoji,
      CompatTextView replayView, FrameLayout rootView) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInputView = commentInputView;
    this.commentParent = commentParent;
    this.emoji = emoji;
    this.replayView = replayView;
    this.rootLayout = rootView;
  }

  /**
   * The root gives layout parameters and, when attachToRoot is true, receives the inflated view as
   * a child.
   */
  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowCommentInputBinding>inflateInternal(inflater, R.layout.window_comment_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowCommentInputBinding>inflateInternal(inflater, R.layout.window_comment_input, null, false, component);
  }

  /**
   * Binds a view already inflated from window_comment_input instead of inflating a new one.
   */
  public static WindowCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCommentInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.window_comment_input returning this binding type.
    return (WindowCommentInputBinding)bind(component, view, R.layout.window_comment_input);
  }
}
