/*
 * Callback a wheel fires when its current item changes, giving the old and new values.
 */
package com.obrora.piker.listener;

import com.obrora.piker.WheelView;

/**
 * 滚轮当前项改变
 */
public interface WheelChangeListener {

    void onValueChanged(WheelView wheelView, int oldValue, int newValue);
}
