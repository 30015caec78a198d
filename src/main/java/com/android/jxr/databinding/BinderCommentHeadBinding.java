/*
 * Exposes the eight views of the binder_comment_head layout as final fields. Seven are text or
 * image views, and lineView is a plain View. Inflate overloads build the tree from
 * R.layout.binder_comment_head through ViewDataBinding.inflateInternal, and bind overloads wrap an
 * existing tree through ViewDataBinding.bind. Overloads without a component use DataBindingUtil's
 * default component. No variable is declared, so the fields are the only way to update these
 * views.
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

public abstract class BinderCommentHeadBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView commentAttentionView;

  @NonNull
  public final CompatTextView commentView;

  @NonNull
  public final CompatTextView dateView;

  @NonNull
  public final CompatTextView descriptionView;

  @NonNull
  public final RoundedImageView headView;

  /**
   * Typed as View rather than a text view, so only generic View calls are available on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final CompatTextView replayCountView;

  /**
   * The order here is positional. A subclass that maps slots to views must pass them in this
   * sequence, or views end up in the wrong fields or fail their casts.
   */
  public BinderCommentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView commentAttentionView, CompatTextView commentView, CompatTextView dateView,
      CompatTextView descriptionView, RoundedImageView headView, View lineView,
      CompatTextView nameView, CompatTextView replayCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentAttentionView = commentAttentionView;
    this.commentView = commentView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.headView = headView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.replayCountView = replayCountView;
  }

  @NonNull
  public static BinderCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component by delegating to the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree joins root, otherwise it stays detached, per
    // LayoutInflater.
    return androidx.databinding.ViewDataBinding.<BinderCommentHeadBinding>inflateInternal(inflater, R.layout.binder_comment_head, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BinderCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root is null and attachToRoot false, so the XML root's layout parameters are not applied
    // here.
    return androidx.databinding.ViewDataBinding.<BinderCommentHeadBinding>inflateInternal(inflater, R.layout.binder_comment_head, null, false, bindingComponent);
  }

  public static BinderCommentHeadBinding bind(@NonNull View view) {
    // For a view already inflated from binder_comment_head; the default component is supplied.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderCommentHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view came from binder_comment_head, because bind looks up the
    // binding by that layout id.
    return (BinderCommentHeadBinding)bind(bindingComponent, view, R.layout.binder_comment_head);
  }
}
