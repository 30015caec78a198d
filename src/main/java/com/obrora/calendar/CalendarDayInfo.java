/*
 * Holds one calendar date, with the month counted 1 to 12, plus an optional icon resource and flag
 * for marked days. CalendarView builds these for its cells and looks marked days up by toString,
 * so two instances for the same date share a key whatever their icon or flag.
 */
package com.obrora.calendar;

import java.util.Calendar;

/**
 * 日历中的一天：年、月(1-12)、日，以及标记图标和标记类型
 */
public class CalendarDayInfo {
    private int year;
    private int month;
    private int day;
    private int iconRes;
    private String flag;

    public CalendarDayInfo() {
    }

    public CalendarDayInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, hence month - 1. clear() drops the current time of day, so
        // the result is midnight of that date in the default time zone.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public boolean isSameDay(CalendarDayInfo other) {
        // Compares only year, month and day; icon and flag are ignored.
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    /**
     * yyyyMMdd，标记日期的 key
     */
    @Override
    public String toString() {
        // Appends month and day to the year, each padded to two digits: month 3 becomes 03 and day
        // 12 stays 12. The int year turns into text because the next operand is a String.
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
