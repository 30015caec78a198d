/*
 * Supplies wheel items from an array: the count is its length, or 0 when the array is null, and
 * each item's text is the element's toString(), with null for an out-of-range index or a null
 * element.
 */
package com.obrora.piker.adapter;

import android.content.Context;

/**
 * 数组滚轮
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }
}
