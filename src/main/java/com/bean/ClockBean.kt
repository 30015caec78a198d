/*
 * Holds one alarm's settings, and getAlertTime turns a repeat mode and weekday list into its
 * display label.
 */
package com.bean

import app.image.DateUtils

class ClockBean : Entity() {
    var time: String?  = null//时间
    var alertType =0
    var alertArray= intArrayOf(0)
    private var alertTime: String? =  null//单日期
    var isOpen: Boolean = false
    var remind: String? =  null//提醒内容
    var isVibration: Boolean = false //震动
    var isDelete: Boolean = false//是否删除
    var isPm: Boolean = false




    override fun toString(): String {
        // contentToString prints the array elements rather than the array's identity.
        return "ClockBean(time=$time, alertType=$alertType, alertArray=${alertArray.contentToString()}, alertTime=$alertTime, isOpen=$isOpen, remind=$remind, isVibration=$isVibration, isDelete=$isDelete, isPm=$isPm)"
    }

    fun getAlertTime(alertType: Int, arrays: IntArray): String {
        val str: String?
        when (alertType) {
            1 -> {
                str = "每天"
            }
            2 -> {
                str = "法定工作日"
            }
            3 -> {
                str = "法定节假日"
            }
            4 -> {
                str = "周一到周五"
            }
            // In custom mode each value goes through DateUtils.getWeekdayName and is joined with
            // no separator, so arrays [1, 3] give two names back to back. An empty array gives an
            // empty string.
            5 -> {
                //自定义：拼接所选的星期
                val sb = StringBuffer()
                for (value in arrays) {
                    sb.append(DateUtils.getWeekdayName(value))
                }
                str = sb.toString()
            }
            else -> {
                str = "只响一次"
            }

        }
        return str
    }

}
