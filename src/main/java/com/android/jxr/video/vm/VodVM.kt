/*
 * Drives a single video page: it prepares the player, reports whether the video has a playable
 * source and toggles the like. It also opens comments or the report window, and either one calls
 * lock. lock loops the current video through updateLooping and listens on RxBus until a
 * comment-finished or report event arrives. unlock then ends the loop, after first sending any
 * submitted report. onDetach drops that listener.
 */
package com.android.jxr.video.vm

import android.annotation.SuppressLint
import android.content.Context
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.video.event.OnCommentFinishEvent
import com.android.jxr.video.ui.CommentActivity
import com.android.jxr.video.window.InformWindow
import com.bean.Entity
import com.bean.ReportReasonBean
import com.bean.VideoBean
import com.bean.body.ReasonsReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import event.RxBus
import events.InformEvent
import glide.api.RxTransformer
import io.reactivex.disposables.Disposable
import reason.ReasonStore

/**
 * 单个视频：播放、点赞、评论、举报
 */
class VodVM(context: Context?, private val callback: Callback) : BaseViewModel(context) {

    interface Callback {
        fun onPraiseResult(success: Boolean, praise: Int)

        fun onDocStatusChanged(docStatus: Int)

        fun setupPlayer()

        fun updateLooping()

        fun isAutoPlayEnabled(): Boolean

        fun getTopOffset(): Int

        fun onControlReplay()

        fun onControlRetry()

        fun onControlReload()
    }

    /**
     * The video on screen; praise and the other actions read and update it in place.
     */
    var mVideo = VideoBean()

    var isAlbumMode = false

    /**
     * 评论、举报时锁定：循环播放当前视频，不切到下一个
     */
    var isPlaybackLocked = false

    var isAdPlaying = false

    /**
     * 播放完自动切到下一个视频
     */
    var isLoopEnabled = true

    /**
     * Limits setupPlayer to one call until reload clears this flag.
     */
    private var playerReady = false

    /**
     * The single RxBus subscription held while locked; a new lock disposes the old one first.
     */
    private var lockDisposable: Disposable? = null

    /**
     * 准备播放器并开始播放；没有可播放的视频源时为异常状态 1
     */
    fun startPlayback() {
        if (!playerReady) {
            playerReady = true
            callback.setupPlayer()
        }
        // Either a URL or a file id counts as a source. Status 0 means playable, and 1 means
        // neither is set.
        val playable = !mVideo.videoUrl.isNullOrEmpty() || !mVideo.fileId.isNullOrEmpty()
        callback.onDocStatusChanged(if (playable) 0 else 1)
    }

    fun replay() {
        startPlayback()
    }

    fun retry() {
        startPlayback()
    }

    fun reload() {
        // Clearing the flag makes startPlayback call setupPlayer again.
        playerReady = false
        startPlayback()
    }

    /**
     * 点赞 / 取消点赞
     */
    fun praise() {
        // A value of 1 means the user already likes the video, so the request cancels the like;
        // any other value sends a like.
        val loved = mVideo.hasMyLoving == 1
        val service = ApiClient.getInstance().videoService
        val request = if (loved) service.requestPraiseCancel(mVideo.id) else service.requestPraise(mVideo.id)
        request.compose(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    // Counts change only after the server accepts. For example, an unliked video
                    // with 5 likes becomes liked with 6 and reports (true, 6).
                    mVideo.hasMyLoving = if (loved) 0 else 1
                    mVideo.lovingCount = mVideo.lovingCount + if (loved) -1 else 1
                    callback.onPraiseResult(!loved, mVideo.lovingCount)
                }

                override fun failed(e: String) {
                    showToastText(e)
                    // On failure, the old state and the unchanged count are reported, so the UI
                    // can restore them.
                    callback.onPraiseResult(loved, mVideo.lovingCount)
                }
            }))
    }

    /**
     * 打开评论，评论页关闭前循环播放当前视频
     */
    fun openComments() {
        lock()
        CommentActivity.start(context, mVideo.id)
    }

    /**
     * 举报视频：取举报原因，打开举报页，提交选中的原因
     */
    fun report() {
        ApiClient.getInstance().videoService.getReportReasonsList()
            .compose(RxTransformer().transformer<List<ReportReasonBean>>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<ReportReasonBean>> {
                override fun success(d: List<ReportReasonBean>) {
                    val reasons = ArrayList<Any>()
                    // Flattens each type into one list, with the type entry first and then its
                    // reasons, skipping null parts.
                    d.forEach { type ->
                        type.reportType?.let { reasons.add(it) }
                        type.reportReasonsVos?.let { reasons.addAll(it) }
                    }
                    ReasonStore.get().load(reasons, mVideo.id)
                    // Locks only after the reasons load, so a failed request leaves playback
                    // unlocked and the window closed.
                    lock()
                    InformWindow.start(context)
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }

    @SuppressLint("AutoDispose")
    private fun lock() {
        isPlaybackLocked = true
        callback.updateLooping()
        lockDisposable?.dispose()
        lockDisposable = RxBus.instance.toObservable(Any::class.java)
            .filter { it is OnCommentFinishEvent || it is InformEvent }
            .subscribe {
                // Only a submitted report that carries a request is sent to the server.
                if (it is InformEvent && it.submitted && it.req != null) {
                    submitReport(it.req)
                }
                unlock()
            }
    }

    private fun unlock() {
        lockDisposable?.dispose()
        lockDisposable = null
        isPlaybackLocked = false
        callback.updateLooping()
    }

    private fun submitReport(req: ReasonsReq) {
        ApiClient.getInstance().videoService.requestReportInsert(req)
            .compose(RxTransformer().transformer<Entity>())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                override fun success(d: Entity) {
                    showToastRes(R.string.inform_success)
                }

                override fun failed(e: String) {
                    showToastText(e)
                }
            }))
    }

    override fun onDetach() {
        // Disposes the bus subscription, so a page closed while locked no longer receives these
        // events.
        lockDisposable?.dispose()
        lockDisposable = null
        super.onDetach()
    }
}
