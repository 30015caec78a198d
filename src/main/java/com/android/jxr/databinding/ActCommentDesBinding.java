/*
 * Base binding for act_comment_des: nine public view references, an observable CommentVM variable,
 * and static factories that inflate R.layout.act_comment_des or bind a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or the base bind helper, which choose
 * the concrete subclass for that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view model enters through the abstract setComment,
 * whose implementation decides how the views react; getComment only reads the mComment field.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class ActCommentDesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CompatTextView commentLikeView;

  @NonNull
  public final RefreshRecyclerView commentRv;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CompatTextView hintView;

  @NonNull
  public final LinearLayout inputRootView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View shadowView1;

  /**
   * Read back by getComment; it stays null until an implementation of setComment stores a model.
   */
  @Bindable
  public CommentVM mComment;

  /**
   * _localFieldCount sets how many observed objects the base class tracks; the nine view arguments
   * are stored unchanged in final fields.
   */
  public ActCommentDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView closeIcon, CompatTextView commentLikeView,
      RefreshRecyclerView commentRv, ErrorView errorView, CompatTextView hintView,
      LinearLayout inputRootView, View shadowView, View shadowView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.commentLikeView = commentLikeView;
    this.commentRv = commentRv;
    this.errorView = errorView;
    this.hintView = hintView;
    this.inputRootView = inputRootView;
    this.shadowView = shadowView;
    this.shadowView1 = shadowView1;
  }

  @NonNull
  public static ActCommentDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component; it inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCommentDesBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // When attachToParent is false, container only supplies layout params for the root and does
    // not receive it.
    return inflateAttach(inflater, container, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCommentDesBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActCommentDesBinding>inflateInternal(inflater, R.layout.act_comment_des, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActCommentDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCommentDesBinding>inflateInternal(inflater, R.layout.act_comment_des, null, false, component);
  }

  public static ActCommentDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCommentDesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an act_comment_des inflation.
    return (ActCommentDesBinding)bind(component, view, R.layout.act_comment_des);
  }

  /**
   * Implementations store the value in mComment for getComment; the annotation allows null.
   */
  public abstract void setComment(@Nullable CommentVM comment);

  @Nullable
  public CommentVM getComment() {
    return mComment;
  }
}
