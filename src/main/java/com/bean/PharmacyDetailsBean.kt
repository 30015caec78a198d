/*
 * Holds one pharmacy detail record: its medicine entries, user and doctor fields, friend flag and
 * a millisecond-style relevance timestamp.
 */
package com.bean

import app.image.DateUtils

class PharmacyDetailsBean(
    var avatarUrl: String? = null,
    var medicineContentEntities: List<MedicineContentEntity>? = null,
    var userId: String? = null,
    var userName: String? = null,
    var doctorName: String? = null,
    var doctorAvatarUrl: String? = null,
    var whetherFriend: Int? = null,
    var relevanceDate: Long = 0
):Entity() {
    /**
     * Recomputed on every read by passing relevanceDate to DateUtils.formatTime with a
     * year-month-day hour:minute pattern, so the default 0 is formatted too.
     */
    val date
        get() = DateUtils.formatTime(relevanceDate, "yyyy年MM月dd日 HH:mm")
}
