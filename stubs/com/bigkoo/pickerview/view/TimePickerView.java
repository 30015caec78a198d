// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by Maven Central): a date picker over the
// caller's layout, whose WheelViews are year, month, day, hour, minute, second in layout order; the wheels keep the
// date inside the range, and returnData() hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fills each wheel with a numeric range that narrows near the start and end dates, and rebuilds
 * every wheel after each selection so the date stays in range. Unlike the library, wheels are
 * taken from the layout in order rather than by id, no layout yields a bare row of six wheels with
 * no cancel or submit bar, and there is no lunar mode.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        View view;
        if (options.layoutRes != 0) {
            view = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        } else {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            view = row;
        }
        contentContainer.addView(view);
        if (options.customListener != null) {
            options.customListener.customLayout(view);
        }
        List<WheelView> found = new ArrayList<>();
        collectWheels(view, found);
        for (int i = 0; i < 6 && i < found.size(); i++) {
            WheelView wheel = found.get(i);
            wheels[i] = wheel;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setTextXOffset(options.xOffsets[i]);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            final int index = i;
            wheel.setOnItemSelectedListener(item -> {
                apply(index, item);
                refreshWheels();
            });
        }
        start = options.startDate != null ? (Calendar) options.startDate.clone() : bound(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : bound(2100, 11, 31, 23, 59, 59);
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clamp();
        refreshWheels();
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                apply(i, wheels[i].getCurrentItem());
            }
        }
        if (mPickerOptions.timeSelectListener != null) {
            // The listener gets null as the view, where the library passes the view that was
            // clicked.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }

    private static Calendar bound(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), found);
            }
        }
    }

    /** Whether the current date agrees with the bound in every field before wheel i. */
    private boolean atBound(Calendar bound, int i) {
        for (int k = 0; k < i; k++) {
            if (current.get(FIELDS[k]) != bound.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    private int min(int i) {
        if (i == 0 || atBound(start, i)) {
            return start.get(FIELDS[i]);
        }
        return i == 2 ? 1 : 0;
    }

    private int max(int i) {
        if (i == 0 || atBound(end, i)) {
            return end.get(FIELDS[i]);
        }
        return i == 1 ? 11 : i == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
    }

    private void apply(int i, int item) {
        int value = min(i) + item;
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[i], value);
        if (i != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int low = min(i);
                int shown = i == 1 ? 1 : 0;
                wheels[i].setAdapter(new NumericAdapter(low + shown, max(i) + shown));
                wheels[i].setCurrentItem(current.get(FIELDS[i]) - low);
            }
        }
    }

    private static class NumericAdapter implements WheelAdapter<Integer> {
        private final int minValue;
        private final int maxValue;

        NumericAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            return maxValue - minValue + 1;
        }

        @Override
        public Integer getItem(int index) {
            return minValue + index;
        }
    }
}
