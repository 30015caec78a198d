// Stand-in for the CityPicker fork (com.zaaach.citypicker; not served by Maven Central; the fork takes the project's
// com.bean.user.City/HotCity/LocatedCity): a dialog listing the location row, the recent (hot) entries and all entries,
// with an optional search box; a tap hands the entry to OnPickListener.onPick, the location row asks onLocate, and
// locateComplete() shows the located entry in the dialog that is open.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bean.user.City;
import com.bean.user.HotCity;
import com.bean.user.LocateState;
import com.bean.user.LocatedCity;
import com.zaaach.citypicker.adapter.OnPickListener;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private final PickerDialog options = new PickerDialog();

    private CityPicker(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        options.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        options.hotCities = cities;
        return this;
    }

    public CityPicker setCities(List<City> cities) {
        options.cities = cities;
        return this;
    }

    public CityPicker setCurrentCity(City city) {
        options.currentCity = city;
        return this;
    }

    public CityPicker setTitle(String title) {
        options.title = title;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        options.animStyle = style;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        options.animation = enable;
        return this;
    }

    public CityPicker enableSearch(boolean enable) {
        options.search = enable;
        return this;
    }

    public CityPicker showLocation(boolean show) {
        options.location = show;
        return this;
    }

    public CityPicker showHotCities(boolean show) {
        options.hot = show;
        return this;
    }

    public CityPicker setCancelable(boolean cancelable) {
        options.setCancelable(cancelable);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        options.listener = listener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old instanceof PickerDialog) {
            ((PickerDialog) old).dismissAllowingStateLoss();
        }
        options.show(fragmentManager, TAG);
    }

    public void dismiss() {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof PickerDialog) {
            ((PickerDialog) shown).dismissAllowingStateLoss();
        }
    }

    /**
     * 定位完成：更新正在显示的选择框的定位行
     */
    public void locateComplete(LocatedCity city, int state) {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof PickerDialog) {
            ((PickerDialog) shown).locateComplete(city, state);
        }
    }

    public static class PickerDialog extends DialogFragment {
        String title;
        List<City> cities;
        List<HotCity> hotCities;
        LocatedCity locatedCity;
        City currentCity;
        int animStyle;
        boolean animation = true;
        boolean search;
        boolean location = true;
        boolean hot = true;
        OnPickListener listener;
        int locateState = LocateState.LOCATING;
        private TextView locationView;
        private final List<City> shownCities = new ArrayList<>();
        private ArrayAdapter<String> adapter;

        /**
         * The dialog is built in code as one scrolling list, with hot entries first and then every
         * entry, instead of the zaaach CityPicker's hot-city grid and letter index bar; onPick
         * gets the row's index in that combined list.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(requireContext());
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(0, 24, 0, 24);
                root.addView(titleView);
            }
            if (search) {
                EditText searchView = new EditText(requireContext());
                searchView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filter(s.toString());
                    }
                });
                root.addView(searchView);
            }
            if (location) {
                locationView = new TextView(requireContext());
                locationView.setPadding(24, 24, 24, 24);
                locationView.setOnClickListener(v -> onLocationClick());
                root.addView(locationView);
                if (locatedCity != null) {
                    locateState = LocateState.SUCCESS;
                }
                showLocation();
            }
            ListView listView = new ListView(requireContext());
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> pick(position, shownCities.get(position)));
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            filter("");
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (animation && animStyle != 0) {
                    dialog.getWindow().setWindowAnimations(animStyle);
                }
            }
            return dialog;
        }

        private void filter(String keyword) {
            shownCities.clear();
            if (hot && hotCities != null && TextUtils.isEmpty(keyword)) {
                shownCities.addAll(hotCities);
            }
            if (cities != null) {
                for (City city : cities) {
                    if (TextUtils.isEmpty(keyword) || (city.getName() != null && city.getName().contains(keyword))
                            || city.getPinyin().contains(keyword)) {
                        shownCities.add(city);
                    }
                }
            }
            if (adapter != null) {
                List<String> names = new ArrayList<>();
                for (City city : shownCities) {
                    boolean current = currentCity != null && currentCity.getName() != null && currentCity.getName().equals(city.getName());
                    names.add(current ? city.getName() + " ✓" : city.getName());
                }
                adapter.clear();
                adapter.addAll(names);
                adapter.notifyDataSetChanged();
            }
        }

        private void showLocation() {
            if (locationView == null) {
                return;
            }
            if (locateState == LocateState.SUCCESS && locatedCity != null) {
                locationView.setText(locatedCity.getName());
            } else if (locateState == LocateState.FAILURE) {
                locationView.setText("定位失败，点击重试");
            } else {
                locationView.setText("点击定位");
            }
        }

        private void onLocationClick() {
            if (locateState == LocateState.SUCCESS && locatedCity != null) {
                pick(0, locatedCity);
            } else {
                locateState = LocateState.LOCATING;
                if (locationView != null) {
                    locationView.setText("定位中...");
                }
                if (listener != null) {
                    listener.onLocate();
                }
            }
        }

        void locateComplete(LocatedCity city, int state) {
            locatedCity = city;
            locateState = state;
            showLocation();
        }

        private void pick(int position, City city) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        }

        @Override
        public void onCancel(@NonNull android.content.DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
