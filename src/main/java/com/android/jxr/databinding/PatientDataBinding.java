/*
 * Holds typed references to the views of the patient_data layout and offers static methods that
 * either inflate that layout or attach to a copy that is already inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those hand R.layout.patient_data to ViewDataBinding. The subclass constructor sets
 * the sixteen final fields once, and callers then read them directly.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.patientdata.view.EditContentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrora.CompatTextView;

public abstract class PatientDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countSizeLl;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final EditContentLayout diseaseInfo;

  @NonNull
  public final EditContentLayout doctorInfo;

  @NonNull
  public final EditText etRemarkName;

  @NonNull
  public final EditText etRemarkOther;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final EditContentLayout priceInfo;

  @NonNull
  public final EditContentLayout programmeInfo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final EditContentLayout stageInfo;

  @NonNull
  public final CompatTextView tvInputNum;

  @NonNull
  public final CompatTextView tvInputNum2;

  /**
   * Stores the views that were already found in the hierarchy, and saves the rootView parameter as
   * rootLayout. The subclass passes array entries by position, so the parameter order is a
   * contract with it. Swapping two of the five EditContentLayout parameters would still compile
   * but would attach the wrong views to priceInfo, stageInfo and the others.
   */
  public PatientDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countSizeLl, ImageView deleteView, EditContentLayout diseaseInfo,
      EditContentLayout doctorInfo, EditText etRemarkName, EditText etRemarkOther,
      FrameLayout frameLayout, RecyclerView photoRv, EditContentLayout priceInfo,
      EditContentLayout programmeInfo, SmartRefreshLayout refreshLayout, RelativeLayout rootView,
      NestedScrollView scrollLayout, EditContentLayout stageInfo, CompatTextView tvInputNum,
      CompatTextView tvInputNum2) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countSizeLl = countSizeLl;
    this.deleteView = deleteView;
    this.diseaseInfo = diseaseInfo;
    this.doctorInfo = doctorInfo;
    this.etRemarkName = etRemarkName;
    this.etRemarkOther = etRemarkOther;
    this.frameLayout = frameLayout;
    this.photoRv = photoRv;
    this.priceInfo = priceInfo;
    this.programmeInfo = programmeInfo;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootView;
    this.scrollLayout = scrollLayout;
    this.stageInfo = stageInfo;
    this.tvInputNum = tvInputNum;
    this.tvInputNum2 = tvInputNum2;
  }

  /**
   * The root supplies layout parameters and, when attachToRoot is true, receives the inflated
   * layout as a child. The default component is fetched here so callers need not supply one.
   */
  @NonNull
  public static PatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatientDataBinding>inflateInternal(inflater, R.layout.patient_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root has no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static PatientDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatientDataBinding>inflateInternal(inflater, R.layout.patient_data, null, false, component);
  }

  /**
   * Wraps a view that already holds an inflated patient_data layout instead of inflating a new
   * one.
   */
  public static PatientDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.patient_data returning this binding type, so the
    // id must match the one used by the inflate overloads.
    return (PatientDataBinding)bind(component, view, R.layout.patient_data);
  }
}
