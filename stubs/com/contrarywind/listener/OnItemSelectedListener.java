// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (not served by Maven Central): the wheel settled.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
