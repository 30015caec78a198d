/*
 * Draws one month as a seven-column grid under a weekday header and lets the user pick a day by
 * tapping. It keeps the shown year and month, the selected day, and a map of marked days keyed by
 * CalendarDayInfo.toString. Taps and flings go through selectDay, showMonth or setMonthView, which
 * update that state, relayout or redraw, and notify the matching listener. In week mode only the
 * row holding the selected day is shown, so measuring, hit-testing and drawing all shift rows by
 * weekRow.
 */
package com.obrora.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：按月显示日期，标记有安排的日期（图标），点选某天；左右滑动切换月份，上下滑动在月视图/周视图间切换
 */
public class CalendarView extends View {

    /**
     * Headers start on Sunday, matching firstWeekday, where 0 is Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private final float density;

    private int displayYear;
    private int displayMonth;
    private CalendarDayInfo selected;
    /**
     * Captured once in the constructor.
     */
    private final CalendarDayInfo today;
    /**
     * The view owns its own copy of the marked days; setSchemeDate replaces its contents instead
     * of keeping the caller's map.
     */
    private final Map<String, CalendarDayInfo> schemes = new HashMap<>();
    private boolean monthView = true;

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        Calendar now = Calendar.getInstance();
        today = new CalendarDayInfo(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        selected = new CalendarDayInfo(today.getYear(), today.getMonth(), today.getDay());
        displayYear = today.getYear();
        displayMonth = today.getMonth();
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(Color.parseColor("#EC2C64"));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the gesture, so it can
                // recognise taps and flings.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                CalendarDayInfo day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    selectDay(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The larger velocity component decides the gesture. A mostly horizontal fling
                // changes month, with a leftward (negative) fling going forward. A mostly vertical
                // one switches view: downward opens the month and upward collapses it to a week.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                } else {
                    setMonthView(velocityY > 0);
                }
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /**
     * 设置标记日期，key 为 {@link CalendarDayInfo#toString()}
     */
    public void setSchemeDate(Map<String, CalendarDayInfo> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        invalidate();
    }

    public Map<String, CalendarDayInfo> getSchemeDate() {
        // Returns the internal map itself, so changes made through it show up on the next redraw.
        return schemes;
    }

    public void refresh() {
        // Relayout as well as redraw, since the row count and height can change.
        requestLayout();
        invalidate();
    }

    public CalendarDayInfo getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return displayYear;
    }

    public int getCurMonth() {
        return displayMonth;
    }

    public void scrollToNext() {
        // Wraps the year: month 12 moves to month 1 of the next year.
        if (displayMonth == 12) {
            showMonth(displayYear + 1, 1);
        } else {
            showMonth(displayYear, displayMonth + 1);
        }
    }

    public void scrollToPre() {
        if (displayMonth == 1) {
            showMonth(displayYear - 1, 12);
        } else {
            showMonth(displayYear, displayMonth - 1);
        }
    }

    /**
     * 选中某天（点击或代码调用），必要时切到那一月
     */
    public void selectDay(CalendarDayInfo day, boolean isClick) {
        // Stored as a fresh copy, so later changes to the caller's object do not move the
        // selection.
        selected = new CalendarDayInfo(day.getYear(), day.getMonth(), day.getDay());
        // The month is switched first, so the month-change listener runs before the select
        // listener.
        if (day.getYear() != displayYear || day.getMonth() != displayMonth) {
            showMonth(day.getYear(), day.getMonth());
        }
        invalidate();
        if (selectListener != null) {
            // For a marked day the listener receives the stored entry, with its icon and flag,
            // instead of the bare date.
            CalendarDayInfo scheme = schemes.get(selected.toString());
            selectListener.onCalendarSelect(scheme != null ? scheme : selected, isClick);
        }
    }

    public boolean isMonthView() {
        return monthView;
    }

    public void setMonthView(boolean monthView) {
        // Unchanged values return early, so the view-change listener fires only on a real switch.
        if (this.monthView == monthView) {
            return;
        }
        this.monthView = monthView;
        requestLayout();
        invalidate();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(monthView);
        }
    }

    private void showMonth(int year, int month) {
        displayYear = year;
        displayMonth = month;
        requestLayout();
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(displayYear, displayMonth - 1, 1);
        // getActualMaximum accounts for leap years in February.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 本月 1 号是星期几（0 = 周日）
     */
    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(displayYear, displayMonth - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting 1 gives the column
        // index.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int monthRows() {
        // Leading blanks plus days, rounded up to whole weeks. A month starting on Saturday (6)
        // with 31 days gives (6 + 31 + 6) / 7 = 6 rows; one starting on Sunday with 28 days gives
        // 4.
        return (firstWeekday() + daysInMonth() + 6) / 7;
    }

    /**
     * 周视图显示选中日所在的那一行（不在本月时显示第一行）
     */
    private int weekRow() {
        if (selected.getYear() == displayYear && selected.getMonth() == displayMonth) {
            // Zero-based grid index of the selected day divided by 7: with firstWeekday 3, day 12
            // sits at index 14, which is row 2.
            return (firstWeekday() + selected.getDay() - 1) / 7;
        }
        return 0;
    }

    private int headerHeight() {
        return (int) (30 * density);
    }

    private int rowHeight() {
        return (int) (48 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = monthView ? monthRows() : 1;
        // The height spec is ignored. Height is 30dp for the header plus 48dp per row, so a
        // six-row month at density 2 is 60 + 576 = 636 px.
        setMeasuredDimension(width, headerHeight() + rows * rowHeight());
    }

    private CalendarDayInfo dayAt(float x, float y) {
        if (y < headerHeight() || getWidth() == 0) {
            return null;
        }
        // In week mode the one visible row stands for grid row weekRow, so that row is added back
        // to map the touch onto the month grid.
        int row = (int) ((y - headerHeight()) / rowHeight()) + (monthView ? 0 : weekRow());
        int col = (int) (x / (getWidth() / 7f));
        // Turns the cell back into a day number. With firstWeekday 3, row 0 column 5 gives 0 + 5 -
        // 3 + 1 = 3, while column 1 gives -1 and is rejected as a leading blank.
        int day = row * 7 + col - firstWeekday() + 1;
        if (col < 0 || col > 6 || day < 1 || day > daysInMonth()) {
            return null;
        }
        return new CalendarDayInfo(displayYear, displayMonth, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs only for events the detector does not report as handled.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            // The baseline sits at 70% of the 30dp header, and the text is centred in each column
            // because textPaint aligns to the centre.
            canvas.drawText(WEEKS[i], cellWidth * i + cellWidth / 2, headerHeight() * 0.7f, textPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        int fromRow = monthView ? 0 : weekRow();
        int rows = monthView ? monthRows() : 1;
        textPaint.setTextSize(16 * density);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            // Rows are shifted by fromRow, so in week mode the selected week is drawn in the first
            // row and every other week is skipped.
            int row = index / 7 - fromRow;
            if (row < 0 || row >= rows) {
                continue;
            }
            float cx = cellWidth * (index % 7) + cellWidth / 2;
            float top = headerHeight() + row * rowHeight();
            CalendarDayInfo info = new CalendarDayInfo(displayYear, displayMonth, day);
            boolean isSelected = info.isSameDay(selected);
            if (isSelected) {
                // The circle and the number share a centre at 40% of the row height; the extra 6dp
                // on the text baseline brings the glyphs roughly onto it.
                canvas.drawCircle(cx, top + rowHeight() * 0.4f, 15 * density, circlePaint);
            }
            // Colour order: a selected day is white on the circle; otherwise today uses the accent
            // colour and every other day is dark grey.
            textPaint.setColor(isSelected ? Color.WHITE : info.isSameDay(today) ? Color.parseColor("#EC2C64") : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), cx, top + rowHeight() * 0.4f + 6 * density, textPaint);
            CalendarDayInfo scheme = schemes.get(info.toString());
            // An icon resource of 0 marks a day without an icon, so nothing is drawn below it.
            if (scheme != null && scheme.getIconRes() != 0) {
                Drawable icon = ContextCompat.getDrawable(getContext(), scheme.getIconRes());
                if (icon != null) {
                    int size = (int) (10 * density);
                    int left = (int) (cx - size / 2f);
                    int iconTop = (int) (top + rowHeight() * 0.75f);
                    // A 10dp square centred under the number, starting at 75% of the row height.
                    icon.setBounds(left, iconTop, left + size, iconTop + size);
                    icon.draw(canvas);
                }
            }
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDayInfo calendar);

        void onCalendarSelect(CalendarDayInfo calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
