/*
 * Registers the device for push notifications through the TPush SDK and, depending on the phone
 * brand, one vendor push channel, and keeps the latest vendor token in memory. registerPush
 * enables vendor channels in TPush, registers with it, initialises the Heytap SDK, takes the first
 * matching brand branch and then calls turnOnPush2. turnOnPush2 obtains a token asynchronously, on
 * a background thread for Huawei and through callbacks for vivo and OPPO. Every token path goes
 * through setToken followed by uploadToken, which writes the token to the log when it is
 * non-empty. bindAccount and clearAccounts attach or remove the logged-in doctor's id as a TPush
 * account.
 */
package app.manager

import android.content.Context
import android.text.TextUtils

import com.bean.DoctorUserBean
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hmf.tasks.Task
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.meizu.cloud.pushsdk.PushManager
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

import app.image.Logger
import app.image.DeviceInfo
import com.heytap.msp.push.callback.ICallBackResultService
import app.account.UserSession

class PushManager2 private constructor() {

    /**
     * 单例
     */
    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds the single instance on first access, so concurrent
         * first callers share one object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PushManager2() }
    }

    // 厂商推送 token
    private var pushToken: String? = null

    /**
     * Overwrites any earlier token, null included, so the last vendor result to arrive wins.
     */
    fun setToken(token: String?) {
        pushToken = token
    }

    fun uploadToken() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing token produces no
        // log line.
        if (!TextUtils.isEmpty(pushToken)) {
            Logger.errorWithTag("push", "push token: $pushToken")
        }
    }

    /**
     * OPPO 推送注册回调
     */
    inner class OppoPushCallback : ICallBackResultService {
        private var context: Context? = null

        fun setContext(context: Context) {
            this.context = context
        }

        /**
         * Only responseCode 0 counts as success, and then registerID becomes the stored token; any
         * other code is only logged and leaves the token unchanged.
         */
        override fun onRegister(responseCode: Int, registerID: String?) {
            Logger.errorWithTag("push", "oppo register code = $responseCode regId = $registerID")
            if (responseCode == 0) {
                setToken(registerID)
                uploadToken()
            }
        }

        override fun onUnRegister(responseCode: Int) {
            Logger.errorWithTag("push", "oppo unregister code = $responseCode")
        }

        /**
         * The remaining ICallBackResultService callbacks must be implemented and are left empty.
         */
        override fun onSetPushTime(responseCode: Int, pushTime: String?) {}

        override fun onGetPushStatus(responseCode: Int, status: Int) {}

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {}
    }

    /**
     * 初始化推送
     * @param context
     */
    fun registerPush(context: Context) {
        // The TPush options are set before registerPush is called, so registration starts with
        // vendor channels enabled and debug logging off.
        XGPushConfig.enableOtherPush(context, true)
        XGPushConfig.enableDebug(context, false)
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Logger.errorWithTag(
                    "TPush",
                    "注册成功，设备token为：" + data
                )
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                Logger.errorWithTag(
                    "TPush",
                     "注册失败，错误码：" + errCode
                             + ",错误信息：" + msg
                )
            }
        })

        // Heytap init runs on every device before the brand checks, so the isSupportPush checks
        // here and in turnOnPush2 come after the SDK is initialised.
        HeytapPushManager.init(context, true)
        // The brand checks run in order and only the first match executes. A Huawei device never
        // reaches the Meizu, vivo or OPPO branches, and a device that matches none gets TPush
        // alone.
        if (DeviceInfo.isXiaomi()) {
            MiPushClient.registerPush(
                context,
                "MI_PUSH_APP_ID",
                "MI_PUSH_APP_KEY"
            )
            XGPushConfig.setMiPushAppId(context, "MI_PUSH_APP_ID")
            XGPushConfig.setMiPushAppKey(context, "MI_PUSH_APP_KEY")
        } else if (DeviceInfo.isHuawei()) {
            // turnOnPush completes asynchronously and handleHuaweiTurnOn only logs the outcome;
            // the Huawei token itself is fetched in turnOnPush2.
            HmsMessaging.getInstance(context).turnOnPush()
                .addOnCompleteListener { task -> handleHuaweiTurnOn(task) }
        } else if (MzSystemUtils.isBrandMeizu(context)) {
            PushManager.register(context, "", "")
        } else if (DeviceInfo.isVivo()) {
            PushClient.getInstance(context).initialize()
        } else if (HeytapPushManager.isSupportPush()) {
            XGPushConfig.setOppoPushAppId(context, "")
            XGPushConfig.setOppoPushAppKey(context, "")
        }
        // Runs for every brand right after the branch: it logs any token already held and starts
        // the brand-specific token fetch.
        turnOnPush2(context)
    }

    private fun handleHuaweiTurnOn(task: Task<Void>) {
        if (task.isSuccessful) {
           Logger.errorWithTag("push", "huawei turnOnPush Complete")
        } else {
           Logger.errorWithTag(
               "push",
                "huawei turnOnPush failed: ret=" + task.exception
                    .message
            )
        }
    }

    /**
     * 开启各厂商的推送
     * @param context
     */
    fun turnOnPush2(context: Context) {
        // Called first, so a token stored earlier is reported again before a new one is requested.
        uploadToken()
        if (DeviceInfo.isHuawei()) {
            // HMS getToken is a blocking call, so it runs on a new plain Thread, and setToken is
            // then called from that thread instead of the main thread.
            object : Thread() {
                override fun run() {
                    try {
                        val appId = AGConnectServicesConfig.fromContext(context)
                            .getString("client/app_id")
                        val token = HmsInstanceId.getInstance(context)
                            .getToken(appId, "HCM")
                        Logger.errorWithTag(
                            "push",
                             "huawei get token:$token"
                        )
                        // An empty token is ignored, so an earlier stored token is not
                        // overwritten.
                        if (!TextUtils.isEmpty(token)) {
                            setToken(token)
                            uploadToken()
                        }
                    } catch (e: ApiException) {
                        Logger.errorWithTag(
                            "push",
                             "huawei get token failed, $e"
                        )
                    }
                }
            }.start()
        } else if (DeviceInfo.isVivo()) {
            Logger.errorWithTag(
                "push",
                 "vivo support push: " + PushClient.getInstance(context)
                    .isSupport()
            )
            // The result comes back as an int state, which is handed to handleVivoPushResult
            // together with the context it needs to read regId.
            PushClient.getInstance(context).turnOnPush { state ->
                handleVivoPushResult(context, state)
            }
        } else if (HeytapPushManager.isSupportPush()) {
            // A new callback is created on each call; its onRegister stores and reports the
            // registration id when the response code is 0.
            val oppoPushCallback = OppoPushCallback()
            oppoPushCallback.setContext(context)
            HeytapPushManager.register(context, "", "", oppoPushCallback)
        }
    }

    /**
     * 处理VIVO接入推送结果
     * @param state
     */
    private fun handleVivoPushResult(
        context: Context,
        state: Int
    ) {
        // State 0 counts as success, and only then is regId read, stored and reported; any other
        // state is logged with its value.
        if (0 == state) {
            val regId =
                PushClient.getInstance(context).regId
            Logger.errorWithTag(
                "push",
                 "vivopush open vivo push success regId = $regId"
            )
            setToken(regId)
            uploadToken()
        } else {
            Logger.errorWithTag(
                "push",
                 "vivopush open vivo push fail state = $state"
            )
        }
    }

    /**
     * 绑定账号
     * @param context
     */
    fun bindAccount(context: Context) {
        // AccountInfo中有两个参数，第一个为AccountType类型，第二个参数才是真正的标识
        val AccountInfos: MutableList<XGPushManager.AccountInfo> =
            ArrayList()
        // If no doctor user is held, loginBean is null and the account entry is built with a null
        // id.
        val loginBean: DoctorUserBean? = UserSession.instance.doctorUser
        // Exactly one account is sent, with type UNKNOWN and the doctor's id as the identifier.
        AccountInfos.add(
            XGPushManager.AccountInfo(
                XGPushManager.AccountType.UNKNOWN.value,
                loginBean?.id
            )
        )

        // The upsert adds or updates the account binding for this device; both outcomes are only
        // logged in the callback.
        XGPushManager.upsertAccounts(
            context,
            AccountInfos,
            object : XGIOperateCallback {
                override fun onFail(data: Any?, errCode: Int, msg: String?) {
                   Logger.errorWithTag(
                       "TPush: ",
                         "账号绑定失败" + data.toString() + "、" + errCode + "、" + msg
                    )
                }

                override fun onSuccess(data: Any?, code: Int) {
                    Logger.errorWithTag(
                        "TPush: ",
                         "账号绑定成功" + data + "、" + code
                    )
                }
            }
        )
    }

    /**
     * 清除推送绑定的账号
     * @param context
     */
    fun clearAccounts(context: Context) {
        // Clears the TPush account bindings for this device, which undoes what bindAccount set up.
        XGPushManager.clearAccounts(context)
    }
}
