/*
 * Wraps the V2TIM instant-messaging SDK behind one lazily created singleton that the rest of the
 * app uses for setup, login, friends, messages and conversations. initSdk must run first: it
 * builds the UI kit configuration from a fresh SDK config plus face and general configs and hands
 * it to AppContext.init. Login and logout go through AppContext, while friend, message and
 * conversation calls go straight to the SDK's friendship, message and conversation managers and
 * report results only through the caller's callbacks. userId and doctorId are written only through
 * their update methods, and setFriendRemark chains a friend lookup into a profile write.
 */
package app.manager

import android.content.Context

import com.event.ExitAppEvent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

import app.util.AppConstants
import event.RxBus
import callback.ImCallback
import com.android.jxr.im.uikit.config.FaceConfig
import com.android.jxr.im.uikit.config.GeneralConfig
import app.image.TaskScheduler
import com.android.jxr.im.uikit.AppContext

class ImManager private constructor() {

    /**
     * userId is lateinit, so reading it before updateUserId has stored a non-null value throws
     * UninitializedPropertyAccessException; the private setter leaves updateUserId as the only
     * writer.
     */
    lateinit var userId: String
        private set

    lateinit var doctorId: String
        private set

    /**
     * A null argument is ignored and the previously stored id stays in place, so this method
     * cannot clear the value.
     */
    fun updateUserId(userId: String?) {
        userId?.apply { this@ImManager.userId = this }
    }

    /**
     * Same null handling as updateUserId: passing null keeps the last stored doctor id.
     */
    fun updateDoctorId(doctorId: String?) {
        doctorId?.apply { this@ImManager.doctorId = this }
    }

    /**
     * 单例
     */
    companion object {
        /**
         * The SYNCHRONIZED lazy delegate creates the instance on first access under a lock, so
         * concurrent first callers all receive the same object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ImManager() }
    }

    /**
     * 初始化sdk
     */
    fun initSdk(context: Context) {
        val config = AppContext.getConfigs()
        // The SDK config is replaced before the next line reads it, so the log level is applied to
        // this new object.
        config.setSdkConfig(V2TIMSDKConfig())
        // 日志级别
        config.getSdkConfig().setLogLevel(6)
        config.setFaceConfig(FaceConfig())
        config.setGeneralConfig(GeneralConfig())
        // init runs only after all three configs are set, because it receives the config object as
        // it stands at this point.
        AppContext.init(context, AppConstants.getImAppId(), config)
    }

    /**
     * 登录IM
     * @param userId 用户唯一标识
     * @param userSig 用户签名
     * @param callback 登录回调
     */
    fun login(userId: String?, userSig: String?, callback: ImCallback) {
        AppContext.login(userId, userSig, callback)
    }

    /**
     * 退出登录
     */
    fun logout() {
        AppContext.logout()
    }

    fun unInit() {
        V2TIMManager.getInstance().unInitSDK()
    }

    fun getFriendInfo(userId: String, callBack: V2TIMValueCallback<List<V2TIMFriendInfoResult>>) {
        // The single id is wrapped in a one-element list because the friendship manager's lookup
        // takes a list of ids.
        val list = ArrayList<String>(1)
        list.add(userId)
        V2TIMManager.getFriendshipManager().getFriendsInfo(list, callBack)
    }

    fun getFriendsInfo2(
        userIds: List<String>,
        callBack: V2TIMValueCallback<List<V2TIMFriendInfoResult>>
    ) {
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIds, callBack)
    }

    /**
     * 获取好友列表,所有好友
     * @param callback 回调
     */
    fun getFriendList2(callback: V2TIMValueCallback<List<V2TIMFriendInfo>>) {
        // The SDK request is issued from a TaskScheduler task instead of the calling thread; the
        // caller learns the outcome only through the callback.
        TaskScheduler.getInstance().execute { fetchFriendList(callback) }
    }

    private fun fetchFriendList(callback: V2TIMValueCallback<List<V2TIMFriendInfo>>) {
        V2TIMManager.getFriendshipManager().getFriendList(callback)
    }

    /**
     * 修改好友资料
     * @param userInfo
     * @param callBack 回调
     */
    fun setFriendInfo2(userInfo: V2TIMFriendInfo, callBack: V2TIMCallback?) {
        V2TIMManager.getFriendshipManager().setFriendInfo(userInfo, callBack)
    }

    /**
     * Read-modify-write: fetches the friend's current profile, changes only the remark and writes
     * the whole profile back. A lookup error is swallowed, and the write's outcome is not reported
     * because setFriendInfo2 gets a null callback.
     */
    fun setFriendRemark(userId: String, remark: String) {
        getFriendInfo(userId, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
            override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
                // A null or empty result list means nothing is written; otherwise only the first
                // result's profile is used.
                t?.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    val friendInfo = get(0).friendInfo
                    friendInfo.friendRemark = remark
                    setFriendInfo2(friendInfo, null)
                }
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * 获取指定历史消息
     * @param count 获取消息的数量
     * @param lastMsg 获取消息的起点
     * @param callback 回调
     */
    fun getHistoryMessages(
        userId: String,
        count: Int,
        lastMsg: V2TIMMessage,
        callback: V2TIMValueCallback<List<V2TIMMessage>>
    ) {
        // Requests up to count one-to-one messages with userId, using lastMsg as the starting
        // anchor.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, lastMsg, callback)
    }

    /**
     * 发送消息标准接口
     * @param message    要发送的消息，必填
     * @param receiver   接收人的 userID，单聊时必填
     * @param groupId    接收群组的 groupID，群聊时必填
     * @param priority   消息优先级
     * @param onlineUserOnly 是否只有在线用户才能收到
     * @param offlinePushInfo 定义离线推送的标题和内容
     * @param callback    消息发送状态回调
     */
    fun sendMessage2(
        message: V2TIMMessage,
        receiver: String,
        groupId: String,
        priority: Int,
        onlineUserOnly: Boolean,
        offlinePushInfo: V2TIMOfflinePushInfo,
        callback: V2TIMSendCallback<V2TIMMessage>
    ) {
        V2TIMManager.getMessageManager()
            .sendMessage(message, receiver, groupId, priority, onlineUserOnly, offlinePushInfo,
                callback)
    }

    /**
     * 获取消息接收选项
     * @param userIds 需要拉取消息接收选项的用户列表
     * @param callBack 回调
     */
    fun getReceiveMessageOpt(
        userIds: List<String>,
        callBack: V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo?>>
    ) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIds, callBack)
    }

    /**
     * 设置消息接收选项
     * @param userIds 需要设置的用户列表
     * @param opt 要设置的消息接收选项
     * @param callBack 回调
     */
    fun setReceiveMessageOpt(userIds: List<String>, opt: Int, callBack: V2TIMCallback) {
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIds, opt, callBack)
    }

    /**
     * 创建消息
     * @param type 消息类型， 1:文本，2：图片，3：语音
     * @param content 消息内容，文本-text；图片-路径；语音-路径
     * @param duration 语音时长，只有在消息类型为语音时有用
     */
    fun createMessage(type: Int, content: String, duration: Int): V2TIMMessage? {
        // Maps the numeric type to an SDK factory. For example, type 3 with a file path and
        // duration 5 builds a sound message, while type 0 or 4 returns null, so callers must
        // handle a null message. duration is used only for type 3.
        return when (type) {
            1 ->// 文本
                V2TIMManager.getMessageManager().createTextMessage(content)
            2 ->// 图片
                V2TIMManager.getMessageManager().createImageMessage(content)
            3 -> // 语音
                V2TIMManager.getMessageManager().createSoundMessage(content, duration)
            else -> null
        }
    }

    /**
     * 删除好友
     * @param userIds 好友 ID 列表
     * @param delType 删除的类型
     * @param callBack 回调
     */
    fun deleteFriends(
        userIds: List<String>,
        delType: Int,
        callBack: V2TIMValueCallback<List<V2TIMFriendOperationResult>>
    ) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIds, delType, callBack)
    }

    /**
     * 分页获取会话列表，每页100条
     * @param nextSeq 分页拉取的起点
     * @param callback 对应的回调
     */
    fun getConversationList2(nextSeq: Long, callback: V2TIMValueCallback<V2TIMConversationResult>) {
        // The page size is fixed at 100; nextSeq selects where the page starts, and the caller
        // supplies it for each page.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, callback)
    }

    fun addFriend2(
        id: String,
        addWord: String? = "",
        lis: V2TIMValueCallback<V2TIMFriendOperationResult>
    ) {
        val application = V2TIMFriendAddApplication(id)
        // The greeting is attached only when addWord is non-null and non-empty; the empty default
        // and null both leave the wording unset.
        addWord?.takeIf { it.isNotEmpty() }?.apply {
            application.setAddWording(this)
        }
        // Every application sent by this method is tagged with the fixed source "android".
        application.setAddSource("android")
        V2TIMManager.getFriendshipManager().addFriend(application, lis)
    }

    fun postExitEvent() {
        // Posts an ExitAppEvent on the app-wide RxBus; the subscribers decide how the app exits.
        RxBus.instance.post(ExitAppEvent())
    }
}
