/*
 * Holds a next dose reminder and converts its numeric day period to and from period labels.
 */
package com.bean

class NextRemindBean(
    var remindPoint: Int = 0,
    var startDate: Int,
    var useDrugRemind: String
) : Entity() {
    override fun toString(): String {
        return "(remindPoint=$remindPoint, startDate=$startDate), useDrugRemind=$useDrugRemind)"
    }

    fun remind(): String {
        return remind(remindPoint)
    }

    /**
     * Reverse of the Int overload: any label other than the first three, including the night
     * label, maps to 4.
     */
    fun remind(remindPoint: String) = when (remindPoint) {
        "上午" -> 1
        "中午"-> 2
        "下午" -> 3
        else -> 4
    }

     /**
      * For example, the default point 0 gives the night label.
      */
     fun remind(remindPoint: Int) :String{
        return when (remindPoint) {
            1 ->  "上午"
            2 ->   "中午"
            3 ->  "下午"
            else -> "夜晚"
        }
    }
}
