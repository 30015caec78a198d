/*
 * Keeps one lazily created instance holding the WeChat, Weibo and QQ SDK handles, and sends share
 * and mini program requests through them. initSdks must run before any send; before it, or after
 * release, each handle is null. A null handle gives null rather than false in the installed
 * checks, so the method goes on and its final ?. call does nothing. Each share method first checks
 * that the target app is installed, showing a toast and returning if not, then builds that SDK's
 * request from its arguments and an icon thumbnail. The class is also the WeChat SDK's log sink,
 * forwarding every level to Logger.errorWithTag.
 */
package app.manager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils

import com.myivf.myyy.R
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.ILog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

import app.image.ContextProvider
import app.image.Logger

import app.account.UserSession

import toast.ToastHelper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

class ShareHelper : ILog {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds exactly one instance on first access, even when several
         * threads read it at once.
         */
        val instance: ShareHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShareHelper() }
    }

    private var wxApi: IWXAPI? = null
    private var wbApi: IWBAPI? = null
    private var tencentApi: Tencent? = null

    /**
     * Encodes as JPEG at quality 80. The stream keeps its bytes in memory, so toByteArray still
     * returns them after close; the IOException branch only prints the trace.
     */
    private fun bitmapToByteArray(bmp: Bitmap): ByteArray {
        var output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, output)
        try {
            output.flush()
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return output.toByteArray()
    }

    /**
     * Uses the doctor icon when the session user is a doctor, otherwise the regular app icon, and
     * returns it JPEG-encoded as the WeChat thumbnail.
     */
    private fun bitmap(): ByteArray {
        val bmp = BitmapFactory.decodeResource(
            ContextProvider.context.resources,
            if (UserSession.instance.isDoctor()) R.mipmap.app_doctor_icon else R.mipmap.app_icon
        )
        return bitmapToByteArray(bmp)
    }

    private fun getWebpageObject(
        title: String?,
        description: String?,
        actionUrl: String?,
        defaultText: String?
    ): WebpageObject {
        val mediaObject = WebpageObject()
        // A random UUID gives each Weibo web page object a fresh identify value on every share.
        mediaObject.identify = UUID.randomUUID().toString()
        mediaObject.title = title
        mediaObject.description = description
        // Unlike bitmap(), the Weibo thumbnail is always the regular app icon, whatever the user's
        // role.
        val bitmap =
            BitmapFactory.decodeResource(ContextProvider.context.resources, R.mipmap.app_icon)
        mediaObject.thumbData = bitmapToByteArray(bitmap)
        mediaObject.actionUrl = actionUrl
        mediaObject.defaultText = defaultText
        return mediaObject
    }

    private fun initTencent(context: Context) {
        tencentApi = Tencent.createInstance("2104knw48u5bhj5", context)
    }

    private fun initWeibo(context: Context) {
        val apiInfo = AuthInfo(
            context,
            "",
            "",
            ""
        )
        // The handle is created first, then registerApp receives the AuthInfo built above, and SDK
        // logging is switched off.
        wbApi = WBAPIFactory.createWBAPI(context)
        wbApi?.registerApp(context, apiInfo)
        wbApi?.setLoggerEnable(false)
    }

    private fun initWeChat(context: Context) {
        wxApi =
            WXAPIFactory.createWXAPI(context, "", false)
        // Sends the WeChat SDK's log output to this class's ILog overrides.
        wxApi?.setLogImpl(this)
    }


    /**
     * 销毁这些平台sdk
     */
    fun release() {
        // WeChat is unregistered and detached before its handle is dropped; the Weibo and QQ
        // handles are only set to null. The getters return null until initSdks runs again.
        wxApi?.unregisterApp()
        wxApi?.detach()
        wxApi = null

        wbApi = null

        tencentApi = null
    }

    override fun d(tag: String?, msg: String?) {
        Logger.errorWithTag(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        Logger.errorWithTag(tag, msg)
    }

    /**
     * Returns null before initSdks or after release, so callers must handle that case.
     */
    fun getTencentApi(): Tencent? {
        return tencentApi
    }

    fun getWxApi(): IWXAPI? {
        return wxApi
    }

    /**
     * Runs WeChat, then Weibo, then QQ; calling it again replaces each handle with a new one.
     */
    fun initSdks(context: Context) {
        initWeChat(context)
        initWeibo(context)
        initTencent(context)
    }

    fun launchMiniProgram(miniId: String, path: String?) {
        if (wxApi?.isWXAppInstalled() == false) {
            ToastHelper.showRes(ContextProvider.context, R.string.install_wx)
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniId
        // A null or empty path leaves req.path unset, so the mini program's home page opens.
        if (!TextUtils.isEmpty(path)) {
            req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        }
        // Always targets the release build of the mini program.
        req.miniprogramType =
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版


        wxApi?.sendReq(req)
    }

    fun shareToQq(
        context: Context,
        appName: String,
        title: String,
        summary: String,
        url: String,
        isZone: Boolean = false,
        listener: IUiListener?
    ) {
        if (tencentApi?.isQQInstalled(context) == false) {
            ToastHelper.showRes(context, R.string.install_qq)
            return
        }

        val bundle = Bundle()
        // 分享类型
        bundle.putInt(
            QQShare.SHARE_TO_QQ_KEY_TYPE,
            QQShare.SHARE_TO_QQ_TYPE_DEFAULT
        )
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title)
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary)
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url)
        // QQ takes its thumbnail as an image address rather than bytes, chosen by role the same
        // way as bitmap().
        val icon = if (UserSession.instance.isDoctor())
            "https://static.example/app/app-icon/app_doctor_icon.png"
        else
            "https://static.example/app/app-icon/app_icon.png"
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, icon)
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName)

        // With isZone true the bundle also carries cflag set to 1; otherwise the default QQ share
        // is sent unchanged.
        if (isZone) {
            bundle.putInt("cflag", 1)
        }
        // context must be an Activity, otherwise the cast throws ClassCastException before
        // anything is sent.
        tencentApi?.shareToQQ(
            context as Activity,
            bundle,
            listener
        )

    }

    fun shareToWeibo(
        title: String?,
        description: String?,
        url: String,
        defaultText: String?
    ) {
        if (wbApi?.isWBAppInstalled == false) {
            ToastHelper.showRes(ContextProvider.context, R.string.install_wb)
            return
        }
        var weiboMessage: WeiboMultiMessage?
        weiboMessage = WeiboMultiMessage()

        // The Weibo message carries only this web page object, with no separate text or image
        // object.
        weiboMessage.mediaObject = getWebpageObject(title, description, url, defaultText)

        wbApi?.shareMessage(weiboMessage, true)
    }

    fun shareToWeChat(type: Int, title: String?, description: String?, url: String?) {
        if (wxApi?.isWXAppInstalled() == false) {
            ToastHelper.showRes(ContextProvider.context, R.string.install_wx)
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description

        msg.thumbData = bitmap()

        val req = SendMessageToWX.Req()
        // The transaction is the current time in milliseconds followed by "webpage", e.g.
        // 123webpage, so two shares in the same millisecond get the same value.
        req.transaction = System.currentTimeMillis().toString() + "webpage"
        req.message = msg

        // Type 0 targets a chat session, 1 the timeline, and any other value favorites; e.g. both
        // 2 and -1 end up in favorites.
        when (type) {
            0 -> req.scene = SendMessageToWX.Req.WXSceneSession
            1 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
            else -> req.scene = SendMessageToWX.Req.WXSceneFavorite
        }

        req.userOpenId = ""

        wxApi?.sendReq(req)
    }


    /**
     * Verbose, warning and info messages, like d and e, all go to Logger.errorWithTag.
     */
    override fun v(tag: String?, msg: String?) {
        Logger.errorWithTag(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        Logger.errorWithTag(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        Logger.errorWithTag(tag, msg)
    }

}
