/*
 * Loads one page of videos for a hospital, a doctor, the user's favorites or an album, chosen by
 * the fields in params, and hands it to a VideoListener. loadData picks the request, and a
 * successful response goes through showPage. showPage replaces the video list, keeps videoIndex in
 * range and calls onRefresh; failures go through onFailed. When albumObservable is set,
 * updateAlbumName and onViewClick keep albumCount in step with videoIndex.
 */
package com.android.jxr.video.vm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.bean.Entity
import com.bean.VideoAlbumListBean
import com.bean.VideoBean
import com.bean.VideoListBean
import com.bean.WebNativeBean
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.util.ClickDebouncer
import glide.api.RxTransformer

/**
 * 视频翻页播放：按医院、医生、收藏或合集分页加载视频
 */
class TxVM(context: Context?, private val listener: VideoListener) : BaseViewModel(context) {

    interface VideoListener {
        fun showLoading()

        fun hideLoading()

        fun onLoadError()

        fun onRefresh()

        fun jumpToVideo(videoIndex: Int)

        fun onFinish()

        fun retryLoad()
    }

    /**
     * Request options read by loadData; set them before the first load.
     */
    var params = WebNativeBean()

    /**
     * Holds only the most recently loaded page, not every page loaded so far.
     */
    val videos = ArrayList<VideoBean>()

    var videoIndex = 0

    /**
     * Page number sent with the next request; totalPages comes from the last successful response.
     */
    var pageNo = 1

    var totalPages = 1

    val albumObservable = ObservableBoolean()

    val albumName = ObservableField<String>()

    val albumCount = ObservableField<String>()

    /**
     * A page size of 0 or less in params falls back to 20.
     */
    private fun pageSize(): Int = if (params.getPageSize() > 0) params.getPageSize() else PAGE_SIZE

    fun loadData() {
        val service = ApiClient.getInstance().videoService
        // Album requests use the collection id and also set albumName from the response before
        // showing its videos.
        if (params.isAlbum()) {
            service.requestAlbumList(params.getCollectionId(), pageNo, pageSize())
                .compose(RxTransformer().transformer<VideoAlbumListBean>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<VideoAlbumListBean> {
                    override fun success(entity: VideoAlbumListBean) {
                        albumName.set(entity.name)
                        showPage(entity.videos)
                    }

                    override fun failed(message: String) {
                        onFailed(message)
                    }
                }))
            return
        }
        // Any type other than doctor or favorite loads the hospital list.
        val request = when (params.getVideoType()) {
            TYPE_DOCTOR -> service.requestVideoDoctorList(params.getDoctorId(), pageNo, pageSize())
            TYPE_FAVORITE -> service.requestVideoFavoriteList(pageNo, pageSize())
            else -> service.requestVideoHospitalList(params.getHospitalId(), pageNo, pageSize())
        }
        request.compose(RxTransformer().transformer<VideoListBean>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<VideoListBean> {
                override fun success(entity: VideoListBean) {
                    showPage(entity)
                }

                override fun failed(message: String) {
                    onFailed(message)
                }
            }))
    }

    private fun showPage(page: VideoListBean?) {
        val records = page?.records
        // An empty page keeps the list already shown. Only when no videos have been shown yet does
        // it show a toast and call onFinish.
        if (records.isNullOrEmpty()) {
            listener.hideLoading()
            if (videos.isEmpty()) {
                showToastRes(R.string.no_anymore_video)
                listener.onFinish()
            }
            return
        }
        totalPages = page.pages
        // Clearing first makes each page replace the previous one rather than append to it.
        videos.clear()
        videos.addAll(records)
        // If the new list is shorter, for example videoIndex 15 with a 10-video page, playback
        // restarts at index 0.
        if (videoIndex !in videos.indices) {
            videoIndex = 0
        }
        updateAlbumName()
        listener.onRefresh()
    }

    private fun onFailed(message: String) {
        showToastText(message)
        listener.onLoadError()
    }

    /**
     * 合集：显示当前是第几个视频
     */
    fun updateAlbumName() {
        // The text is 1-based, so videoIndex 2 of 10 videos shows "3/10". Nothing changes outside
        // album mode or when the list is empty.
        if (albumObservable.get() && videos.isNotEmpty()) {
            albumCount.set("${videoIndex + 1}/${videos.size}")
        }
    }

    /**
     * 首次滑动观看视频，记录到服务端
     */
    fun onFirstVideoShown() {
        ApiClient.getInstance().videoService.requestFirstWatch()
            .compose(RxTransformer().transformer<Entity>())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<Entity> {
                // Both success and failure are ignored, so nothing waits on this record.
                override fun success(entity: Entity) {}

                override fun failed(message: String) {}
            }))
    }

    /**
     * 点击合集栏：回到合集的第一个视频
     */
    fun onViewClick(v: View) {
        // Quick repeated taps are dropped before the jump.
        if (ClickDebouncer.isFastClick(v)) {
            return
        }
        videoIndex = 0
        updateAlbumName()
        listener.jumpToVideo(videoIndex)
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val TYPE_DOCTOR = "doctor"
        private const val TYPE_FAVORITE = "favorite"
    }
}
