/*
 * Runs the first step of creating a diary book: it collects a name and, depending on whether the
 * user session reports a valid IM signature, either a synopsis (signed in) or a hospital and a
 * date (guest). Every text change, date choice or hospital pick re-runs validation, which enables
 * or disables the title bar's right-hand "next" text, and tapping it passes the entered values in
 * a Bundle to DiaryCoverActivity. Hospitals come from a province hospital request shown in a
 * CityPicker dialog. A location request looks up the city and then the nearest hospital. Recent
 * picks are kept in preferences as at most four hot cities, and an AddDiaryEvent on RxBus closes
 * the screen.
 */
package com.android.jxr.user.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import dialog.DialogHelper;
import app.account.UserSession;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.ActAddBookBinding;
import com.bean.user.City;
import com.bean.user.HospitalBean;
import com.bean.user.HotCity;
import com.bean.user.LocatedCity;
import com.bean.user.LocationCity;
import com.bean.user.body.DistanceHospitalBody;
import com.network.api.ApiClient;
import com.network.callback.BaseCallBack;
import com.network.commen.Destiny;
import com.obrora.CompatTextView;

import event.RxBus;

import com.bigkoo.pickerview.view.TimePickerView;

import app.navigation.Navigator;

import app.image.JsonUtil;
import app.image.Logger;

import glide.api.RxTransformer;

import io.reactivex.disposables.Disposable;

import com.android.jxr.user.event.AddDiaryEvent;

import com.zaaach.citypicker.adapter.OnPickListener;

import com.google.gson.reflect.TypeToken;

import com.zaaach.citypicker.CityPicker;

import app.image.PrefsUtil;
import app.image.LocationHelper;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment screen with no view model: createViewModel returns null and getVariableId returns 0, so
 * all state lives in the fields below and in the binding.
 */
public class AddDiaryBookActivity extends BaseCommonFragment<ActAddBookBinding, BaseViewModel> {
    private static final String TAG = "AddDiaryBookActivity";
    /**
     * Picked date as yyyy-MM-dd; empty until the date picker returns, and guest validation treats
     * empty as missing.
     */
    private String selectedDate = "";
    /**
     * Built only when the province hospital list loads successfully, so it stays null until then
     * and a tap on the hospital row does nothing before that.
     */
    private CityPicker hospitalDialog;
    private TimePickerView datePicker;
    /**
     * Hospital shown as the picker's current entry and read by the guest branch of goToDiaryCover;
     * replaced on each pick and changed in place by requestShortestHospital.
     */
    private City currentCity;
    /**
     * Held so onDestroy can hand it back to RxBus for disposal, because this subscription is not
     * tied to the lifecycle.
     */
    private Disposable addDiaryEventSubscription;

    /**
     * Picks the validation rule set by session state, the same test initView uses to show the user
     * or guest layout, so the checked fields match the visible ones.
     */
    private boolean isInputValid() {
        if (UserSession.Companion.getInstance().isImSigValid()) {
            return isLoggedInFormValid();
        } else {
            return isGuestFormValid();
        }
    }

    /**
     * The Bundle keys differ by session: signed-in users send the synopsis and the doctor's
     * hospital id, guests send the picked date and the current hospital's image URL and code.
     */
    private void goToDiaryCover() {
        String diaryName = binding.etName.getText().toString();
        String synopsis = binding.etSynopsis.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("diaryName", diaryName);
        if (UserSession.Companion.getInstance().isImSigValid()) {
            bundle.putString("etSynopsis", synopsis);
            bundle.putString("hospitalId", UserSession.Companion.getInstance().getDoctorUser().getHospitalId());
        } else {
            bundle.putString("data", selectedDate);
            bundle.putString("hospitalUrl", currentCity.getImageUrl());
            bundle.putString("hospitalId", currentCity.getCode());
        }
        Navigator.INSTANCE.navigate(getContext(), DiaryCoverActivity.class, bundle);
    }

    /**
     * Signed-in form needs a non-empty name and a synopsis of at least six characters; whitespace
     * counts as characters.
     */
    private boolean isLoggedInFormValid() {
        if (binding.etName.getText().toString().equals("")) {
            return false;
        }
        String synopsis = binding.etSynopsis.getText().toString();
        // The length check alone also rejects the empty string; for example "abcde" (5 characters)
        // fails and "abcdef" passes.
        if (synopsis.equals("") || synopsis.length() < 6) {
            return false;
        }

        return true;
    }

    /**
     * Single point for the context handed to preferences and dialogs.
     */
    private Context getHostContext() {
        return getContext();
    }

    /**
     * Builds the date picker at most once; a second call only logs an error and keeps the existing
     * picker.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initDatePicker() {
        if (datePicker != null) {
            Logger.INSTANCE.errorWithTag(TAG, "showDataSheetDialog showDataSheetDialog is not null!");
            return;
        }

        // 时间选择器
        Calendar cal = Calendar.getInstance();
        @SuppressWarnings("deprecation")
        Date startDateO = new Date(111, 4, 20);
        // The selectable range runs from a fixed start, set with the deprecated year-offset Date
        // constructor, up to the moment of this call, so no future date can be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(startDateO);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        Logger.INSTANCE.infoWithTag(TAG, "initCustomTimePicker startDate: " + startDate.toString() + ", endDate: " + endDate.toString());
        // 时间选择器
        datePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // yyyy-MM-dd gives zero-padded values, e.g. a pick on the 5th day of the 3rd month
                // shows as "...-03-05".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                selectedDate = dateString;
                binding.tvDate.setText(selectedDate);
                updateNextButtonState();
                Logger.INSTANCE.infoWithTag(TAG, "initCustomTimePicker onTimeSelect date: " + dateString);
            }
        })
                .setDate(cal)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the default buttons, so this finish view is
                        // the only place where the selection is committed.
                        CompatTextView tv_finish = (CompatTextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must run before dismiss so onTimeSelect fires with
                                // the wheel's current value.
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.c_eeeeee))
                .build();
    }

    /**
     * Subscribes to the close event and sets a fixed default hospital so guest validation and the
     * picker have a current entry before the user picks one.
     */
    private void initDefaultCity() {
        subscribeAddDiaryEvent();
        currentCity = new City("示例诊所", "四川省", "四川省", "1312", "http://assets.example/user/148122468449413.jpg?Expires=2564619564&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE");
    }

    /**
     * Manual subscription to the RxBus stream of AddDiaryEvent; any such event closes this screen.
     */
    @SuppressLint("AutoDispose")
    private void subscribeAddDiaryEvent() {
        addDiaryEventSubscription = RxBus.Companion.getInstance().toObservable(AddDiaryEvent.class)
                .subscribe(addDiaryEvent -> onAddDiaryEvent(addDiaryEvent));
    }

    private void onAddDiaryEvent(AddDiaryEvent addDiaryEvent) throws Exception {
        close();
    }

    /**
     * Enables "next" and colours it black only while the active form is valid; otherwise it is
     * disabled and grey.
     */
    private void updateNextButtonState() {
        if (isInputValid()) {
            getTitleBar().getRightTextView().setEnabled(true);
            getTitleBar().getRightTextView().setTextColor(getResources().getColor(R.color.black_text));
        } else {
            getTitleBar().getRightTextView().setEnabled(false);
            getTitleBar().getRightTextView().setTextColor(getResources().getColor(R.color.gray_text));
        }
    }

    /**
     * Back asks for confirmation; only the confirm button closes the screen, and cancel leaves
     * everything as is.
     */
    private void showExitConfirm() {
        DialogHelper.Companion.getInstance()
                .showConfirm(
                        getHostContext(),
                        "提示",
                        "是否确定取消添加日记本",
                        "取消",
                        "确定",
                        new DialogHelper.Listener() {
                            @Override
                            public void onConfirm() {
                                close();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }
                );
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_book;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Guest form needs a non-empty name, a current hospital and a picked date; the synopsis is not
     * checked here.
     */
    private boolean isGuestFormValid() {
        if (binding.etName.getText().toString().equals("")) {
            return false;
        }
        if (currentCity == null) {
            return false;
        }
        if (selectedDate == null || selectedDate.equals("")) {
            return false;
        }

        return true;
    }

    /**
     * Resolves a "longitude,latitude" string to a city, then chains to the nearest-hospital
     * request with that city's id; failures are ignored, so nothing changes on screen. AutoDispose
     * ends the request with the screen's lifecycle.
     */
    @SuppressLint("AutoDispose")
    public void requestCityByLocation(String coordinates) {
        ApiClient.Companion.getInstance().getUserService().getCityByLocation(coordinates)
                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Destiny<>(new BaseCallBack<LocationCity>() {
                    @Override
                    public void success(LocationCity cityBean) {
                        int cityId = cityBean.getId();
                        // 请求当前城市医院
                        requestShortestHospital(coordinates, cityId);
                    }

                    @Override
                    public void failed(@NotNull String errorStr) {

                    }
                }));
    }

    /**
     * Loads the grouped hospital list and, only on success, builds and shows the hospital dialog;
     * on failure hospitalDialog stays null.
     */
    @SuppressLint("AutoDispose")
    public void loadProvinceHospitals() {
        ApiClient.Companion.getInstance().getUserService().getProvinceHospitalList("8")
                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Destiny<>(new BaseCallBack<List<HospitalBean>>() {
                    @Override
                    public void success(List<HospitalBean> cityBeans) {
                        // Flattens province groups into one City list, using each hospital's name,
                        // id and icon plus its group's province name for both province fields.
                        List<City> citys = new ArrayList<>();
                        for (HospitalBean cityBean : cityBeans) {
                            for (HospitalBean.HospitalDistance hospitalBean : cityBean.getHospitalListVos()) {
                                citys.add(new City(hospitalBean.getHospitalName(), cityBean.getProvinceName(), cityBean.getProvinceName(), hospitalBean.getId(), hospitalBean.getHospitalIconUrl()));
                            }
                        }
                        showHospitalDialog(citys);
                    }

                    @Override
                    public void failed(@NotNull String errorStr) {
                    }
                }));
    }

    /**
     * Splits the coordinate string on commas, e.g. "104.06,30.67" gives [0] = "104.06" and [1] =
     * "30.67", and passes the second part before the first to the request body.
     */
    @SuppressLint("AutoDispose")
    public void requestShortestHospital(String coordinates, int cityId) {
        String[] coordinateArr = coordinates.split(",");
        ApiClient.Companion.getInstance().getUserService().getShortestDistanceHospital(new DistanceHospitalBody("8", cityId, coordinateArr[1], coordinateArr[0]))
                .compose(new RxTransformer().transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Destiny<>(new BaseCallBack<HospitalBean.HospitalDistance>() {
                    @Override
                    public void success(HospitalBean.HospitalDistance hospital) {
                        // On success the picker's located entry is filled, and currentCity is
                        // changed in place, so its code stays the one set earlier while its name,
                        // pinyin and image change.
                        Logger.INSTANCE.infoWithTag(TAG, "getShortestDistanceHospital success imageUrl：" + hospital.getHospitalUrl());

                        // 弹出城市
                        CityPicker.from(AddDiaryBookActivity.this)
                                .locateComplete(new LocatedCity(hospital.getHospitalName(), "", hospital.getId(), hospital.getHospitalUrl()), 132);

                        // 设置当前城市
                        currentCity.setImageUrl(hospital.getHospitalIconUrl());
                        currentCity.setName(hospital.getHospitalName());
                        currentCity.setPinyin(hospital.getHospitalName());
                    }

                    @Override
                    public void failed(@NotNull String errorStr) {

                    }
                }));
    }

    /**
     * Reads the cached hot-hospital list, builds the picker with it, the given hospitals and
     * currentCity, and shows it right away; later taps reuse the same dialog.
     */
    public void showHospitalDialog(List<City> data) {
        String cachedCityListJson = null;
        Logger.INSTANCE.infoWithTag(TAG, "initHospitalDialog");
        List<HotCity> cityList = new ArrayList<>();
        // A missing or empty cache value, or JSON that fails to parse, leaves an empty hot list.
        cachedCityListJson = PrefsUtil.getString2(getHostContext(), PrefsUtil.USER_PREFS, "cityList");
        if (cachedCityListJson != null && !cachedCityListJson.equals("")) {
            // 解析json字符
            try {
                JSONArray array = new JSONArray(cachedCityListJson);
                cityList = JsonUtil.parseList(array, new TypeToken<ArrayList<HotCity>>() {
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Effectively final copy so the pick listener can update the same list the picker was
        // given.
        List<HotCity> finalHotCities = cityList;
        hospitalDialog = CityPicker.from(this)
                .setTitle(null)
                .setHotCities(cityList)
                .setCities(data)
                .setCurrentCity(currentCity)
                .setAnimationStyle(R.style.BottomAnimStyle)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onLocate() {
                        // 开始定位
                        if (LocationHelper.hasPermission(getActivity())) {
                            // With permission already granted, the location callback feeds
                            // "longitude,latitude" into requestCityByLocation; without it only a
                            // toast is shown and no permission request is made here.
                            LocationHelper.locate(new LocationHelper.LocationCallback() {
                                @Override
                                public void onLocation(Location location) {
                                    // 请求当前城市
                                    requestCityByLocation(location.getLongitude() + "," + location.getLatitude());
                                }

                                @Override
                                public void onLocationError(String error) {

                                }
                            });
                        } else {
                            showToast(getResources().getString(R.string.loaction_fail));
                        }
                    }

                    @Override
                    public void onPick(int position, City cityBean) {
                        // 保存城市
                        for (int i = 0; i < finalHotCities.size(); i++) {
                            // Drops any earlier entry with the same name so the pick is not listed
                            // twice.
                            if (finalHotCities.get(i).getName().equals(cityBean.getName())) {
                                finalHotCities.remove(i);
                            }
                        }

                        // Both branches put the new pick first; for example [A,B,C,D] with C
                        // picked becomes [A,B,D], then [C,A,B,D].
                        if (finalHotCities.size() == 0) {
                            finalHotCities.add(new HotCity(cityBean.getName(), cityBean.getProvince(), cityBean.getCode(), cityBean.getImageUrl()));

                        } else {
                            finalHotCities.add(0, new HotCity(cityBean.getName(), cityBean.getProvince(), cityBean.getCode(), cityBean.getImageUrl()));
                            // 保留最近的四个城市
                            if (finalHotCities.size() > 4) {
                                // Caps the list at four by dropping the oldest: picking E from
                                // [A,B,C,D] gives [E,A,B,C,D], and D is removed.
                                finalHotCities.remove(finalHotCities.size() - 1);
                            }
                        }
                        // Persists the updated list as JSON under the same key showHospitalDialog
                        // reads, so the order survives to the next opening.
                        PrefsUtil.putString2(getHostContext(), PrefsUtil.USER_PREFS, "cityList", JsonUtil.toJson(finalHotCities));
                        // Replacing currentCity makes goToDiaryCover send this pick's code and
                        // image URL.
                        currentCity = cityBean;
                        binding.tvHospital.setText(cityBean.getName());

                        updateNextButtonState();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // Shows the dialog as soon as the list arrives.
        hospitalDialog.show();
    }

    /**
     * Shared click handler for the title bar and the two selection rows; the keyboard is hidden
     * first so it does not cover the dialogs.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        hideKeyboard();
        if (v.getId() == R.id.title_back_icon) {
            showExitConfirm();
        } else if (v.getId() == R.id.title_right_text) {
            goToDiaryCover();
        } else if (v.getId() == R.id.rl_hos_select) {
            if (hospitalDialog != null) {
                hospitalDialog.show();
            }
        } else if (v.getId() == R.id.rl_data_select) {
            // The date picker is built in initView before this handler is attached, so it is
            // normally present here.
            datePicker.show();
        }
    }

    /**
     * Order matters: the title bar is set up and "next" disabled first, then the pickers and
     * hospital load start, and initDefaultCity runs last to set the default hospital and the close
     * subscription.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        showTitleBar();

        getTitleBar().setLeftIcon(R.mipmap.back_icon, this::onClick);
        getTitleBar().setTitleText(R.string.add_diary);
        getTitleBar().setRightText(R.string.next, this::onClick);
        getTitleBar().getRightTextView().setEnabled(false);

        initDatePicker();
        loadProvinceHospitals();
        // 光标定位到最后一位
        moveCursorToEnd(binding.etName);

        binding.etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count, then re-validates because the name is
                // required in both modes.
                binding.tvNameCount.setText("" + s.length());

                updateNextButtonState();
            }

        });

        binding.etSynopsis.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Synopsis changes also re-validate, though only the signed-in rule reads it.
                binding.tvSynopsisCount.setText("" + s.length());

                updateNextButtonState();
            }
        });

        binding.rlHosSelect.setOnClickListener(this::onClick);
        binding.rlDataSelect.setOnClickListener(this::onClick);

        // Only one of the two layouts is made visible, matching the branch isInputValid will
        // check.
        if (UserSession.Companion.getInstance().isImSigValid()) {
            binding.layoutUser.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGuest.setVisibility(View.VISIBLE);
        }

        initDefaultCity();
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * Releases the RxBus subscription before the base teardown so a later AddDiaryEvent cannot
     * call close on a destroyed screen.
     */
    @Override
    public void onDestroy() {
        RxBus.Companion.getInstance().disposeOne(addDiaryEventSubscription);
        super.onDestroy();
    }

    /**
     * Handles the result of the location permission request: it starts the same locate-then-city
     * chain as the picker's locate action, but only when both coarse and fine location are
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LocationHelper.REQUEST_LOCATION) {
            if (
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // 开始定位
                LocationHelper.locate(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        // 请求当前城市
                        requestCityByLocation(location.getLongitude() + "," + location.getLatitude());
                    }

                    @Override
                    public void onLocationError(String error) {

                    }
                });
            } else {
                showToast(getResources().getString(R.string.loaction_fail));
            }
        }
    }

}
