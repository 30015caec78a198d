/*
 * Shows a bottom popup with year, month, day and medication-reminder wheels, preset from a
 * reminder bean's start date and reminder type, and reports the chosen date and type to a
 * callback. The constructor turns the bean's comma-separated reminder codes into labels, then
 * wires the wheels and sets their starting items. Each scroll of the year, month or day wheel
 * works out the selected year, month and day again and rebuilds the month and day ranges, so that
 * in the current year and month earlier months and days are not offered. Submitting turns the
 * wheel positions into a zero-padded yyyy-MM-dd string, maps the chosen label back to its type
 * number, notifies the listener and dismisses.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.image.DateUtils;

import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.WindowDatePickerBinding;
import com.bean.NextRemindBean;
import com.myivf.myyy.R;
import com.obrora.piker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.obrora.piker.listener.WheelChangeListener;

import com.obrora.piker.adapter.ArrayWheelAdapter;
import com.obrora.piker.adapter.NumericWheelAdapter;

import ui.popup.BasePopup;

public class DatePickerWindow extends BasePopup<WindowDatePickerBinding> implements WheelChangeListener, View.OnClickListener {

    private OnDateSelectListener dateListener;
    /**
     * Day labels, one per day of the month with the day suffix; daysInMonth grows or trims this
     * list to match the month it is given.
     */
    private List<String> dayItems = new ArrayList<>();
    private NextRemindBean remind;

    /**
     * dayValue, monthValue and yearValue stay 0 until the first wheel change while the popup is
     * showing; onClick treats all three being 0 as no selection made.
     */
    private int dayValue;

    private int monthValue;
    //服药提醒 标签
    private ArrayList<String> remindLabelList;
    /**
     * Same labels as remindLabelList, in the same order, so an index into either names the same
     * reminder; the array feeds the timing wheel and the list supplies indexOf.
     */
    private String[] remindLabels;
    private int yearValue;
    private final Context mContext;

    public DatePickerWindow(Context context, NextRemindBean remind, OnDateSelectListener onDateResult) {
        super(context);
        this.mContext = context;
        this.dateListener = onDateResult;
        this.remind = remind;
        // Each comma-separated part must parse as an int, or Integer.parseInt throws and the popup
        // is never built.
        String[] split = this.remind.getUseDrugRemind().split(",");

        remindLabelList = new ArrayList<>();
        remindLabels = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            remindLabels[i] = this.remind.remind(Integer.parseInt(split[i]));
        }
        Collections.addAll(remindLabelList, remindLabels);

        // Day labels must exist before initWheels, which calls daysInMonth on them.
        initDayItems();
        initWheels();
    }

    /**
     * Returns the month's length (28, 29, 30 or 31) and resizes dayItems to match. A year counts
     * as leap when year % 4 == 0. For February with 31 items in a leap year, two labels are
     * removed, leaving 29. For a 30-day month with 28 items, labels 29 and 30 are added.
     */
    private int daysInMonth(int year, int month) {
        int size = dayItems.size();
        boolean leapYear = (year % 4 == 0); //是否闰年

        if (month == 2) {//2月
            int days = leapYear ? 29 : 28; //如果是闰年，2 月 29
            for (int i = days; i < size; i++) //天数：28/29
                dayItems.remove(dayItems.size() - 1);
            // Uses the size from before the removals: only a list that already held 28 items gets
            // a 29th label here.
            if (size == 28 && leapYear)
                dayItems.add(new StringBuffer(String.valueOf(29)).append(mContext.getString(R.string.day)).toString());
            return days;
        } else if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {//1月3月5月10月12月7月8月
            int days = 31;
            while (size < days) { //满足31天
                size++;
                dayItems.add(new StringBuffer(String.valueOf(size)).append(mContext.getString(R.string.day)).toString());
            }
            return days;
        }
        //小月 天数：30
        int days = 30;
        // Adds labels up to 30; when the list already held 31, the loop adds none and the last
        // label is dropped below.
        for (int i = size; i < days; i++) { //满足30天
            int day = i + 1;
            dayItems.add(new StringBuffer(String.valueOf(day)).append(mContext.getString(R.string.day)).toString());
        }
        if (size == 31) //31 变为30
            dayItems.remove(size - 1);
        return days;
    }

    //月份从哪个月开始：今年从本月，以后的年份从 1 月
    private static int firstMonth(int year) {
        // Months before the current one are left out only for the current year and earlier; later
        // years start at January.
        return year > DateUtils.currentYear() ? 1 : DateUtils.currentMonth();
    }

    public static void showDatePicker(Context context, NextRemindBean remind, OnDateSelectListener onDateResult) {
        new DatePickerWindow(context, remind, onDateResult).showAtBottom();
    }

    private void initDayItems() {
        for (int i = 1; i < 32; i++) {
            dayItems.add(new StringBuffer(String.valueOf(i)).append(mContext.getString(R.string.day)).toString());
        }
    }

    private void initWheels() {
        mBinding.submitButton.setOnClickListener(this);
        mBinding.cancelButton.setOnClickListener(this);

        // The start date is held in seconds, so it is scaled to milliseconds, formatted and parsed
        // back into year, month and day.
        String startDate = DateUtils.formatTime(this.remind.getStartDate() * 1000L, "yyyy年MM月dd日");
        int startYear = DateUtils.getYear(startDate, "yyyy年MM月dd日");
        int startMonth = DateUtils.getMonth(startDate, "yyyy年MM月dd日");
        int startDay = DateUtils.getDay2(startDate, "yyyy年MM月dd日");

        //年、月、日-wheel
        mBinding.yearWheel.setViewAdapter(new NumericWheelAdapter(mContext, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.YEAR) + 10, mContext.getString(R.string.year)));
        // The month wheel begins at firstMonth(startYear), so item index 0 means that month, not
        // January.
        mBinding.monthWheel.setViewAdapter(new NumericWheelAdapter(mContext, firstMonth(startYear), 12, mContext.getString(R.string.month)));
        // monthValue is still 0 here, so this computes the length of the current calendar month,
        // which becomes the day wheel's upper bound.
        int daysInMonth = daysInMonth(Calendar.getInstance().get(Calendar.YEAR), this.monthValue + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        mBinding.dayWheel.setViewAdapter(new NumericWheelAdapter(mContext, DateUtils.currentDay(), daysInMonth, mContext.getString(R.string.day)));
        //服药提醒
        mBinding.timingWheel.setViewAdapter(new ArrayWheelAdapter<>(mContext, remindLabels));

        //配置参数
        mBinding.yearWheel.setCyclic(false);
        mBinding.monthWheel.setCyclic(false);
        mBinding.dayWheel.setCyclic(false);

        mBinding.yearWheel.addChangingListener(this);
        mBinding.monthWheel.addChangingListener(this);
        mBinding.dayWheel.addChangingListener(this);

        mBinding.yearWheel.setWheelBackground(R.color.white);

        //默认展示
        mBinding.yearWheel.setCurrentItem(startYear - Calendar.getInstance().get(Calendar.YEAR));
        mBinding.monthWheel.setCurrentItem(startMonth - firstMonth(startYear));
        mBinding.dayWheel.setCurrentItem(startDay - Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // indexOf returns -1 when the bean's current reminder label is not among the parsed
        // labels.
        mBinding.timingWheel.setCurrentItem(remindLabelList.indexOf(this.remind.remind()));
    }

    @Override
    public void showAtBottom() {
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        super.adjustLayoutParams(layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onValueChanged(WheelView wheelView, int oldValue, int newValue) {
        // Changes made while the popup is not showing, such as the setCurrentItem calls during
        // setup, leave the saved values at 0.
        if (isShowing()) {
            this.yearValue = DateUtils.currentYear() + mBinding.yearWheel.getCurrentItem();
            if (wheelView == mBinding.yearWheel) {
                // The month range depends on the year, so it is rebuilt only when the year wheel
                // moved.
                mBinding.monthWheel.setViewAdapter(new NumericWheelAdapter(mContext, firstMonth(this.yearValue), 12, mContext.getString(R.string.month)));
            }
            // A month index of 2 with firstMonth 6 gives month 8.
            this.monthValue = mBinding.monthWheel.getCurrentItem() + firstMonth(this.yearValue);
            if (DateUtils.currentMonth() == this.monthValue && this.yearValue == DateUtils.currentYear()) {
                this.dayValue = DateUtils.currentDay();
            } else {
                this.dayValue = mBinding.dayWheel.getCurrentItem() + 1;
            }
            // In the current year and month, the day wheel starts at today; otherwise it runs from
            // 1 to the month's length.
            if (this.dayValue == DateUtils.currentDay() && this.monthValue == DateUtils.currentMonth() && this.yearValue == DateUtils.currentYear()) {
                mBinding.dayWheel.setViewAdapter(new NumericWheelAdapter(mContext, this.dayValue, daysInMonth(this.yearValue, this.monthValue), mContext.getString(R.string.day)));
            } else {
                mBinding.dayWheel.setViewAdapter(new NumericWheelAdapter(mContext, 1, daysInMonth(this.yearValue, this.monthValue), mContext.getString(R.string.day)));
            }
        }
    }

    @Override
    public void dismiss() {
        // Listeners and resources on the wheels are released before the window itself is
        // dismissed.
        mBinding.yearWheel.release();
        mBinding.monthWheel.release();
        mBinding.dayWheel.release();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the two button ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btnCancel: //cancel
                dismiss();
                return;
            case R.id.btnSubmit:
                // With no wheel change seen, the saved values default to today's year and month
                // and the next day. Only the year and month affect which branch of the day test
                // below is taken.
                if (this.monthValue == 0 && this.yearValue == 0 && this.dayValue == 0) {
                    this.yearValue = DateUtils.currentYear();
                    this.monthValue = DateUtils.currentMonth();
                    this.dayValue = DateUtils.currentDay() + 1;
                }
                String currentDayValue;
                if (DateUtils.currentMonth() == this.monthValue && this.yearValue == DateUtils.currentYear()) {
                    // The day wheel starts at today in the current month, so index 4 with today's
                    // day 10 gives day 14. Values below 10 get a leading zero, so 5 becomes "05".
                    currentDayValue = String.valueOf(mBinding.dayWheel.getCurrentItem() + DateUtils.currentDay()).length() > 1 ? String.valueOf(mBinding.dayWheel.getCurrentItem() + DateUtils.currentDay()) : "0" + String.valueOf(mBinding.dayWheel.getCurrentItem() + DateUtils.currentDay());
                } else {
                    // Outside the current month the day wheel starts at 1, so index 4 gives "05".
                    currentDayValue = String.valueOf(mBinding.dayWheel.getCurrentItem() + 1).length() > 1 ? String.valueOf(mBinding.dayWheel.getCurrentItem() + 1) : "0" + String.valueOf(mBinding.dayWheel.getCurrentItem() + 1);
                }
                // The year is read from the year wheel, which starts at the current year; with
                // firstMonth 1, month index 2 gives "03".
                String currentMonthValue = String.valueOf((mBinding.monthWheel.getCurrentItem() + firstMonth(mBinding.yearWheel.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR)))).length() > 1 ? String.valueOf((mBinding.monthWheel.getCurrentItem() + firstMonth(mBinding.yearWheel.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR)))) : "0" + String.valueOf((mBinding.monthWheel.getCurrentItem() + firstMonth(mBinding.yearWheel.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR))));
                String date = new StringBuffer(String.valueOf(mBinding.yearWheel.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR))).append("-").append(currentMonthValue).append("-").append(currentDayValue).toString();

                // The chosen label is passed back through remind(String) to get its reminder type
                // number for the listener.
                this.dateListener.onDateSelected(date, this.remind.remind(remindLabels[mBinding.timingWheel.getCurrentItem()]));
                dismiss();
        }
    }

    @Override
    public void onViewCreated(View v) {
        // Outside touches are not enabled for this popup, and the content view can take focus in
        // touch mode.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        setAnimationStyle(R.style.dialogStyle);
    }

    @Override
    public BaseViewModel createViewModel() {
        // The popup uses no view model.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_date_picker;
    }

    public int getGravity() {
        return Gravity.NO_GRAVITY;
    }

    public interface OnDateSelectListener {

        /**
         * date is "yyyy-MM-dd" with two-digit month and day; remindType is the number that
         * remind(String) returns for the selected label.
         */
        void onDateSelected(String date, int remindType);
    }

}
