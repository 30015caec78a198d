/*
 * Gives typed, final access to seven views of the binder_comment_des layout: text views for likes,
 * delete, description, name, reply content and reply, plus a rounded head image. Callers obtain an
 * instance either by inflating the layout or by binding an existing view tree. In both cases the
 * static overloads converge on ViewDataBinding methods keyed by R.layout.binder_comment_des, with
 * the default component supplied when none is passed. Because there is no bindable variable,
 * callers fill these views themselves.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderCommentDesBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView commentLikeView;

  @NonNull
  public final CompatTextView deleteView;

  @NonNull
  public final CompatTextView descriptionView;

  @NonNull
  public final RoundedImageView headView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final CompatTextView replayContentView;

  @NonNull
  public final CompatTextView replayView;

  /**
   * A subclass must supply the views in this exact order; each one is stored once and never
   * replaced.
   */
  public BinderCommentDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView commentLikeView, CompatTextView deleteView, CompatTextView descriptionView,
      RoundedImageView headView, CompatTextView nameView, CompatTextView replayContentView,
      CompatTextView replayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLikeView = commentLikeView;
    this.deleteView = deleteView;
    this.descriptionView = descriptionView;
    this.headView = headView;
    this.nameView = nameView;
    this.replayContentView = replayContentView;
    this.replayView = replayView;
  }

  @NonNull
  public static BinderCommentDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderCommentDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through and adds the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderCommentDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false but root is non-null, LayoutInflater still uses root to build the
    // layout parameters of the inflated root.
    return androidx.databinding.ViewDataBinding.<BinderCommentDesBinding>inflateInternal(inflater, R.layout.binder_comment_des, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BinderCommentDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return androidx.databinding.ViewDataBinding.<BinderCommentDesBinding>inflateInternal(inflater, R.layout.binder_comment_des, null, false, bindingComponent);
  }

  public static BinderCommentDesBinding bind(@NonNull View view) {
    // The view must have been inflated from binder_comment_des for the cast in the next overload
    // to hold.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderCommentDesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a binding already stored on the view or creates one for this layout id, then casts it
    // to this type.
    return (BinderCommentDesBinding)bind(bindingComponent, view, R.layout.binder_comment_des);
  }
}
