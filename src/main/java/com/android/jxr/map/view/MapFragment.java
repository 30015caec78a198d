/*
 * Shows hospitals on an AMap map, with a sliding panel that holds category filters and a hospital
 * list. initGlobalParams builds the map and both lists, then binds listeners, then loads data;
 * this order matters because the listeners and loadHospitals use the adapters created in
 * initViews. loadHospitals reads the city and coordinates from the fragment arguments, asks MapVm
 * for the list, keeps the result in hospitals and refreshes markers around center. Category taps
 * refilter into filteredHospitals, marker taps arrive in onIconClick to fill the detail card, and
 * a vertical swipe on lineRv slides the panel.
 */
package com.android.jxr.map.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.MapFragmentBinding;
import com.android.jxr.map.adapter.HospitalAdapter;
import com.android.jxr.map.adapter.HospitalKindAdapter;
import com.android.jxr.map.vm.MapVm;
import com.android.jxr.web.WebFragment;
import com.bean.body.CityBody;
import com.bean.body.HospitalListBody;
import com.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;
import app.image.Logger;

import org.jetbrains.annotations.Nullable;

import toast.ToastHelper;

import model.HospitalKind;

import listener.HospitalCallback;
import listener.HospitalClickListener;

/**
 * 医院地图页面
 */
public class MapFragment extends BaseCommonFragment<MapFragmentBinding, MapVm> implements View.OnClickListener, HospitalClickListener {

    public static final String TAG = "MapFragment";
    private HospitalKindAdapter kindAdapter;
    private HospitalAdapter hospitalAdapter;

    private AMap map;
    private Bundle savedInstanceState;
    /**
     * True while the panel is slid up; expandPanel and collapsePanel check it so a repeated swipe
     * in the same direction does not replay the animation.
     */
    private boolean panelExpanded = false;

    /**
     * Set on ACTION_DOWN and compared with the Y of ACTION_UP in handleTouch to decide the swipe
     * direction.
     */
    private float touchStartY; // 记录触摸开始时的 Y 坐标
    // 加载医院数据
    private final ArrayList<HospitalListBody.HospitalData> hospitals = new ArrayList<>();
    /**
     * Holds the list currently shown after a category tap, while hospitals keeps the last full
     * server result.
     */
    private final ArrayList<HospitalListBody.HospitalData> filteredHospitals = new ArrayList<>();
    /**
     * Set by onIconClick and used when tvHospitalHome opens the detail web page.
     */
    private String selectedHospitalId;
    private List<HospitalKind> kinds;
    /**
     * Set only when loadHospitals runs with arguments; moveToCenter and marker refreshes use it as
     * the camera and distance centre.
     */
    private LatLng center;
    private boolean isManualCity;
    private boolean hasLocationPermission;

    @Override
    public MapVm createViewModel() {
        return new MapVm(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_fragment;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initGlobalParams() {
        // initViews must run before bindListeners and loadHospitals, which use kindAdapter and
        // hospitalAdapter.
        super.initGlobalParams();
        Logger.INSTANCE.debugWithTag(TAG, "initGlobalParams");
        getTitleBar().setVisibility(View.GONE);
        initViews();
        bindListeners();
        loadHospitals();
    }

    private void expandPanel() {
        if (!panelExpanded) {
            // 将 position层 向上移动
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentRl, "translationY", 0, -binding.contentRl.getHeight() * 557 / 709);
            animator.setDuration(200);
            animator.start();
            panelExpanded = true;
            // While the panel covers the map, map gestures are switched off both on the map and in
            // the view model.
            map.getUiSettings().setAllGesturesEnabled(false); // 禁用地图拖动
            viewModel.setGesturesEnabled(false);

            binding.hospitalRv.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
        }
    }

    private void collapsePanel() {
        if (panelExpanded) {
            binding.map.setClickable(false);
            // 将 position层 向下移动
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentRl, "translationY", -binding.contentRl.getHeight() * 557 / 709, 0);
            animator.setDuration(200);
            animator.start();
            panelExpanded = false;
            map.getUiSettings().setAllGesturesEnabled(true); // 启用地图拖动
            viewModel.setGesturesEnabled(true);
            binding.hospitalRv.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }
    }

    //加载医院列表数据
    private void loadHospitals() {
        // Permission state is read on each load, so returning after granting location updates the
        // adapter and the hint on the next load.
        hasLocationPermission = hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        viewModel.setHasLocationPermission(hasLocationPermission);
        hospitalAdapter.setLocationEnabled(hasLocationPermission);
        // The network check runs before the argument check, so the offline placeholder appears
        // even when no arguments were passed.
        if (!NetworkMonitor.Companion.getInstance().isNetworkAvailable()) {
            // Making contentRl clickable lets a tap on the offline placeholder reach onClick,
            // which calls loadHospitals again.
            binding.contentRl.setClickable(true);
            binding.noDataIv.setImageResource(R.mipmap.icon_404);
            binding.noDataIv.setVisibility(View.VISIBLE);
            binding.noDataTv.setVisibility(View.VISIBLE);
            binding.noDataTv.setText(R.string.error_404_1);
        } else {
            binding.contentRl.setClickable(false);
            binding.noDataIv.setVisibility(View.GONE);
            binding.noDataTv.setVisibility(View.GONE);
        }
        // Without arguments there is no city to query, and center stays unset.
        if (getArguments() == null) return;
        CityBody body = new CityBody();
        body.setCityId(getArguments().getString("id"));
        body.setLatitude(getArguments().getDouble("latitude"));
        body.setLongitude(getArguments().getDouble("longitude"));
        // Requests only the first page, with room for 100 entries.
        body.setPageNo(1);
        body.setPageSize(100);
        isManualCity = getArguments().getBoolean("manual");
        viewModel.setManualCity(isManualCity);
        // The placeholder city name 定位中 means no located city yet, so a fixed Beijing position and
        // city id replace the argument values.
        if (!getArguments().getString("cityName").equals("定位中")) {
            binding.currentCityTv.setText(getArguments().getString("cityName"));
        } else {
            //默认北京
            body.setLatitude(39.90403);
            body.setLongitude(116.407526);
            body.setCityId("2");
            binding.currentCityTv.setText("北京市");
        }

        // Built after the fallback so that center matches the coordinates actually sent.
        center = new LatLng(body.getLatitude(), body.getLongitude());
        // 请求医院列表数据
        viewModel.loadHospitalList(body, new HospitalCallback() {
            @Override
            public void onError(String desMsg) {
                // On error, updateStatusView leaves the 404 placeholder showing, with text chosen
                // by the current network state.
                ToastHelper.INSTANCE.show(desMsg);
                updateStatusView();
            }

            @Override
            public void onSuccess(ArrayList<HospitalListBody.HospitalData> hospitalsList) {
                // The full result is kept apart from the adapter list so that category filtering
                // can start again from it.
                hospitals.clear();
                hospitals.addAll(hospitalsList);
                updateStatusView();
                viewModel.refreshMarkers(map, center);
                // 初始化数据
                hospitalAdapter.setData(hospitalsList);
                // 通知更新
                hospitalAdapter.notifyDataSetChanged();
                // This branch must follow updateStatusView, which always turns the 404 placeholder
                // on; here it is swapped for the empty-data image or hidden.
                if (hospitalsList.size() == 0) {
                    binding.contentRl.setClickable(false);
                    binding.noDataIv.setImageResource(R.mipmap.no_data);
                    binding.noDataIv.setVisibility(View.VISIBLE);
                    binding.noDataTv.setVisibility(View.VISIBLE);
                    binding.noDataTv.setText(R.string.no_data);
                } else {
                    binding.noDataIv.setVisibility(View.GONE);
                    binding.noDataTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void bindListeners() {
        binding.backTv.setOnClickListener(this);
        binding.currentCityTv.setOnClickListener(this);
        // Returns handleTouch's result, which is always false, so lineRv still gets the touch for
        // its own handling.
        binding.lineRv.setOnTouchListener((v, event) -> handleTouch(v, event));
        kindAdapter.setClickListener(this);
        binding.locationIv.setOnClickListener(this);
        // Marker icon taps are delivered back to this fragment's onIconClick.
        viewModel.setIconClickListener(this);
        binding.closeIv.setOnClickListener(this);
        binding.tvHospitalHome.setOnClickListener(this);
        // A list item click passes the hospital id to openHospitalPage.
        hospitalAdapter.setOnItemClickListener(s -> {
            // 打开详情
            openHospitalPage(s);
        });
        binding.permissionContentTv.setOnClickListener(this);
        binding.contentRl.setOnClickListener(this);
    }

    private void initViews() {
        binding.map.onCreate(savedInstanceState);//创建地图
        map = binding.map.getMap();
        viewModel.setMap(map);
        //初始化 postion-层 RecyclerView
        // 定义 RecyclerView 的适配器
        kindAdapter = new HospitalKindAdapter();
        // 更新 RecyclerView 的数据
        kinds = new ArrayList<>();

        // 创建医院分类数据
        HospitalKind nearby = new HospitalKind();
        // 附近 starts selected, so it is the active category before any tap.
        nearby.setName("附近");
        nearby.setSelected(true);
        HospitalKind gong = new HospitalKind();
        gong.setName("公立");
        HospitalKind sanjia = new HospitalKind();
        sanjia.setName("三甲");
        HospitalKind three = new HospitalKind();
        three.setName("三代");
        HospitalKind two = new HospitalKind();
        two.setName("二代");
        kinds.add(nearby);
        kinds.add(gong);
        kinds.add(sanjia);
        kinds.add(three);
        kinds.add(two);

        kindAdapter.setData(kinds);
        // The span count equals the number of kinds, so all five categories sit in one row.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), kinds.size());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置 RecyclerView 的 LayoutManager
        binding.hospitalKindRv.setLayoutManager(layoutManager);
        // 设置 RecyclerView 的适配器
        binding.hospitalKindRv.setAdapter(kindAdapter);
        binding.hospitalKindRv.setItemAnimator(new DefaultItemAnimator());
        binding.hospitalKindRv.setHasFixedSize(true);

        // 初始化医院数据
        binding.hospitalRv.setLayoutManager(new CommonLayoutManager(getContext()));
        hospitalAdapter = new HospitalAdapter();
        // 设置 RecyclerView 的适配器
        binding.hospitalRv.setAdapter(hospitalAdapter);
        binding.hospitalRv.setItemAnimator(new DefaultItemAnimator());
        binding.hospitalRv.setHasFixedSize(true);
        viewModel.setViewHeight(binding.stFr, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backTv.getId()) {
            close();
        } else if (v.getId() == R.id.kind_tv) {
            // The view model is given the kinds, the full list and the output list; the adapter
            // and markers then show filteredHospitals.
            viewModel.filterHospitals(kinds, hospitals, filteredHospitals);
            // 初始化数据
            hospitalAdapter.setData(filteredHospitals);
            // 通知更新
            hospitalAdapter.notifyDataSetChanged();
            viewModel.setFilteredHospitals(filteredHospitals);
            viewModel.refreshMarkers(map, center);
            // 无数据占位图
            if (filteredHospitals.size() == 0) {
                binding.noDataIv.setVisibility(View.VISIBLE);
                binding.noDataTv.setVisibility(View.VISIBLE);
                binding.noDataIv.setImageResource(R.mipmap.no_data);
                binding.noDataTv.setText(R.string.no_data);
            } else {
                binding.noDataIv.setVisibility(View.GONE);
                binding.noDataTv.setVisibility(View.GONE);
            }
        } else if (v.getId() == binding.locationIv.getId()) {//定位按钮
            moveToCenter();
        } else if (v.getId() == binding.closeIv.getId()) {//关闭医院详情
            binding.rvHospitalDetail.setVisibility(View.GONE);
        } else if (v.getId() == binding.tvHospitalHome.getId()) {//打开医院详情
            // Uses the id saved by the last marker tap; before any tap it is null.
            WebFragment.Companion.openPath(getContext(), "/#/pages/hospital/index?back=1&id=" + selectedHospitalId, null);
        } else if (v.getId() == binding.permissionContentTv.getId()) {//开启位置权限
            // The permission request only starts when location access is still missing; the state
            // is re-read on the next loadHospitals.
            boolean has = hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            if (!has) {
                checkLocationPermission(R.string.permission_30);
            }
        } else if (v.getId() == binding.contentRl.getId()) {//重新加载医院数据
            // Reached only while contentRl is clickable, which loadHospitals sets when the network
            // is down.
            loadHospitals();
        }
    }


    /**
     * 地图回到中心位置
     */
    private void moveToCenter() {
        // Zoom level 10, with tilt and bearing 0, centred on the queried city position.
        CameraPosition cp = new CameraPosition(center, 10, 0, 0);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
        map.moveCamera(update);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate so that initViews can hand it to the map view's onCreate.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Privacy notice shown and agreed is recorded with the map SDK before the map view is
        // created.
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.INSTANCE.debugWithTag(TAG, "onDestroy");
        //实现地图生命周期管理
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.INSTANCE.debugWithTag(TAG, "onPause");
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.INSTANCE.debugWithTag(TAG, "onResume");
        // 实现地图生命周期管理
        binding.map.onResume();
        //返回时重新加载数据
        if (hospitals.size() == 0) {
            loadHospitals();
        }
    }

    @Override
    public void onIconClick(HospitalListBody.HospitalData hospital) {
        if (hospital == null) {
            Logger.INSTANCE.warnWithTag(TAG, "onIconClick data is null!");
            return;
        }
        selectedHospitalId = hospital.getId();
        binding.rvHospitalDetail.setVisibility(View.VISIBLE);
        binding.hospitalName.setText(hospital.getHospitalName());
        // The literal text null is treated as missing, like a real null, so the time falls back to
        // --.
        if (hospital.getOpeningHours() != null && hospital.getCloseHours() != null && !hospital.getOpeningHours().equals("null") && !hospital.getCloseHours().equals("null")) {
            binding.tvTime.setText(String.format(getStringRes(R.string.service_time), hospital.getOpeningHours() + "-" + hospital.getCloseHours()));
        } else {
            binding.tvTime.setText(String.format(getStringRes(R.string.service_time), "--"));
        }
        if (hospital.getNature() != null && !hospital.getNature().equals("")) {
            binding.tvNature.setVisibility(View.VISIBLE);
            // Nature 0 shows the public label; any other non-empty value shows the private label.
            if (hospital.getNature().equals("0")) {
                binding.tvNature.setText(R.string.str_public);
            } else {
                binding.tvNature.setText(R.string.str_private);
            }
        } else {
            binding.tvNature.setVisibility(View.GONE);
        }

        if (hospital.getHospitalLevel() != null && !hospital.getHospitalLevel().equals("")) {
            binding.tvLevel.setText(hospital.getHospitalLevel());
        } else {
            binding.tvLevel.setText("未定级");
        }
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.hospitalIv, hospital.getSmallIconUrl());
        if (hospital.getSuccessRate() != null) {
            binding.tvRate.setText(hospital.getSuccessRate());
        } else {
            binding.tvRate.setText("--");
        }
        if (hospital.getInCycles() != null) {
            // Count fields are formatted by the view model; only success rate and the average are
            // shown as given.
            binding.tvInCycles.setText(viewModel.formatCount(hospital.getInCycles()));
        } else {
            binding.tvInCycles.setText("--");
        }
        if (hospital.getAverageNumberCycles() != null) {
            // The average is shown with the 次 suffix, for example 3 becomes 3次.
            binding.tvAverage.setText(hospital.getAverageNumberCycles() + "次");
        } else {
            binding.tvAverage.setText("--");
        }
        if (hospital.getServicePerson() != null) {
            binding.tvServiceCount.setText(viewModel.formatCount(hospital.getServicePerson()));
        } else {
            binding.tvServiceCount.setText("--");
        }
        if (hospital.getDiaryNumber() != null) {
            binding.tvDiaryCount.setText(viewModel.formatCount(hospital.getDiaryNumber()));
        } else {
            binding.tvDiaryCount.setText("--");
        }
    }

    /**
     * 处理手指操作面板
     */
    private boolean handleTouch(View view, MotionEvent event) {
        // Only the DOWN and UP positions matter; movement in between is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
            Logger.INSTANCE.debugWithTag(TAG, "OnTouchListener ACTION_DOWN mPositionY: " + touchStartY);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchEndY = event.getY();
            // Y grows downward, so an end above the start is an upward swipe: down at 500 and up
            // at 300 expands the panel, while a tap with equal Y collapses it.
            if (touchEndY < touchStartY) {
                //向上滑动
                expandPanel();
            } else {
                collapsePanel();
            }
            Logger.INSTANCE.debugWithTag(TAG, "OnTouchListener ACTION_MOVE mPositionY: " + touchEndY);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    /**
     * 打开医院详情
     */
    private void openHospitalPage(String hospitalId) {
        // The back=1 query flag and the hospital id are added to the page path.
        WebFragment.Companion.openPath(getContext(), "/#/pages/hospital/index?back=1&id=" + hospitalId, null);
    }

    /**
     * 刷新当前页面状态
     */
    private void updateStatusView() {
        // The 404 placeholder is turned on unconditionally; onSuccess hides or replaces it
        // afterwards, so only the error path keeps it.
        viewModel.dismissLoading();
        binding.hospitalKindRv.setVisibility(View.VISIBLE);
        // Without location permission the category row is hidden and the permission hint with its
        // tap target is shown instead.
        if (hasLocationPermission) {
            binding.permissionTitleTv.setVisibility(View.GONE);
            binding.permissionContentTv.setVisibility(View.GONE);
            binding.hospitalKindRv.setVisibility(View.VISIBLE);
        } else {
            binding.permissionTitleTv.setVisibility(View.VISIBLE);
            binding.permissionContentTv.setVisibility(View.VISIBLE);
            binding.hospitalKindRv.setVisibility(View.GONE);
        }
        binding.noDataIv.setImageResource(R.mipmap.icon_404);
        binding.noDataIv.setVisibility(View.VISIBLE);
        binding.noDataTv.setVisibility(View.VISIBLE);
        if (NetworkMonitor.Companion.getInstance().isNetworkAvailable()) {
            binding.noDataTv.setText(R.string.error_404);
        } else {
            binding.noDataTv.setText(R.string.error_404_1);
        }
    }

}
