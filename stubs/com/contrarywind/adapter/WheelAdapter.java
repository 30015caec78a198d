// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (not served by Maven Central): a wheel's items.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
