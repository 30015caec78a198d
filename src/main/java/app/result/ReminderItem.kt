/*
 * Reminder entry with nullable schedule, dosage and display fields; only userWayString and
 * drugDosageInfo can be reassigned.
 */
package app.result

class ReminderItem(
        val id: String?,
        val interval: Int?,
        val intervalUnit: String?,
        val remindTime: String?,
        val useDrugNumber: Int?,
        val useDrugNumberUnit: String?,
        val head: String?,
        var userWayString: String?,
        var drugDosageInfo: String?
) {
    /**
     * Prints userWayString alone, or an empty string when it is null.
     */
    override fun toString(): String = userWayString ?: ""
}
