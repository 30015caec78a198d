/*
 * Holds typed view references for the act_add_book layout: two edit texts with their count labels,
 * the selector rows, and the layoutGuest and layoutUser sections. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. bind casts the binding created for an
 * existing view. Overloads that take no component pass DataBindingUtil's default one.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class ActAddBookBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSynopsis;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final RelativeLayout rlDataSelect;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RelativeLayout rlHosSelect;

  @NonNull
  public final CompatTextView tvDate;

  @NonNull
  public final CompatTextView tvHospital;

  @NonNull
  public final CompatTextView tvNameCount;

  @NonNull
  public final CompatTextView tvSynopsisCount;

  /**
   * Parameter names follow the layout ids, but the fields use other names: etDiaryName becomes
   * etName, llUser becomes layoutGuest, rlDoctor becomes layoutUser, tvData becomes tvDate,
   * tvHospitalName becomes tvHospital, tvInputNum becomes tvNameCount and tvSynopsisNum becomes
   * tvSynopsisCount. Keep this order in step with ActAddBookBindingImpl.
   */
  public ActAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDiaryName, EditText etSynopsis, LinearLayout llUser, RelativeLayout rlDataSelect,
      RelativeLayout rlDoctor, RelativeLayout rlHosSelect, CompatTextView tvData,
      CompatTextView tvHospitalName, CompatTextView tvInputNum, CompatTextView tvSynopsisNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etDiaryName;
    this.etSynopsis = etSynopsis;
    this.layoutGuest = llUser;
    this.rlDataSelect = rlDataSelect;
    this.layoutUser = rlDoctor;
    this.rlHosSelect = rlHosSelect;
    this.tvDate = tvData;
    this.tvHospital = tvHospitalName;
    this.tvNameCount = tvInputNum;
    this.tvSynopsisCount = tvSynopsisNum;
  }

  @NonNull
  public static ActAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActAddBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddBookBinding>inflateInternal(inflater, R.layout.act_add_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAddBookBinding>inflateInternal(inflater, R.layout.act_add_book, null, false, component);
  }

  public static ActAddBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from act_add_book, because bind looks up the binding
    // class by that layout id.
    return (ActAddBookBinding)bind(component, view, R.layout.act_add_book);
  }
}
