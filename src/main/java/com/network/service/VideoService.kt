/*
 * Declares Retrofit endpoints for play logging, video collections, likes, favorites, comments and
 * replies, user follows, reporting and video lists, and each one returns an RxJava Observable of
 * ApiResult. Retrofit generates the implementation, so each method only describes an HTTP request,
 * and nothing is sent until the returned Observable is subscribed. Each path starts with a slash,
 * so Retrofit resolves it against the host of the base URL and drops any path the base URL
 * carries. The paths reach three services: /ms-talk, /ms-user and /ms-forum. Set and cancel
 * actions are separate endpoint pairs, so the caller chooses which to call from the state it
 * already holds.
 */
package com.network.service

import app.result.ApiResult
import com.bean.StatusBean
import com.bean.VideoPlayRecord
import com.bean.CommentBean
import com.bean.CommentReplyBean
import com.bean.Entity
import com.bean.ReportReasonBean
import com.bean.UserInfoBean
import com.bean.VideoAlbumListBean
import com.bean.VideoBean
import com.bean.VideoListBean
import com.bean.body.CommentReplyReq
import com.bean.body.CommentReq
import com.bean.body.ReasonsReq
import java.util.ArrayList
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoService {

    //视频播放记录
    @POST("/ms-talk/video/play/log")
    fun requestVideoPlayRecords(@Body videoPlayBos: ArrayList<VideoPlayRecord>): Observable<ApiResult<Entity>>

    //视频合集的列表
    @GET("/ms-talk/video/collection-video/list")
    fun requestAlbumList(
        @Query("collectionId")
        collectionId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Observable<ApiResult<VideoAlbumListBean>>

    //获取视频合集热门推荐列表
    @GET("/ms-talk/video/hot/list")
    fun requestVideoHotList(
        @Query("hospitalId")
        hospitalId: String?
    ): Observable<ApiResult<List<VideoBean>>>

    //获取视频数量 与首次进度条位置
    @GET("/ms-talk/video/status/{videoId}")
    fun requestVideoStatus(
        @Path("videoId")
        videoId: String?,
    ): Observable<ApiResult<StatusBean>>

    //获取图集数量 与首次进度条位置
    @GET("/ms-talk/video/collection-video/status/{id}")
    fun requestAlbumStatus(
        @Path("id")
        id: String?,
    ): Observable<ApiResult<StatusBean>>

    //记录首次观看
    @POST("/ms-talk/video/first-watch/record")
    fun requestFirstWatch(): Observable<ApiResult<Entity>>

    //点赞视频
    @POST("/ms-talk/video/loving/{videoId}")
    fun requestPraise(
        @Path("videoId")
        videoId: String?,
    ): Observable<ApiResult<Entity>>

    //取消点赞视频
    @POST("/ms-talk/video/cancel-loving/{videoId}")
    fun requestPraiseCancel(
        @Path("videoId")
        videoId: String?,
    ): Observable<ApiResult<Entity>>

    //收藏视频
    @POST("/ms-talk/video/favorite/{videoId}")
    fun requestFavorite(
        @Path("videoId")
        videoId: String?,
    ): Observable<ApiResult<Entity>>

    //取消收藏视频
    @POST("/ms-talk/video/cancel-favorite/{videoId}")
    fun requestFavoriteCancel(
        @Path("videoId")
        videoId: String?,
    ): Observable<ApiResult<Entity>>

    //收藏 图集
    @POST("/ms-talk/video/collection/favorite/{refId}")
    fun requestAlbumFavorite(
        @Path("refId")
        collectionId: String?,
    ): Observable<ApiResult<Entity>>

    //取消收藏 图集
    @POST("/ms-talk/video/collection/cancel-favorite/{refId}")
    fun requestAlbumFavoriteCancel(
        @Path("refId")
        collectionId: String?,
    ): Observable<ApiResult<Entity>>

    //获取视频评论列表
    @GET("/ms-talk/interactive/video/comment/list")
    fun commentList(
        @Query("videoId")
        videoId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 100
    ): Observable<ApiResult<CommentBean>>

    //获取视频评论回复列表
    @GET("/ms-talk/interactive/video/comment/reply/list")
    fun commentListReply(
        @Query("commentId")
        commentId: String?,
    ): Observable<ApiResult<List<CommentReplyBean>>>

    //对视频进行评论
    @POST("/ms-talk/interactive/video/comment")
    fun comment(
        @Body commentBo: CommentReq,
    ): Observable<ApiResult<Entity>>

    //对视频评论回复
    @POST("/ms-talk/interactive/video/comment/reply")
    fun commentReply(
        @Body commentReplyBo: CommentReplyReq,
    ): Observable<ApiResult<Entity>>

    //视频评论点赞
    @POST("/ms-talk/interactive/comment/loving/{commentId}")
    fun loving(
        @Path("commentId")
        commentId: String?,
    ): Observable<ApiResult<Entity>>

    //视频评论点赞 取消
    @POST("/ms-talk/interactive/comment/cancel-loving/{commentId}")
    fun lovingCancel(
        @Path("commentId")
        commentId: String?,
    ): Observable<ApiResult<Entity>>

    //视频评论回复点赞
    @POST("/ms-talk/interactive/comment-reply/loving/{replyId}")
    fun lovingReply(
        @Path("replyId")
        replyId: String?,
    ): Observable<ApiResult<Entity>>

    //视频评论回复点赞 取消
    @POST("/ms-talk/interactive/comment-reply/cancel-loving/{replyId}")
    fun lovingCancelReply(
        @Path("replyId")
        replyId: String?,
    ): Observable<ApiResult<Entity>>

    //删除视频评论回复
    @POST("/ms-talk/interactive/comment-reply/del/{id}")
    fun commentReplyDelete(
        @Path("id")
        replyId: String?,
    ): Observable<ApiResult<Entity>>

    //删除视频评论
    @POST("/ms-talk/interactive/comment/del/{id}")
    fun commentDelete(
        @Path("id")
        commentId: String?,
    ): Observable<ApiResult<Entity>>

    //关注用户
    @POST("/ms-user/user-center/set-focus/{focusUserId}")
    fun attentionUser(
        @Path("focusUserId") focusUserId: String?
    ): Observable<ApiResult<Entity>>

    //取消关注
    @POST("/ms-user/user-center/cancel-set-focus/{focusUserId}")
    fun attentionUserCancel(
        @Path("focusUserId") focusUserId: String?
    ): Observable<ApiResult<Entity>>


    /**
     * Fetches one user as UserInfoBean, with userId filling the {id} placeholder, so an argument
     * of "42" requests /ms-user/user-center/get-users/42.
     */
    @GET("/ms-user/user-center/get-users/{id}")
    fun getUserState(
        @Path("id") userId: String?
    ): Observable<ApiResult<UserInfoBean>>

    /**
     * Returns the report reasons as a list. queryType defaults to 1, so a Kotlin call with no
     * argument sends queryType=1.
     */
    @GET("/ms-forum/forum/reportReasons/getReportReasonsList")
    fun getReportReasonsList(
        @Query("queryType") queryType: Int = 1
    ): Observable<ApiResult<List<ReportReasonBean>>>


    //投诉
    @POST("/ms-forum/forum/usersReport/insert")
    fun requestReportInsert(
        @Body usersReportBo: ReasonsReq?
    ): Observable<ApiResult<Entity>>


    //医院视频列表
    @GET("/ms-talk/video/list")
    fun requestVideoHospitalList(
        @Query("hospitalId")
        hospitalId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): Observable<ApiResult<VideoListBean>>


    //医生视频列表
    @GET("/ms-talk/video/doctor/video/list")
    fun requestVideoDoctorList(
        @Query("doctorId")
        doctorId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): Observable<ApiResult<VideoListBean>>


    //我收藏的视频列表
    @GET("/ms-talk/video/me/favorite/list")
    fun requestVideoFavoriteList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): Observable<ApiResult<VideoListBean>>

}
