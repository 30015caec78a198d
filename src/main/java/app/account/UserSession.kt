/*
 * Keeps the signed-in account's profile and a few flags in one process-wide object, backed by
 * PrefsUtil storage. The profile is parsed from the stored "user_app"/"userInfo" JSON on first
 * access and then cached. Avatar, phone, token, IM id and display text are each filled from that
 * profile on first read and kept in fields. updateUserInfo replaces the cache and the stored JSON
 * together, and logout clears both by passing null.
 */
package app.account

import android.text.TextUtils
import app.image.ContextProvider
import app.image.Logger
import app.image.PrefsUtil
import com.bean.DoctorUserBean
import com.bean.UpdateBean
import com.google.gson.Gson

class UserSession private constructor() {

    private var cachedUser: DoctorUserBean? = null
    var userType = 0
    private var avatarUrl: String? = null
    private var displayText: String? = null
    private var cellPhone: String? = null
    private var autoLogin = false
    private var token: String? = ""
    private var passed = false
    private var imUserId: String? = null

    val doctorUser: DoctorUserBean?
        get() {
            // Once cachedUser is set, storage is not read again until updateUserInfo replaces it.
            cachedUser?.let { return it }
            val userJson = PrefsUtil.getString2(ContextProvider.context, "user_app", "userInfo")
            cachedUser = Gson().fromJson(userJson, DoctorUserBean::class.java)
            return cachedUser
        }

    val doctorAvatar: String?
        get() = avatarUrl?.takeIf { it.isNotEmpty() } ?: doctorUser?.avatarUrl.also { avatarUrl = it }

    fun getStoredString(id: String): String =
            PrefsUtil.getString2(ContextProvider.context, id, "${id}_KEY")

    fun getImUserId(): String? =
            imUserId?.takeIf { it.isNotEmpty() } ?: doctorUser?.imUserId.also { imUserId = it }

    /**
     * Uses the same "nickName  positionName\nhospitalName" layout as the doctor branch of
     * updateUserInfo.
     */
    fun getDisplayText(): String? =
            displayText?.takeIf { it.isNotEmpty() } ?: (doctorUser?.nickName + "  " + doctorUser?.positionName + "\n" + doctorUser?.hospitalName).also { displayText = it }

    fun getCellPhone(): String? =
            cellPhone?.takeIf { it.isNotEmpty() } ?: doctorUser?.cellPhone.also { cellPhone = it }

    fun getToken(): String? =
            token?.takeIf { it.isNotEmpty() } ?: doctorUser?.authorization.also { token = it }

    /**
     * A true autoLogin short-circuits the check; otherwise the profile check's result is stored in
     * autoLogin, so a true result sticks until logout or setAutoLogin(false).
     */
    fun isImSigValid(): Boolean =
            autoLogin || (
                    (doctorUser?.userImSig?.isNotEmpty() == true) &&
                            (doctorUser?.id?.isNotEmpty() == true)
                    ).also { autoLogin = it }

    fun isDoctor(): Boolean = userType == 0

    /**
     * Stays true until clearAccounts writes true under FIRST_KEY.
     */
    fun showRelevanceHint(): Boolean =
            !PrefsUtil.getBoolean2(ContextProvider.context, "first", "FIRST_KEY")

    fun setPassed(pass: Int?) {
        // Only the value 1 counts, so null or any other number gives false.
        passed = pass == 1
    }

    fun isSearchLimited(): Boolean = passed

    fun isAgreementRead(): Boolean =
            PrefsUtil.getBoolean2(ContextProvider.context, "readAgreement", "READ_AGREEMENT")

    fun isReceiverEnabled(): Boolean =
            PrefsUtil.getBoolean2(ContextProvider.context, "Receiver", "RECEIVER_KEY")

    /**
     * Reads only the field, unlike getImUserId, which also falls back to the profile.
     */
    fun hasImUserId(): Boolean =
            !TextUtils.isEmpty(imUserId)

    fun logout() {
        imUserId = null
        autoLogin = false
        token = ""
        // Passing null drops the cached profile, avatar and phone and stores an empty string, so
        // doctorUser has nothing to reload.
        updateUserInfo(null)
    }

    fun setAgreementRead() {
        PrefsUtil.putBoolean2(ContextProvider.context, "readAgreement", "READ_AGREEMENT", true)
    }

    fun saveStringById(id: String, text: String) {
        PrefsUtil.putString2(ContextProvider.context, id, "${id}_KEY", text)
    }

    fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin
    }

    fun clearAccounts() {
        PrefsUtil.putBoolean2(ContextProvider.context, "first", "FIRST_KEY", true)
    }

    fun setImUserId(imUserId: String?) {
        this.imUserId = imUserId
        // If no profile is loaded, user is null and updateUserInfo then clears the stored profile.
        val user = doctorUser
        user?.imUserId = imUserId
        updateUserInfo(user)
    }

    fun setReceiverEnabled(voice: Boolean) {
        PrefsUtil.putBoolean2(ContextProvider.context, "Receiver", "RECEIVER_KEY", voice)
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getUpdateBean(): UpdateBean? =
            Gson().fromJson(PrefsUtil.getString2(ContextProvider.context, "update", "UPDATE_KEY"), UpdateBean::class.java)

    fun saveUpdateBean(bean: UpdateBean?) {
        // Null is written as an empty string.
        PrefsUtil.putString2(ContextProvider.context, "update", "UPDATE_KEY", if (bean == null) "" else Gson().toJson(bean))
    }

    fun isFirstVideo(): Boolean =
            !PrefsUtil.getBoolean2(ContextProvider.context, "firstVideo", "FIRST_VIDEO_KEY")

    fun resetFirstVideo() {
        PrefsUtil.putBoolean2(ContextProvider.context, "firstVideo", "FIRST_VIDEO_KEY", true)
    }

    fun updateUserInfo(user: DoctorUserBean?) {
        Logger.infoWithTag("AccountManager", "setUserInfo whetherDoctor: ${user?.whetherDoctor}")
        avatarUrl = user?.avatarUrl
        cellPhone = user?.cellPhone
        cachedUser = user
        // The layout depends on userType, so userType must be set before this call; for example,
        // userType 1 gives "nickName\ntubeStageName".
        when {
            !isDoctor() -> displayText = "${user?.nickName}\n${user?.tubeStageName}"
            else -> displayText = "${user?.nickName}  ${user?.positionName}\n${user?.hospitalName}"
        }
        PrefsUtil.putString2(
                ContextProvider.context,
                "user_app",
                "userInfo",
                if (user == null) "" else Gson().toJson(user)
        )
    }

    companion object {
        /**
         * Built once on first access, with creation synchronized across threads.
         */
        val instance: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }
    }
}
