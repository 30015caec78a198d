// Stand-in for the CityPicker fork (com.zaaach.citypicker; not served by Maven Central): its pick callback.
package com.zaaach.citypicker.adapter;

import com.bean.user.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
