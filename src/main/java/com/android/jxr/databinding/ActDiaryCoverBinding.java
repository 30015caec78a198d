/*
 * Typed binding for the act_diary_cover layout. It holds a RecyclerView, three layouts, and three
 * cover groups named default, hospital and user, each with a rounded image, a cover text and a
 * status text. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.act_diary_cover. bind casts the binding created for an existing view and uses
 * DataBindingUtil's default component when none is given.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public abstract class ActDiaryCoverBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverDefaultImage;

  @NonNull
  public final RoundedImageView coverHospitalImage;

  @NonNull
  public final RoundedImageView coverUserImage;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final LinearLayout hospitalLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CompatTextView coverDefaultText;

  @NonNull
  public final CompatTextView coverHospitalText;

  @NonNull
  public final CompatTextView coverUserText;

  @NonNull
  public final CompatTextView statusDefaultText;

  @NonNull
  public final CompatTextView statusHospitalText;

  @NonNull
  public final CompatTextView statusUserText;

  /**
   * The thirteen views are renamed when stored: ivCoverDefault becomes coverDefaultImage, and
   * likewise for Hospital and User; the tvCover and tvStatus views become the matching cover and
   * status Text fields; llCover, llDefault and llHospital become the three layout fields; rvView
   * becomes recyclerView. The image and text arguments share types, so a reordering that is not
   * matched in ActDiaryCoverBindingImpl still compiles but fills the wrong fields.
   */
  public ActDiaryCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCoverDefault, RoundedImageView ivCoverHospital,
      RoundedImageView ivCoverUser, LinearLayout llCover, LinearLayout llDefault,
      LinearLayout llHospital, RecyclerView rvView, CompatTextView tvCoverDefault,
      CompatTextView tvCoverHospital, CompatTextView tvCoverUser, CompatTextView tvStatusDefault,
      CompatTextView tvStatusHospital, CompatTextView tvStatusUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverDefaultImage = ivCoverDefault;
    this.coverHospitalImage = ivCoverHospital;
    this.coverUserImage = ivCoverUser;
    this.coverLayout = llCover;
    this.defaultLayout = llDefault;
    this.hospitalLayout = llHospital;
    this.recyclerView = rvView;
    this.coverDefaultText = tvCoverDefault;
    this.coverHospitalText = tvCoverHospital;
    this.coverUserText = tvCoverUser;
    this.statusDefaultText = tvStatusDefault;
    this.statusHospitalText = tvStatusHospital;
    this.statusUserText = tvStatusUser;
  }

  @NonNull
  public static ActDiaryCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActDiaryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActDiaryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent.
    return ViewDataBinding.<ActDiaryCoverBinding>inflateInternal(inflater, R.layout.act_diary_cover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActDiaryCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActDiaryCoverBinding>inflateInternal(inflater, R.layout.act_diary_cover, null, false, component);
  }

  public static ActDiaryCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDiaryCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_diary_cover.
    return (ActDiaryCoverBinding)bind(component, view, R.layout.act_diary_cover);
  }
}
