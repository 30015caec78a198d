/*
 * Tracks selected users, keyed by id, in one lazily created instance that toggleUser, hasUser and
 * clearUsers share.
 */
package app.tag

import com.bean.DoctorUserBean

class UserHelper {

    companion object {
        val instance: UserHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserHelper() }
    }

    val userBeans = HashMap<String, DoctorUserBean>()

    /**
     * Toggling the same id twice removes the user; a null id changes nothing.
     */
    fun toggleUser(user: DoctorUserBean) {
        user.id?.let {
            if (userBeans.containsKey(it)) {
                userBeans.remove(it)
            } else {
                userBeans[it] = user
            }
        }
    }

    fun hasUser(id: String?): Boolean {
        return if (id == null) {
            false
        } else {
            userBeans.containsKey(id)
        }

    }

    fun clearUsers() {
        userBeans.clear()
    }


}
