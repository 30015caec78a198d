/*
 * Parses strings into Int or Long and formats numbers as US-locale text. Empty input returns a
 * default (zero for Long), while unparseable input raises AppException. Each formatting call
 * builds a new NumberFormat with a fixed number of fraction digits and grouping turned on.
 */
package app.image

import android.text.TextUtils

import java.text.NumberFormat
import java.util.Locale

object NumberUtils {
    fun parseInt(value: String, defaultValue: Int = 0): Int {
        if (TextUtils.isEmpty(value)) {
            return defaultValue
        }
        try {
            return value.toInt()
        } catch (e: Throwable) {
            // Any failure, including overflow or text such as "12a", throws AppException instead
            // of returning defaultValue.
            throw AppException("value : $value can't parse to int !!!")
        }

    }


    fun parseLong(value: String, radix: Int = 10): Long {
        if (TextUtils.isEmpty(value)) {
            return 0
        }
        try {
            return value.toLong(radix)
        } catch (e: Throwable) {
            throw AppException("value : $value can't parse to long !!!")
        }

    }

    /****
     * double 按指定小数位数格式化，带千位分隔符
     * @param num
     * @param digits 小数位数
     */
    fun formatDouble(num: Double, digits: Int): String {
        val nf = NumberFormat.getInstance(Locale.US)
        // Equal minimum and maximum fix the digit count, so 1234.5 with digits 2 gives "1,234.50",
        // and extra digits are rounded.
        nf.minimumFractionDigits = digits
        nf.maximumFractionDigits = digits
        nf.isGroupingUsed = true
        return nf.format(num)
    }

    fun formatFloat(num: Float, digits: Int): String {
        val nf = NumberFormat.getInstance(Locale.US)
        nf.minimumFractionDigits = digits
        nf.maximumFractionDigits = digits
        nf.isGroupingUsed = true
        return nf.format(num.toDouble())
    }

    /**
     * 序号补足两位，如 1 -> 01
     */
    fun formatPosition(position: Int): String {
        return String.format(Locale.US, "%02d", position)
    }

    /***
     * 超过 limitBits 位时以万为单位、保留一位小数并追加 unit
     *
     * @param num
     */
    fun formatWithUnit(num: String, unit: String, limitBits: Int = 6): String {
        if (TextUtils.isEmpty(num)) {
            return "0"
        }
        if (num.length > limitBits) {
            // For example, "1234567" with limitBits 6 drops its last three digits to get "1234",
            // then puts a dot before the final digit to give "123.4" plus the unit, so any further
            // digits are cut off, not rounded.
            var sb = num.substring(0, num.length - 3)
            sb = sb.substring(0, sb.length - 1) + "." + sb.substring(sb.length - 1)
            sb = "$sb$unit"
            return sb
        }
        return num
    }

}
