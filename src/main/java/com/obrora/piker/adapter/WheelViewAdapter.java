/*
 * Contract a wheel reads its data from: the number of items, and each item's text by index.
 */
package com.obrora.piker.adapter;

/**
 * 滚轮的数据：条目数和每一条的文字
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
