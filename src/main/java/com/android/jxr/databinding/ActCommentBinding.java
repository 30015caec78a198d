/*
 * Base binding for act_comment: eight public view references, an observable CommentVM variable,
 * and static factories that inflate the layout or bind an existing view. The factories all route
 * through ViewDataBinding.inflateInternal or the base bind helper keyed by R.layout.act_comment.
 * The single-argument overloads only supply the default component. The view model enters through
 * the abstract setComment; the subclass in this package stores it in mComment and schedules a
 * rebind so the click handlers follow the new model.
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
import com.android.jxr.common.widgets.ErrorView;
import com.android.jxr.video.vm.CommentVM;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class ActCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RefreshRecyclerView commentRv;

  @NonNull
  public final CompatTextView emptyCommentView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View inputView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View shadowView1;

  @NonNull
  public final CompatTextView titleView;

  /**
   * Read by getComment; assigning it directly skips the rebind that the subclass's setComment
   * requests.
   */
  @Bindable
  public CommentVM mComment;

  /**
   * Views arrive in alphabetical parameter order, not layout order; the subclass picks each one
   * from its slot in the bindings array.
   */
  public ActCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RefreshRecyclerView commentRv, CompatTextView emptyCommentView,
      ErrorView errorView, View inputView, View shadowView, View shadowView1,
      CompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.commentRv = commentRv;
    this.emptyCommentView = emptyCommentView;
    this.errorView = errorView;
    this.inputView = inputView;
    this.shadowView = shadowView;
    this.shadowView1 = shadowView1;
    this.titleView = titleView;
  }

  @NonNull
  public static ActCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCommentBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateAttach(inflater, container, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCommentBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActCommentBinding>inflateInternal(inflater, R.layout.act_comment, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    return ViewDataBinding.<ActCommentBinding>inflateInternal(inflater, R.layout.act_comment, null, false, component);
  }

  public static ActCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an act_comment inflation.
    return (ActCommentBinding)bind(component, view, R.layout.act_comment);
  }

  /**
   * Null is accepted; the subclass then leaves the click listeners unset on the next rebind.
   */
  public abstract void setComment(@Nullable CommentVM comment);

  @Nullable
  public CommentVM getComment() {
    // Returns the last model stored, or null before any setComment call.
    return mComment;
  }
}
