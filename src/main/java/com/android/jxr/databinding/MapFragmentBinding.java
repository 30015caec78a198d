/*
 * Holds typed references to the 29 id-bearing views of the map_fragment layout: a MapView, two
 * MultiTypeRecyclerViews, a RoundedImageView, several layouts and many text and image views. It
 * also offers overloads that inflate or bind that layout. No bindable variable is declared, so the
 * views are only handles that callers fill in from code. The overloads without a component fetch
 * DataBindingUtil's default one and delegate to the deprecated overloads, which pass
 * R.layout.map_fragment to ViewDataBinding.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.amap.api.maps.MapView;
import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView currentCityTv;

  @NonNull
  public final RoundedImageView hospitalIv;

  /**
   * Both this list and hospitalRv are MultiTypeRecyclerView. This class sets no adapter or data on
   * either.
   */
  @NonNull
  public final MultiTypeRecyclerView hospitalKindRv;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final MultiTypeRecyclerView hospitalRv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lineRv;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ImageView locationIv;

  /**
   * The MapView is only stored here; this class forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView permissionContentTv;

  @NonNull
  public final TextView permissionTitleTv;

  /**
   * Filled from slot 0 of the bindings array, the only slot that sViewsWithIds does not assign.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvHospitalDetail;

  @NonNull
  public final FrameLayout stFr;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDiaryCount;

  @NonNull
  public final TextView tvHospitalHome;

  @NonNull
  public final TextView tvInCycles;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the field order. MapFragmentBindingImpl passes each one cast from its own
   * bindings slot, so reordering a parameter here needs the matching change there.
   */
  public MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, ImageView closeIv, RelativeLayout contentRl, TextView currentCityTv,
      RoundedImageView hospitalIv, MultiTypeRecyclerView hospitalKindRv, TextView hospitalName,
      MultiTypeRecyclerView hospitalRv, View line, RelativeLayout lineRv, LinearLayout llTag,
      ImageView locationIv, MapView map, ImageView noDataIv, TextView noDataTv,
      TextView permissionContentTv, TextView permissionTitleTv, RelativeLayout rootView,
      RelativeLayout rvHospitalDetail, FrameLayout stFr, TextView tvAverage, TextView tvDiaryCount,
      TextView tvHospitalHome, TextView tvInCycles, TextView tvLevel, TextView tvNature,
      TextView tvRate, TextView tvServiceCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.closeIv = closeIv;
    this.contentRl = contentRl;
    this.currentCityTv = currentCityTv;
    this.hospitalIv = hospitalIv;
    this.hospitalKindRv = hospitalKindRv;
    this.hospitalName = hospitalName;
    this.hospitalRv = hospitalRv;
    this.line = line;
    this.lineRv = lineRv;
    this.llTag = llTag;
    this.locationIv = locationIv;
    this.map = map;
    this.noDataIv = noDataIv;
    this.noDataTv = noDataTv;
    this.permissionContentTv = permissionContentTv;
    this.permissionTitleTv = permissionTitleTv;
    this.rootView = rootView;
    this.rvHospitalDetail = rvHospitalDetail;
    this.stFr = stFr;
    this.tvAverage = tvAverage;
    this.tvDiaryCount = tvDiaryCount;
    this.tvHospitalHome = tvHospitalHome;
    this.tvInCycles = tvInCycles;
    this.tvLevel = tvLevel;
    this.tvNature = tvNature;
    this.tvRate = tvRate;
    this.tvServiceCount = tvServiceCount;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the root comes back detached and gets
    // no parent layout params until it is added.
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, null, false, component);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapFragmentBinding>inflateInternal(inflater, R.layout.map_fragment, root, attachToRoot, component);
  }

  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from map_fragment; the result of ViewDataBinding.bind for
    // this layout id is narrowed to this type.
    return (MapFragmentBinding)bind(component, view, R.layout.map_fragment);
  }
}
