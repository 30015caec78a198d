/*
 * Declares the HTTP endpoints of the user and forum back end as a Retrofit interface, so Retrofit
 * builds the implementation and each method maps one path and verb to a request. Every call
 * returns an RxJava Observable, imported under the alias b0, that wraps ApiResult, so the payload
 * type sits in ApiResult's type argument. The request runs when the Observable is subscribed. The
 * methods share no state and need no call order.
 */
package com.network.service

import app.result.ApiResult
import com.bean.Entity
import com.bean.body.FeedbackReq
import com.bean.user.AddressBean
import com.bean.user.ArticleBean
import com.bean.user.DiaryBean
import com.bean.user.HospitalBean
import com.bean.user.LocationCity
import com.bean.user.MomentsBean
import com.bean.user.MoonBean
import com.bean.user.PlaceBean
import com.bean.user.TalkAboutBean
import com.bean.user.UploadImgBean
import com.bean.user.UserImageBean
import com.bean.user.body.AddDiaryBookBody
import com.bean.user.body.CreateTalkAboutBody
import com.bean.user.body.DiaryBookBody
import com.bean.user.body.DistanceHospitalBody
import com.bean.user.body.MomentBody
import com.bean.user.body.PlaceBody
import com.bean.user.body.TalkAboutBody
import com.bean.user.body.WriteBody
import io.reactivex.Observable as b0
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    /**
     * Sends the avatar as a URL in the query string rather than as file bytes, and the reply is
     * read as one UserImageBean.
     */
    @POST("ms-user/user-mange/avatar-upload2")
    fun avatarUpload(@Query("avatarUrl") avatarUrl: String) : b0<ApiResult<UserImageBean>>

    @POST("ms-user/user-mange/cover-upload2")
    fun backGroundUpload(@Query("imgUrl") imgUrl: String) : b0<ApiResult<UserImageBean>>

    /**
     * Each MultipartBody.Part in the list is sent as its own form part, and the reply is read as a
     * list.
     */
    @POST("ms-user/user-mange/feedback-uploads2")
    @Multipart
    fun uploadFeedBackImage(@Part mapBody: List<MultipartBody.Part>): b0<ApiResult<List<UserImageBean>>>

    /**
     * Shares its Kotlin name with the multipart method above and is told apart only by parameter
     * type; this one sends the feedback object as the request body instead of files.
     */
    @POST("ms-user/user-mange/feedback")
    fun uploadFeedBackImage(@Body feedbackVo: FeedbackReq): b0<ApiResult<List<UserImageBean>>>

    @GET("ms-forum/forum/emoticons/getMoodEmoticonsList")
    fun getMoonList(): b0<ApiResult<List<MoonBean>>>
    @POST("ms-forum/forum/article/write")
    fun write(@Body bean: WriteBody): b0<ApiResult<String>>

    @POST("ms-forum/forum/article/updateArticle")
    fun updateArticle(@Body bean: WriteBody): b0<ApiResult<String>>


    /**
     * The source string goes as its own named form part next to the file parts, and the reply is
     * read as a list of UploadImgBean.
     */
    @Multipart
    @POST("ms-forum/forum/article/uploadImgList")
    fun uploadImgList(@Part("source")  source:String,@Part file: List<MultipartBody.Part>): b0<ApiResult<List<UploadImgBean>>>

    /**
     * Single-file counterpart of uploadImgList on the diary path, so the reply is one
     * UploadImgBean instead of a list.
     */
    @Multipart
    @POST("ms-forum/article/diary/notebook/uploadImg")
    fun uploadImg4Diary(@Part("source")  source:String,@Part file: MultipartBody.Part): b0<ApiResult<UploadImgBean>>

    @GET("ms-forum/forum/hospital/getProvinceHospitalList")
    fun getProvinceHospitalList(@Query("circleId") circleId : String): b0<ApiResult<List<HospitalBean>>>

    /**
     * The nullable type argument lets ApiResult carry null data, which callers must handle.
     */
    @POST("ms-forum/forum/hospital/getShortestDistanceHospital")
    fun getShortestDistanceHospital(@Body bean: DistanceHospitalBody): b0<ApiResult<HospitalBean.HospitalDistance?>>


    @POST("ms-forum/forum/circle/getArticleCircleList")
    fun getMomentsList(@Body bean: MomentBody): b0<ApiResult<List<MomentsBean>?>>


    @GET("ms-forum/forum/city/getCityByLocation")
    fun getCityByLocation(@Query("location") location:String): b0<ApiResult<LocationCity>>
    @GET("ms-forum/forum/city/getAutonaviGeocodeRegeo")
    fun getCityName4Location(@Query("location") location:String): b0<ApiResult<AddressBean>>

    @POST("ms-forum/forum/city/getPlaceAround")
    fun getPlaceAround(@Body bean: PlaceBody): b0<ApiResult<PlaceBean?>>

    /**
     * A POST with no parameters or body; the reply data is a nullable string.
     */
    @POST("ms-forum/forum/city/getWeatherInfo")
    fun getWeatherInfo(): b0<ApiResult<String?>>

    @GET("ms-forum/forum/article/getForumArticleDetails")
    fun getForumArticleDetails(@Query("articleId") articleId:String): b0<ApiResult<ArticleBean>>


    @POST("ms-forum/forum/topics/getTopicsSearchPage")
    fun getTalkAbout(@Body bean: TalkAboutBody): b0<ApiResult<TalkAboutBean?>>
    @POST("ms-forum/forum/topics/write")
    fun createdTalkAbout(@Body bean: CreateTalkAboutBody): b0<ApiResult<Any>>
    @POST("ms-forum/article/diary/notebook/insert")
    fun insertDiaryBook(@Body bean: AddDiaryBookBody): b0<ApiResult<Entity>>
    @POST("ms-forum/article/diary/notebook/getArticleDiaryNotebookListPage")
    fun getArticleDiaryNotebookListPage(@Body body: DiaryBookBody): b0<ApiResult<DiaryBean?>>

}
