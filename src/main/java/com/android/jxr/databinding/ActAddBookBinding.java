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
  public final EditText diaryNameInput;

  @NonNull
  public final EditText synopsisInput;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final RelativeLayout dataSelectLayout;

  @NonNull
  public final RelativeLayout doctorLayout;

  @NonNull
  public final RelativeLayout hospitalSelectLayout;

  @NonNull
  public final CompatTextView dataText;

  @NonNull
  public final CompatTextView hospitalNameText;

  @NonNull
  public final CompatTextView inputNumText;

  @NonNull
  public final CompatTextView synopsisNumText;

  public ActAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDiaryName, EditText etSynopsis, LinearLayout llUser, RelativeLayout rlDataSelect,
      RelativeLayout rlDoctor, RelativeLayout rlHosSelect, CompatTextView tvData,
      CompatTextView tvHospitalName, CompatTextView tvInputNum, CompatTextView tvSynopsisNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaryNameInput = etDiaryName;
    this.synopsisInput = etSynopsis;
    this.userLayout = llUser;
    this.dataSelectLayout = rlDataSelect;
    this.doctorLayout = rlDoctor;
    this.hospitalSelectLayout = rlHosSelect;
    this.dataText = tvData;
    this.hospitalNameText = tvHospitalName;
    this.inputNumText = tvInputNum;
    this.synopsisNumText = tvSynopsisNum;
  }

  @NonNull
  public static ActAddBookBinding inflate(@NonNull LayoutInflater inflater) {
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
    return (ActAddBookBinding)bind(component, view, R.layout.act_add_book);
  }
}
