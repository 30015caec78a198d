/*
 * Supplies wheel items for the consecutive integers minValue to maxValue, each followed by the
 * label; a null label becomes an empty one.
 */
package com.obrora.piker.adapter;

import android.content.Context;

/**
 * 数字滚轮：minValue 到 maxValue，每项后接单位（年、月、日）
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String label) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // For min 2000 and max 2024 this gives 2024 - 2000 + 1 = 25 items; a max below min gives 0
        // rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // For index 3 with min 2000 and label 年, this returns 2003年.
        return (minValue + index) + label;
    }
}
