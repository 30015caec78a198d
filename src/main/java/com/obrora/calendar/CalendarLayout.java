/*
 * A vertical container that finds its CalendarView child after inflation and forwards expand,
 * collapse and visibility requests to it. A temporary flag keeps the calendar hidden: while it is
 * set, showCalendarView does nothing, and only hideTemporary clears it and shows the calendar. The
 * other methods do nothing if no CalendarView child was found.
 */
package com.obrora.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 日历容器：展开（月视图）、收起（只显示选中日所在的一周）、隐藏/显示日历
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView calendarView;
    private boolean temporary;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several children are CalendarViews, the last one is kept, because each match
        // overwrites the field.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
            }
        }
    }

    public boolean isExpand() {
        // With no calendar child this reports expanded.
        return calendarView == null || calendarView.isMonthView();
    }

    public void expand() {
        if (calendarView != null) {
            // setMonthView ignores a value equal to the current one, so repeated expand calls do
            // not refire the view-change listener.
            calendarView.setMonthView(true);
        }
    }

    public void shrink() {
        if (calendarView != null) {
            calendarView.setMonthView(false);
        }
    }

    public void hideCalendarView() {
        if (calendarView != null) {
            calendarView.setVisibility(GONE);
        }
    }

    public void showCalendarView() {
        if (calendarView != null && !temporary) {
            calendarView.setVisibility(VISIBLE);
        }
    }

    /**
     * 临时行程：不显示日历
     */
    public void showTemporary() {
        temporary = true;
        hideCalendarView();
    }

    public void hideTemporary() {
        temporary = false;
        showCalendarView();
    }
}
