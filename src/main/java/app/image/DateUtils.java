/*
 * Static helpers that turn date strings, millisecond timestamps and second counts into calendar
 * fields and Chinese display text. Most string inputs go through parseDate or parseDateMinute,
 * which yield a Date or epoch milliseconds; the format and relative-time methods then measure
 * against System.currentTimeMillis() or reformat with a new SimpleDateFormat. The class keeps no
 * state, so each call builds its own Calendar or formatter in the device's default time zone.
 * Unparsable or empty input usually collapses to the current time rather than failing, so callers
 * get "now"-based results instead of exceptions.
 */
package app.image;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
   //根据传入的日期计算月份
    public static int getMonth(String date) {
        Calendar cal = Calendar.getInstance();
        // The month is read from the parsed instant; Calendar.MONTH is zero-based, so the +1 turns
        // it into 1 to 12.
        cal.setTimeInMillis(parseMillis(date, "yyyy-MM-dd"));
        return cal.get(Calendar.MONTH) + 1;
    }
  //根据传入的日期和解析类型计算月份
    public static int getMonth(String date, String formate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseMillis(date, formate));
        return cal.get(Calendar.MONTH) + 1;
    }
   //获取当前日期
    public static String getCurrentDate() {
        Date currentTime = new Date();
        // A new formatter per call, in the default time zone, so the result is the local calendar
        // date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(currentTime);
        return currentDate;
    }

    public static String getCurrentDate(String dateFormat) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String currentDate = formatter.format(currentTime);
        return currentDate;
    }



  //获取明年的日期
    public static Date getNextYearDate() {
        Calendar c = Calendar.getInstance();
        // 若要获取明年的日期，加1
        c.add(Calendar.YEAR, 1);
        // 获取时间
        Date nextYearDate = c.getTime();
        return nextYearDate;
    }

      //传入的事件根据相关格式解析变成已经发布
     public static String getPublishedText(String strTime){
         return getTimeAgo(strTime,"yyyy-MM-dd HH:mm:ss") + "发布"; 
    }

     //获取一天中具体的时间段 上午 下午 等
    public static String todayText() {
        // Codes come from getDayPeriodCode; code 1 and any unlisted value fall to the default
        // label.
        int point = getDayPeriodCode();
        String period;
        switch (point) {
            case 2:
                period = "中午";
                break;
            case 3:
                period = "下午";
                break;
            case 4:
                period = "夜晚";
                break;
            default:
                period = "上午";
                break;
        }
        return period;
    }
   /**
   * 得到计算时间的大的时间段  上午 中午 下午 晚上 等
   */
    public static int getDayPeriodCode() {
        long now = System.currentTimeMillis() / 1000;
        Calendar c = Calendar.getInstance();
        // c is set to midnight at the start of tomorrow; a day past the month's end rolls into the
        // next month because Calendar is lenient by default.
        c.set(DateUtils.currentYear(), DateUtils.currentMonth() - 1,
                DateUtils.currentDay() + 1, 0, 0, 0);
        // Seconds until tomorrow's midnight are subtracted from a full day, giving seconds elapsed
        // since today's midnight. Example: at 14:00, t = 86400 - 36000 = 50400.
        long t = 3600 * 24 - (c.getTimeInMillis() / 1000 - now);

        // The limits are 08:30, 12:30, 18:30 and 22:30 in seconds; t = 50400 is at least 45000 and
        // below 66600, so 14:00 yields 3.
        if (t < 3600 * 8 + 1800) {
            return 1;
        } else if (t < 3600 * 12 + 1800) {
            return 2;
        } else if (t < 3600 * 18 + 1800) {
            return 3;
        } else if (t < 3600 * 22 + 1800) {
            return 4;
        } else {
            // After 22:30 the code depends on comparing currentDay() with getDay() of tomorrow's
            // date: 1 when they match, otherwise 4.
            if (DateUtils.currentDay() == c.getTime().getDay()) {
                return 1;
            } else {
                return 4;
            }
        }
    }
//得到从传入的时间到当前时间还有几天
    public static String getRemainingDays(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "服务器时间错误";
        }
        // Parsed with the "yyyy-MM-dd HH:mm" pattern; an unparsable string yields the current
        // time, so the difference is 0 and the result is "1 天".
        long serverTimeMillis = parseTimeMillis(strTime);
        long currentTimeMillis = System.currentTimeMillis();
        long diffMillis = serverTimeMillis - currentTimeMillis;
        // Whole days are truncated and anything at or below zero shows as 1. Example: 60 hours
        // ahead gives 2, 36 hours gives 1, a past time gives 1.
        return new StringBuilder().append((int) (diffMillis / (24 * 60 * 60 * 1000))<=0?1:(int) (diffMillis / (24 * 60 * 60 * 1000))).append(" 天").toString();
    }
  //得到两个时间差的小时数 根据传入的开始时间和结束时间
    public static String getDurationHours(String endTimeStr, String startTimeStr) {
        if (TextUtils.isEmpty(endTimeStr) || TextUtils.isEmpty(startTimeStr)) {
            return "";
        }
        long endTimeMillis = parseTimeMillis(endTimeStr);
        long startTimeMillis = parseTimeMillis(startTimeStr);
        long diffMillis = endTimeMillis - startTimeMillis;
        // Hours are truncated and a non-positive span shows as 1: a 150-minute span gives "2 小时",
        // end before start gives "1 小时".
        return new StringBuilder().append((int) (diffMillis / (1000 * 60 * 60))<=0?1:(int) (diffMillis / (1000 * 60 * 60))).append(" 小时").toString();
    }

     /**
     * 将时间差转换为中文时间单位
     * 
     * @param diffMillis  传入的时间差对象
     * @return 传出中文时间单位

     */

    public static String formatDuration(long diffMillis) {
        // Each branch divides by the largest unit that fits; a month counts as 30 days and a year
        // as 360. Example: 5,400,000 ms (90 minutes) is under a day, so it gives "1 个小时".
        if (diffMillis < 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 1000))  + " 分钟";
        } else if (diffMillis < 24 * 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 60 * 1000)) + " 个小时";
        } else if (diffMillis < 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (24 * 60 * 60 * 1000)) + " 天";
        } else if (diffMillis < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (30 * 24 * 60 * 60 * 1000L)) + " 月";
        } else {
            return (int) (diffMillis / (12 * 30 * 24 * 60 * 60 * 1000L)) + " 年";
        }
    }

    public static String formatRemaining(String expireTimeStr) {
        long expiredTimeMillis = parseTimeMillis(expireTimeStr);
        // A negative difference (already expired) falls into the first branch, so it shows as
        // negative minutes, e.g. "-5 分钟".
        long diffMillis = expiredTimeMillis - System.currentTimeMillis();

        if (diffMillis < 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 1000)) + " 分钟";
        } else if (diffMillis < 24 * 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 60 * 1000)) + " 个小时";
        } else if (diffMillis < 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (24 * 60 * 60 * 1000)) + " 天";
        } else if (diffMillis < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (30 * 24 * 60 * 60 * 1000L)) + " 月";
        } else {
            return (int) (diffMillis / (12 * 30 * 24 * 60 * 60 * 1000L))  + " 年";
        }
    }
      /**
    * 获取剩余时间
     * 
     * @param endTimeStr 结束时间
     * @param  formatType 传入时间格式
     * @return 返回剩余时间

     */
    public static String getRemainingTime(String endTimeStr, String formatType) {
        long endTimeMillis = parseMillis(endTimeStr, formatType);
        long currentTimeMillis = System.currentTimeMillis();
        long diffMillis = endTimeMillis - currentTimeMillis;

        // A deadline at or before now shows "1 分钟"; a deadline under a minute away still truncates
        // to "0 分钟". This variant labels months "个月".
        if (diffMillis <= 0) {
            return "1 分钟";
        } else if (diffMillis < 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 1000)) + " 分钟";
        } else if (diffMillis < 24 * 60 * 60 * 1000) {
            return (int) (diffMillis / (60 * 60 * 1000)) + " 个小时";
        } else if (diffMillis < 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (24 * 60 * 60 * 1000)) + " 天";
        } else if (diffMillis < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return (int) (diffMillis / (30 * 24 * 60 * 60 * 1000L)) + " 个月";
        } else {
            return (int) (diffMillis / (12 * 30 * 24 * 60 * 60 * 1000L)) + " 年";
        }
    }
  
    public static int getCurrentSecond() {
        Calendar ca = Calendar.getInstance();
        int mSecond = ca.get(Calendar.SECOND);
        return mSecond;
    }

  
    public static int getSecond(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.SECOND);
    }

   
    public static int currentYear() {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        return mYear;
    }

   
    public static int getYear(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseMillis(date, "yyyy-MM-dd"));
        int mYear = cal.get(Calendar.YEAR);
        return mYear;
    }

   
    public static int getYear(String date, String formate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseMillis(date, formate));
        int mYear = cal.get(Calendar.YEAR);
        return mYear;
    }

    /**
     * 判断是否是今天
     * 
     * @param millis
     * @return
     */
    public static boolean isToday(long millis) {
        // Both sides are formatted as "yyyy-MM-dd" in the default time zone, so any millis within
        // the same local calendar day match.
        String mToday = getCurrentDate("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String mTime = dateFormat.format(new Date(millis));
        return mToday.equals(mTime);

    }

    /**
     * 是否今天
     * 
     * @param date
     *            格式为yyyy/MM/dd
     * @return
     */
    public static boolean isTodayMonthDay(String date) {
        if (date == null || date.isEmpty()) {
            return false;
        }
        String formate = "yyyy/MM/dd";
        // Only month and day are compared, so the year in the input is ignored. A string that
        // fails to parse becomes the current time in parseDate and therefore counts as today.
        int birthMonth = getMonth(date, formate);
        int currentMonth = currentMonth();
        if (birthMonth != currentMonth) {
            return false;
        }
        int birthDay = getDay2(date, formate);
        int currentDay = currentDay();
        if (birthDay != currentDay) {
            return false;
        }
        return true;
    }

    /**
     * 格式化时间
     * 
     * @return
     */
    public static Date normalizeDate(long timeStamp, String format) {
        // Formatting and reparsing with the same pattern drops every field the pattern lacks; with
        // "yyyy-MM-dd" the result is local midnight of that day.
        return parseDate(formatDate(new Date(timeStamp), format), format);
    }

    /**
     * 格式化时间
     * 
     * @return
     */
    public static String formatDate(long timeStamp) {
        // The normalize step changes nothing visible here, since formatting with the same pattern
        // again gives the same text.
        return formatDate(normalizeDate(timeStamp, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    /**
     * 格式化时间
     * 
     * @return
     */
    public static String formatTime(long timeStamp, String format) {
        return formatDate(normalizeDate(timeStamp, format), format);
    }

    /**
     * 将秒格式化为类似 11:21:13 的时钟格式
     * 
     * @param time
     * @return
     */
    public static String formatClock(int time) {
        String clock = "00:00";
        if (time <= 0) {
            return clock;
        } else {
            // Under one hour the result is mm:ss: 75 seconds gives "01:15".
            if (time / 60 < 60) {
                int minute = time / 60;
                int second = time % 60;
                clock = padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                int hour = time / 60 / 60;
                // From 100 hours on, the display is capped at a fixed maximum.
                if (hour > 99) { // 超过99小时
                    clock = "99:59:59";
                } else {
                    // time is reduced to the seconds left after whole hours, then split into
                    // minutes and seconds: 3725 gives hour 1, then 125 gives minute 2, second 5,
                    // so "01:02:05".
                    int minute = (time = time - hour * 60 * 60) / 60;
                    int second = time - minute * 60;
                    clock = padTwoDigits(hour) + ":" + padTwoDigits(minute)
                            + ":" + padTwoDigits(second);
                }
            }
            return clock;
        }

    }

    public static Date parseDateMinute(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date orderTime;
        try {
            orderTime = formatter.parse(strTime);
        } catch (ParseException e) {
            // Unlike parseDate, a failure here returns null; parseTimeMillis relies on that to
            // substitute the current time.
            orderTime = null;
            e.printStackTrace();
        }
        return orderTime;
    }

    public static Date parseDate(String strTime, String formatType) {
        if (TextUtils.isEmpty(strTime)) {
            // Empty or null input and parse failures both give the current time, so callers never
            // get null but cannot tell bad input from "now".
            return new Date();
        }
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date orderTime = new Date();
        try {
            orderTime = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return orderTime;
    }

    /**
     * 比较两个日期的年份
     * 
     * @param d1
     * @param d2
     * @return
     */
    public static int compareYear(Date d1, Date d2) {
        // Date.getYear returns the year minus 1900; only the order matters here, so the offset
        // does not change the sign of the result.
        if (d1.getYear() > d2.getYear()) {
            return 1;
        } else if (d1.getYear() < d2.getYear()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static long parseTimeMillis(String strTime) {
        Date date = parseDateMinute(strTime);
        // Falls back to the current time when the "yyyy-MM-dd HH:mm" parse fails, which makes the
        // difference-based callers see a zero span.
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    public static String formatDate(Date data, String stringFormat) {
        SimpleDateFormat format = new SimpleDateFormat(stringFormat);
        return format.format(data);
    }

    public static long parseMillis(String strTime, String formatType) {
        return parseDate(strTime, formatType).getTime();
    }

    /**
     * 分 秒 格式化
     * 
     * @param time
     * @return
     */
    public static String formatMinuteSecond(int time) {
        String minuteStr = null;
        if (time == 0) {
            // Seconds are not padded: 125 gives "2’5’’". This overload uses a single mark for
            // minutes and a double mark for seconds.
            minuteStr = "0’’";
        } else if (time > 0 && time < 60) {
            minuteStr = time + "’’";
        } else {
            minuteStr = time / 60 + "’" + time % 60 + "’’";

        }
        return minuteStr;
    }

    /**
     * 中文格式化yyyy/MM/dd为MM月dd日
     * 
     * @param str
     * @return
     */
    public static String getMonthDayChinese(String str) {
        // Example: a "yyyy/MM/dd" string for March 5 yields "03月05日"; bad input formats today's
        // date instead.
        Date d = parseDate(str, "yyyy/MM/dd");
        String s = formatTime(d.getTime(), "MM月dd日");
        return s;
    }

    /**
     * 分 秒 格式化
     * 
     * @param time
     * @return
     */
    public static String formatMinuteSecond(Long time) {
        String minuteStr = null;
        // time is unboxed for the comparisons, so a null Long throws NullPointerException. The
        // marks are swapped compared with the int overload: 125 gives "2’’5’".
        if (time == 0) {
            minuteStr = "0’";
        } else if (time > 0 && time < 60) {
            minuteStr = time + "’";
        } else {
            minuteStr = time / 60 + "’’" + time % 60 + "’";

        }
        return minuteStr;
    }

    /**
     * 时间格式转换
     * 
     * @param inputTime
     * @param inputFormat
     *            输入格式
     * @param outputFormat
     *            输出格式
     * @return
     */
    public static String formatDate(String inputTime, String inputFormat,
            String outputFormat) {
        // Reparses with inputFormat and reformats with outputFormat; an unparsable input formats
        // the current time.
        Date d = parseDate(inputTime, inputFormat);
        String outputTime = formatTime(d.getTime(), outputFormat);
        return outputTime;
    }

    /**
     * 
     * 根据秒数字符串，得到xx’ xx’’
     * 
     * @param t
     * @return
     */
    public static String formatMinuteSecond(String t) {
        String minuteStr = null;
        if (t == null) {
            return "0’’";
        }
        // A non-numeric string throws NumberFormatException here; only null gets the fallback
        // above.
        int time = Integer.parseInt(t);
        if (time == 0) {
            minuteStr = "0’’";
        } else if (time > 0 && time < 60) {
            minuteStr = time + "’’";
        } else {
            minuteStr = time / 60 + "’" + time % 60 + "’’";

        }
        return minuteStr;
    }

    private static String padTwoDigits(int i) {
        String result = "";
        // 0 to 9 get a leading zero and 10 to 60 are printed as is; negatives and values above 60
        // become "00".
        if (i >= 0 && i < 10) {
            result = "0" + Integer.toString(i);
        } else if (i >= 10 && i <= 60) {
            result = "" + i;
        } else {
            result = "00";
        }
        return result;
    }

    /**
     * 获取相对于现在的时间
     * 
     * @param mttime
     *            {秒级时间戳}
     * @return
     */
    public static String formatRelativeTime(long mttime) {

        // 传进来的时间是秒级，转换为毫秒用,getdate（）是毫秒级的时间
        long time = mttime * 1000;

        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date(time)); // 默认情况下传进去的毫秒级的时间会转为本地时间。。

        // Elapsed seconds since the given time; a future time gives a negative value and therefore
        // the first branch.
        long mTime = System.currentTimeMillis() / 1000 - mttime;

        if (mTime <= 60 * 60) {
            return "刚刚";
        } else if (mTime <= 60 * 60 * 24) {
            // Hours are truncated: 7200 seconds ago gives "2小时前", anything up to one hour gives
            // "刚刚".
            return (int) (mTime / 3600) + "小时前";
        } else {
            return formatTime(time, "yyyy.MM.dd HH:mm");
        }
    }

    /** 分 秒 格式化 */
    public static String formatMinuteSecondChinese(Long time) {
        String minuteStr = null;
        if (time == 0) {
            minuteStr = "0分";
        } else if (time > 0 && time < 60) {
            minuteStr = time + "秒";
        } else {
            minuteStr = time / 60 + "分" + time % 60 + "秒";

        }
        return minuteStr;
    }

    /**
     * 聊天时间显示处理
     * 
     * @param mTtime
     * @return
     */
    public static String formatTime(long mTtime) {
        Calendar cal = Calendar.getInstance();
        // The argument is in seconds, so it is scaled to milliseconds before reading local hour,
        // minute and date fields.
        cal.setTime(new Date(mTtime * 1000));

        long mTime = System.currentTimeMillis() / 1000 - mTtime;

        // Hour and minute are zero-padded to two digits, so 9:05 becomes "09:05".
        String time_hour = cal.get(Calendar.HOUR_OF_DAY) == 0 ? "00" : (cal
                .get(Calendar.HOUR_OF_DAY) > 9 ? String.valueOf(cal
                .get(Calendar.HOUR_OF_DAY)) : ("0" + cal
                .get(Calendar.HOUR_OF_DAY)));
        String time_min = cal.get(Calendar.MINUTE) == 0 ? "00" : (cal
                .get(Calendar.MINUTE) > 9 ? String.valueOf(cal.get(Calendar.MINUTE)) : ("0" + cal
                .get(Calendar.MINUTE)));
        String hour = time_hour + ":" + time_min;

        // The branches use elapsed time, not calendar days: up to 24 hours shows only the time, up
        // to 48 hours adds "昨天", older adds month and day.
        if (mTime <= 60 * 60 * 24) {
            return hour;
        } else if (mTime > 60 * 60 * 24 && mTime <= 60 * 60 * 24 * 2) {
            return "昨天 " + hour;
        } else {
            Date today = new Date();
            int bya = compareYear(today, cal.getTime());
            String date_hour_min = (cal.get(Calendar.MONTH) + 1) + "月"
                    + cal.get(Calendar.DAY_OF_MONTH) + "日 " + hour;
            // The year is prepended only when the message's year differs from the current one.
            if (bya == 0) {
                return date_hour_min;
            } else {
                return cal.get(Calendar.YEAR) + "年" + date_hour_min;
            }
        }

    }

    /**
     * 得到简短的时间描述,如"昨天"
     * 
     * @param mTtime
     * @return
     */

    public static String formatChatTimeShort(long mTtime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mTtime * 1000));

        long mTime = System.currentTimeMillis() / 1000 - mTtime;

        // Same elapsed-time branches as formatTime(long), but the older branches drop the clock
        // time.
        if (mTime <= 60 * 60 * 24) {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            String hourStr = (String.valueOf(hour).length() > 1) ? String
                    .valueOf(hour) : "0" + hour;
            String minuteStr = (String.valueOf(minute).length() > 1) ? String
                    .valueOf(minute) : "0" + minute;
            return hourStr + ":" + minuteStr;
        } else if (mTime > 60 * 60 * 24 && mTime <= 60 * 60 * 24 * 2) {
            return "昨天";
        } else {
            Date today = new Date();
            int bya = compareYear(today, cal.getTime());
            String date_hour_min = (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
            if (bya == 0) {
                return date_hour_min;
            } else {
                return cal.get(Calendar.YEAR) + "年" + date_hour_min;
            }
        }
    }

    /**
     * 得到更加友好的时间描述.比如刚刚,**分钟前,**小时前,**天前,**月前,**年前.
     * 
     * @param mTtime
     * @return
     */

    public static String getTimeAgo(long mTtime) {
        // Takes milliseconds, unlike the second-based chat formatters above.
        long mTime = System.currentTimeMillis() - mTtime;

        if (mTime < 60 * 1000) {
            return "刚刚";
        } else if (mTime < 60 * 60 * 1000) {
            return (int) (mTime / (60 * 1000)) + "分钟前";
        } else if (mTime < 12 * 60 * 60 * 1000) {
            return (int) (mTime / (60 * 60 * 1000)) + "小时前";
        } else if (mTime < 30 * 24 * 60 * 60 * 1000L) {// 大于12小时，且不到一个月
            // Between 12 and 24 hours the day count truncates to 0, so the minimum of 1 makes 13
            // hours show as "1天前".
            int day = (int) (mTime / (24 * 60 * 60 * 1000));
            return (day <= 0 ? 1 : day) + "天前";
        } else if (mTime < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return (int) (mTime / (30 * 24 * 60 * 60 * 1000L)) + "月前";
        } else {
            return (int) (mTime / (12 * 30 * 24 * 60 * 60 * 1000L)) + "年前";
        }
    }

    public static String getTimeAgo(String strTime, String formatType) {
        // An unparsable string becomes the current time, so the result is "刚刚".
        long serverTime = parseMillis(strTime, formatType);
        long currentTimeMillis = System.currentTimeMillis();
        long mTime = currentTimeMillis - serverTime;

        if (mTime < 60 * 1000) {
            return "刚刚";
        } else if (mTime < 60 * 60 * 1000) {
            return (int) (mTime / (60 * 1000)) + " 分钟前";
        } else if (mTime < 12 * 60 * 60 * 1000) {
            return (int) (mTime / (60 * 60 * 1000)) + " 个小时前";
        } else {
            // Beyond 12 hours the relative text is replaced by the full local date and time.
            return formatTime(serverTime, "yyyy 年 MM 月 dd 日 HH 点 mm 分");
        }
    }

    public static String formatMonthDay(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "服务器返回错误，未知时间";
        }
        Date date = parseDate(strTime, "yyyy-MM-dd HH:mm:ss");

        // The pattern carries leading and trailing spaces so the result sits padded in surrounding
        // text.
        return formatDate(date, " MM 月 dd 日 ");
    }

    public static String formatMonthDayTime(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "服务器返回错误，未知时间";
        }
        Date date = parseDate(strTime, "yyyy-MM-dd HH:mm:ss");
        return formatDate(date, " MM 月 dd 日 HH:mm");
    }

    public static String formatDepartureHint(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "服务器返回错误，未知时间";
        }
        Date date = parseDate(strTime, "yyyy-MM-dd HH:mm:ss");

        // Date.getMonth is zero-based, hence +1; getDate is the day of the month.
        String line1 = "需在 " + (date.getMonth() + 1) + " 月 " + date.getDate() + " 日 ";
        // The same string is parsed a second time inside getRemainingTime to compute the remaining
        // span.
        String line2 = "(" + getRemainingTime(strTime, "yyyy-MM-dd HH:mm:ss") + "后) 到达起运点";
        return line1 + line2;
    }

    public static String formatYearMinute(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "服务器返回错误，未知时间";
        }
        Date date = parseDate(strTime, "yyyy-MM-dd HH:mm:ss");

        return formatDate(date, "yyyy 年 MM 月 dd 日 HH:mm");

    }

    /**
     * 获得具体的某一天
     * 
     * @return int
     */
    public static int currentDay() {
        Calendar ca = Calendar.getInstance();
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        return mDay;
    }

    /**
     * 获得具体的某一天
     * 
     * @return int
     */
    public static int getDay3(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseMillis(date, "yyyy-MM-dd"));
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        return mDay;
    }

    /**
     * 获得具体的某一天
     * 
     * @return int
     */
    public static int getDay2(String date, String formate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseMillis(date, formate));
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        return mDay;
    }

    /**
     * 获得当前小时
     * 
     * @return int
     */
    public static int getCurrentHour() {
        Calendar ca = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so this returns 0 to 11, not 0 to 23.
        int mHour = ca.get(Calendar.HOUR);
        return mHour;
    }

    /**
     * 获得传入的时间的小时
     * 
     * @return int
     */
    public static int getHour(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        // Also the 12-hour field: a 15:00 timestamp gives 3.
        int mHour = cal.get(Calendar.HOUR);
        return mHour;
    }

    /**
     * 解析传入的时分秒; 比如：11:21:45 or 11:21
     *
     * @param duration
     * @return int
     */
    public static int parseDurationToSeconds(String duration) {
        if(TextUtils.isEmpty(duration)){return 0;}

        // Three parts mean h:m:s and two mean m:s; any other count returns 0. Example: "11:21:45"
        // gives 39600 + 1260 + 45 = 40905.
        String[]  hms= duration.split(":");
        int seconds = 0;
        try{
            if(hms.length == 3){
                seconds += Integer.parseInt(hms[0])*60*60;
                seconds += Integer.parseInt(hms[1])*60;
                seconds += Integer.parseInt(hms[2]);
            }else if(hms.length == 2){
                seconds += Integer.parseInt(hms[0])*60;
                seconds += Integer.parseInt(hms[1]);
            }
        }catch (NumberFormatException e){
            // A non-numeric part stops parsing, and the seconds already added from earlier parts
            // are still returned.
            e.printStackTrace();
        }

        return seconds;
    }

    /**
     * 下发时间描述
     * 
     * @param strTime
     * @return
     */
    public static String getDispatchedText(String strTime) {
        return getTimeAgo(strTime, "yyyy-MM-dd HH:mm:ss") + "下发";
    }

    /**
     * 获得当前分钟
     * 
     * @return int
     */
    public static int getCurrentMinute() {
        Calendar ca = Calendar.getInstance();
        int mMinute = ca.get(Calendar.MINUTE);
        return mMinute;
    }

    /**
     * 获得传入时间的分钟
     * 
     * @return int
     */
    public static int getMinute(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int mMinute = cal.get(Calendar.MINUTE);
        return mMinute;
    }

    /**
     * 获得当前月份
     * 
     * @return int
     */
    public static int currentMonth() {
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH runs 0 to 11, so the +1 gives 1 to 12.
        int mMonth = ca.get(Calendar.MONTH) + 1;// 系统 0-11， 用 ＋1
        return mMonth;
    }

    public static String getWeekdayName(int weekday) {
        String dayName;
        // Values 2 to 7 map to Tuesday through Sunday; 1 and every value outside 2 to 7 fall to
        // the default label.
        switch (weekday) {
        case 2:
            dayName = "周二";
            break;
        case 3:
            dayName = "周三";
            break;
        case 4:
            dayName = "周四";
            break;
        case 5:
            dayName = "周五";
            break;
        case 6:
            dayName = "周六";
            break;
        case 7:
            dayName = "周日";
            break;
        default:
            dayName = "周一";
            break;
        }
        return dayName;
    }

}
