/*
 * Declares callbacks an implementer must supply: showing text, submitting JSON with a type code,
 * per-user select, remark, delete and status changes, and view-state actions.
 */
package app.jsbridge

interface ReminderCallback {
    fun showText(text: String)
    fun clearAll()
    fun submitJson(json: String, type: Int)
    fun onUserSelected(userId: String?)
    fun updateRemark(userId: String?, remark: String?)
    fun deleteUser(userId: String?)
    fun updateStatus(userId: String, status: Int, type: Int)
    fun dismiss()
    fun reset()
    fun close()
    fun setLoading(status: Boolean)
    fun refresh()
    fun setVisible(status: Boolean)
}
