/*
 * Holds final references to the nine views of the binder_comment layout and offers static ways to
 * get a binding for it. Each inflate overload that lacks a component fills in DataBindingUtil's
 * default component. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.binder_comment, and the bind overloads do the same for a view tree that is already
 * inflated. A subclass supplies the views through the constructor, which stores each one once, so
 * the references stay fixed for the life of the binding.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.video.widget.CommentView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class BinderCommentBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView commentLikeView;

  @NonNull
  public final CommentView commentParentView;

  @NonNull
  public final RelativeLayout commentRootView;

  @NonNull
  public final CompatTextView commentView;

  @NonNull
  public final CompatTextView deleteView;

  @NonNull
  public final CompatTextView descriptionView;

  @NonNull
  public final RoundedImageView headView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final CompatTextView replayView;

  /**
   * BinderCommentBindingImpl passes its mapped views in exactly this parameter order, so adding or
   * reordering a parameter means changing that cast list as well.
   */
  public BinderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView commentLikeView, CommentView commentParentView,
      RelativeLayout commentRootView, CompatTextView commentView, CompatTextView deleteView,
      CompatTextView descriptionView, RoundedImageView headView, CompatTextView nameView,
      CompatTextView replayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLikeView = commentLikeView;
    this.commentParentView = commentParentView;
    this.commentRootView = commentRootView;
    this.commentView = commentView;
    this.deleteView = deleteView;
    this.descriptionView = descriptionView;
    this.headView = headView;
    this.nameView = nameView;
    this.replayView = replayView;
  }

  @NonNull
  public static BinderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Follows LayoutInflater: with attachToRoot true the tree is added to root, and with a null
    // root the layout parameters of the XML root are not applied.
    return androidx.databinding.ViewDataBinding.<BinderCommentBinding>inflateInternal(inflater, R.layout.binder_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BinderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the returned root view is detached until the caller adds it somewhere.
    return androidx.databinding.ViewDataBinding.<BinderCommentBinding>inflateInternal(inflater, R.layout.binder_comment, null, false, bindingComponent);
  }

  public static BinderCommentBinding bind(@NonNull View view) {
    // Expects a view inflated from binder_comment; the default component is filled in as for
    // inflate.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the binding for this layout id on the given view, and the cast
    // relies on the view coming from binder_comment.
    return (BinderCommentBinding)bind(bindingComponent, view, R.layout.binder_comment);
  }
}
