/*
 * Holds one drug-use record and builds display text from its fields: labels for reminder slots,
 * two forms of the start date and a last-edit stamp. startUseDrugDateTime is read by formatTime,
 * moment, momentForInt and time. Each of them branches on whether the value contains 日 (the
 * Chinese form) or "-" (the "yyyy-MM-dd" form). The object moves between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order. clone
 * makes a deep copy by running Java serialization through an in-memory buffer.
 */
package com.bean

import android.os.Parcel
import android.os.Parcelable
import app.image.DateUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class PharmacyBean() : Entity(), Parcelable, Cloneable {
    var doctorName: String? = null
    var drugUseFrequency: String? = null
    /**
     * Seconds, not milliseconds: editTime multiplies it by 1000 before formatting.
     */
    var lastUpdateTime: Int = 0
    var whetherDefault: Int = 0
    var medUseDrugCourseListVos: List<MedUseDrugCourseVos>? = null
    var userName: String? = null
    var doctorId: String? = null
    var drugUseDays: Int? = 0
    var drugUseDosage: String? = null
    var drugUseWay: String? = null
    var id: String? = null
    /**
     * Slot code read by remind(): 1, 2 and 3 are morning, noon and afternoon, while 0, null or any
     * other value mean night.
     */
    var nextRemind: Int? = 0
    var remark: String? = null
    var startUseDrugDateTime: String? = null
    var phases: Int? = 0
    /**
     * Expected to contain the slot digits 1 to 4, which containsRemind matches by substring.
     */
    var useDrugRemind: String? = null
    var userId: String? = null
    var drugFrequency: String? = null
    var drugUseFrequencyId: String? = null
    var drugId: String? = null
    var drugImg: String? = null
    var drugName: String? = null
    var drugContent: String? = null
    var whetherUsed: Int? = 0//是否已服用
    var wikiDrugInfoId: String? = null
    var isShowItem = false//是否显示里面的数据
    var highlight: String? = null//搜索高亮内容
    var operateType: String? = null //操作类型

    /**
     * Writes this object to a byte buffer and reads it back, so nested values such as the course
     * list are copied rather than shared. Every object reached from this one must be serializable,
     * or writeObject throws.
     */
    override fun clone(): Any {
        var bo: Any
        // "通过内存中的二进制流的方式"来实现对象的拷贝
        //将对象写到流里
        var bao = ByteArrayOutputStream();
        var oos = ObjectOutputStream(bao);
        oos.writeObject(this);
        oos.close();
        //从流里读出来
        var bis = ByteArrayInputStream(bao.toByteArray());
        var ois = ObjectInputStream(bis);
        bo = ois.readObject();
        ois.close();
        return bo;
    }

    /**
     * Labels are added in fixed slot order, whatever order the digits come in, so "3,1" gives [上午,
     * 下午]. A null or digit-free value gives an empty list.
     */
    fun containsRemind(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        if (useDrugRemind?.contains("1") == true)
            arrayList.add("上午")
        if (useDrugRemind?.contains("2") == true)
            arrayList.add("中午")
        if (useDrugRemind?.contains("3") == true)
            arrayList.add("下午")
        if (useDrugRemind?.contains("4") == true)
            arrayList.add("夜晚")
        return arrayList
    }

    //编辑最后一次时间
    fun editTime(): String {
        // Multiplying by 1000L makes the product a Long, which avoids Int overflow for large
        // second counts. A null doctorName prints as "null".
        return "${doctorName} ${DateUtils.formatTime(lastUpdateTime * 1000L, "yyyy年MM月dd日 HH:mm")} 编辑 "
    }

    /**
     * 将服用时刻字段映射为数字
     */
    fun formatMoment(moment: String?): Int {
        // Reverse of the labels used by containsRemind. Any unknown label, and null, falls through
        // to 4 (night), so the result is never 0.
        return when (moment) {
            "上午" -> {
                1
            }
            "中午" -> 2
            "下午" -> 3
            else -> {
                4
            }
        }
    }

    //格式化时间data
    fun formatTime(): String? {
        // Null and empty both yield null.
        if (startUseDrugDateTime != null && startUseDrugDateTime!!.isNotEmpty()) {
            val s1: String? =
                if (startUseDrugDateTime!!.contains("日")) {
                    val s2 = startUseDrugDateTime!!.substring(
                        0, startUseDrugDateTime!!.indexOf("日")
                    )
                    DateUtils.formatDate(s2, "yyyy年MM月dd", "yyyy-MM-dd")
                } else
                    startUseDrugDateTime
            return s1
        } else {
            return null
        }
    }

    fun getFrequency(): String? {
        // An empty drugFrequency counts as missing, so drugUseFrequency is used instead.
        return if (drugFrequency.isNullOrEmpty()) drugUseFrequency else drugFrequency
    }

    //时刻——moment字段
    fun moment(): String? {
        var s: String? = null
        if (startUseDrugDateTime != null && startUseDrugDateTime!!.isNotEmpty())
            // A value such as "yyyy年MM月dd日 上午" yields "上午". The +2 steps past 日 and the single
            // separator after it. Values without 日 give null.
            if (startUseDrugDateTime!!.contains("日")) {
                // 跳过“日”及其后的空格
                s = startUseDrugDateTime!!.substring(
                    startUseDrugDateTime!!.indexOf("日") + 2,
                    startUseDrugDateTime!!.length
                )
            }
        return s
    }

    fun momentForInt(): Int {
        var s = 0
        if (startUseDrugDateTime != null && startUseDrugDateTime!!.isNotEmpty())
            if (startUseDrugDateTime!!.contains("日")) {
                // Returns 0 when there is no 日 part. Otherwise moment() goes through formatMoment
                // and yields 1 to 4.
                s = formatMoment(moment())
            }
        return s
    }

    //提醒时刻——remind
    fun remind(): String {

        // Both 0 and the else branch give 夜晚, so null and out-of-range codes also show as night.
        return when (nextRemind) {
            0 -> "夜晚"
            1 -> "上午"
            2 -> "中午"
            3 -> "下午"
            else -> "夜晚"
        }
    }

    fun time(): String? {
        var s: String? = null
        if (startUseDrugDateTime != null) {
            // Works the opposite way to formatTime: a "yyyy-MM-dd" value becomes the Chinese date
            // followed by the remind() label. Any other non-null value is returned unchanged.
            if (startUseDrugDateTime!!.contains("-")) {
                s = "${
                    DateUtils.formatDate(startUseDrugDateTime, "yyyy-MM-dd", "yyyy年MM月dd日")

                } ${remind()}"
            } else {
                return startUseDrugDateTime
            }
        }
        return s
    }

    override fun toString(): String {
        return "(doctorName=${doctorName}" +
                ", drugUseFrequency=${drugUseFrequency}" +
                ", lastUpdateTime=${lastUpdateTime}" +
                ", whetherDefault=${whetherDefault}" +
                ", medUseDrugCourseListVos=${medUseDrugCourseListVos}" +
                ", userName=${userName}" +
                ", doctorId=${doctorId}" +
                ", drugUseDays=${drugUseDays}" +
                ", drugUseDosage=${drugUseDosage}" +
                ", drugUseWay=${drugUseWay}" +
                ", id=${id}" +
                ", nextRemind=${nextRemind}" +
                ", remark=${remark}" +
                ", startUseDrugDateTime=${startUseDrugDateTime}" +
                ", phases=${phases}" +
                ", useDrugRemind=${useDrugRemind}" +
                ", userId=${userId}" +
                ", drugFrequency=${drugFrequency}" +
                ", drugUseFrequencyId=${drugUseFrequencyId}" +
                ", drugId=${drugId}" +
                ", drugImg=${drugImg}" +
                ", drugName=${drugName}" +
                ", drugContent=${drugContent}" +
                ", whetherUsed=${whetherUsed}" +
                ", wikiDrugInfoId=${wikiDrugInfoId}" +
                ", isShowItem=${isShowItem}" +
                ", highlight=${highlight}" +
                ", operateType=${operateType})"
    }

    /*Parcel接口*/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorName)
        parcel.writeString(drugUseFrequency)
        // writeValue stores a type tag with each value, so the nullable Int fields keep null
        // across the parcel.
        parcel.writeValue(lastUpdateTime)
        parcel.writeString(userName)
        parcel.writeString(doctorId)
        parcel.writeValue(drugUseDays)
        parcel.writeString(drugUseDosage)
        parcel.writeString(drugUseFrequencyId)
        parcel.writeString(drugUseWay)
        parcel.writeString(id)
        parcel.writeValue(nextRemind)
        parcel.writeValue(phases)
        parcel.writeString(remark)
        parcel.writeString(startUseDrugDateTime)
        parcel.writeString(useDrugRemind)
        parcel.writeString(userId)
        parcel.writeString(drugId)
        parcel.writeString(drugImg)
        parcel.writeString(drugName)
        parcel.writeString(drugContent)
        parcel.writeString(drugFrequency)
        parcel.writeValue(whetherUsed)
        parcel.writeString(wikiDrugInfoId)
        // The Boolean is sent as a single byte, and the constructor treats any non-zero byte as
        // true.
        parcel.writeByte(if (isShowItem) 1 else 0)
        parcel.writeValue(highlight)
        // This is a plain writeInt, and the reader must use readInt at the same position to match
        // it.
        parcel.writeInt(whetherDefault)
        parcel.writeString(operateType)
        // Written last with writeValue, so every list element must be a type Parcel can write.
        parcel.writeValue(medUseDrugCourseListVos)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are carried in the parcel.
        return 0
    }

    /**
     * Kotlin exposes a companion object named CREATOR as the static field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<PharmacyBean> {
        override fun createFromParcel(parcel: Parcel): PharmacyBean {
            return PharmacyBean(parcel)
        }

        override fun newArray(size: Int): Array<PharmacyBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving one line without moving
     * its partner shifts every later field. The `as? Int` casts turn a stored null into null
     * instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        doctorName = parcel.readString()
        drugUseFrequency = parcel.readString()
        lastUpdateTime = parcel.readValue(Int::class.java.classLoader) as Int
        userName = parcel.readString()
        doctorId = parcel.readString()
        drugUseDays = parcel.readValue(Int::class.java.classLoader) as? Int
        drugUseDosage = parcel.readString()
        drugUseFrequencyId = parcel.readString()
        drugUseWay = parcel.readString()
        id = parcel.readString()
        nextRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        phases = parcel.readValue(Int::class.java.classLoader) as? Int
        remark = parcel.readString()
        startUseDrugDateTime = parcel.readString()
        useDrugRemind = parcel.readString()
        userId = parcel.readString()
        drugId = parcel.readString()
        drugImg = parcel.readString()
        drugName = parcel.readString()
        drugContent = parcel.readString()
        drugFrequency = parcel.readString()
        whetherUsed = parcel.readValue(Int::class.java.classLoader) as? Int
        wikiDrugInfoId = parcel.readString()
        isShowItem = parcel.readByte() != 0.toByte()
        highlight = parcel.readValue(String::class.java.classLoader) as? String
        whetherDefault = parcel.readInt()
        operateType = parcel.readString()
        // The element class's loader is passed so that readValue can resolve the list's items.
        medUseDrugCourseListVos = parcel.readValue(MedUseDrugCourseVos::class.java.classLoader) as? List<MedUseDrugCourseVos>
    }
}
