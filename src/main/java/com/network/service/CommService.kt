/*
 * Declares the HTTP API that the app calls for login and accounts, user tags, linked accounts,
 * message notices, chat, friends and common phrases, medication reminders and templates,
 * examination records, patient archives and trip data. Retrofit turns each method of CommService
 * into one request. Every method returns an RxJava Observable, imported as b0, that wraps an
 * ApiResult of the expected bean, so callers read the payload from ApiResult. Paths that begin
 * with "/" are resolved from the host root, and the others are resolved against the base URL path.
 * Some defaults, such as the login id in forcedOffline, are read from UserSession when the call is
 * made.
 */
package com.network.service

import app.account.UserSession

import com.bean.AccountDoctorBean
import com.bean.AccountHeadBean
import com.bean.AccountMsgBean
import com.bean.AppConfigEntity
import com.bean.ApplyCountBean
import com.bean.ChatEntity
import com.bean.ChatListBean
import com.bean.CommonWordBean
import com.bean.CoordinateBean
import com.bean.DictBean
import com.bean.DoctorUserBean
import com.bean.DosageBean
import com.bean.Drug4UserReq
import com.bean.DrugBean
import com.bean.DrugDetailsBean
import com.bean.DrugUserDetailReq
import com.bean.EnterTodayBean
import com.bean.Entity
import com.bean.ExaminationProjectBean
import com.bean.ForcedOfflineBean
import com.bean.GroupSendPageBean
import com.bean.InspectBean
import com.bean.MedicalBean
import com.bean.MedicalListBean
import com.bean.MessageNotifyBean
import com.bean.NextRemindBean
import com.bean.NextRemindReq
import com.bean.OperateHistoryBean
import com.bean.PagePharmacyBean
import com.bean.PharmacyBean
import com.bean.PharmacyDelBean
import com.bean.PharmacyDetailsBean
import com.bean.PharmacyModelBean
import com.bean.PharmacySortBeanReq
import com.bean.RelevanceAccountBean
import com.bean.RemindDateBean
import com.bean.SearchDrugBean
import com.bean.SearchDrugReq
import com.bean.SearchUserBean
import com.bean.SendMsgBean
import com.bean.SmsBean
import com.bean.SwitchReq
import com.bean.TagBean
import com.bean.UseBean
import com.bean.UserTagBean
import com.bean.body.AddMedicalReq
import com.bean.body.AddTagReq
import com.bean.body.ArchiveBody
import com.bean.body.CommonWordBody
import com.bean.body.DelMedicalReq
import com.bean.body.EnterTodayReq
import com.bean.body.GroupSendBody
import com.bean.body.HealthCodeReq
import com.bean.body.HistoryByTextReq
import com.bean.body.HistoryReq
import com.bean.body.HospitalizeShareReq
import com.bean.body.ImageBody
import com.bean.body.ImageRspBody
import com.bean.body.InspectReq
import com.bean.body.ItemBody
import com.bean.body.JourneyNodeReq
import com.bean.body.JoyPointReq
import com.bean.body.LoginReq
import com.bean.body.LoginSmsReq
import com.bean.body.NewArchiveBody
import com.bean.body.OperateHistoryReq
import com.bean.body.PageBody
import com.bean.body.QueryMedicalReq
import com.bean.body.RemindDateReq
import com.bean.body.SortCommonWordBody
import com.bean.body.TripCoordinateReq
import com.bean.body.UpdateArchiveBody
import com.bean.body.UpdateMedicalReq
import com.bean.body.UpdatePharmacyReq
import com.bean.body.WhetherUsedReq

import io.reactivex.Observable as b0

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import app.result.ApiResult
import app.result.ReminderItem

interface CommService {

    /**
     * 登录
     */
    @POST("ms-user/user-login/doctor-login")
    fun login(@Body req: LoginSmsReq): b0<ApiResult<DoctorUserBean>>

    /**
     * app版本检测更新信息
     */
    @GET("ms-user/user-login/get-app-info")
    fun getAppConfig(@Query("platform") platform: String = "android"): b0<ApiResult<AppConfigEntity>>

    /**
     *获取验证码
     */
    @GET("ms-user/user-login/send-sms")
    fun getCode(@Query("phone") phone: String): b0<ApiResult<SmsBean?>>

    /**
     *注销
     */
    @POST("ms-user/user-mange/logout")
    fun logout(): b0<ApiResult<Entity>>

    /**
     * app分类标签
     */
    @GET("ms-user/user-tag/get-root-tags")
    fun getRootTag(): b0<ApiResult<List<TagBean>>>

    /**
     * Fetches the tags under one root category, with the code passed as the category query. Unlike
     * getRootTag, it yields a single TagBean rather than a list. When code is null, Retrofit
     * leaves the category parameter out of the URL instead of sending an empty value.
     */
    @GET("ms-user/user-tag/get-dic-tags")
    fun getRootChildTag(@Query("category") code: String?): b0<ApiResult<TagBean>>

    /**
     *搜索标签
     */
    @GET("ms-user/user-tag/search-dic-tags")
    fun searchTag(@Query("text") text: String): b0<ApiResult<List<TagBean>>>

    /**
     * 个人用户标签
     */
    @GET("ms-user/user-tag/get-tags/{path}")
    fun getUserTag(@Path("path") userId: String?): b0<ApiResult<List<UserTagBean>>>

    /**
     * 标签搜索历史
     */
    @GET("ms-user/user-tag/tag-search-history")
    fun searchTagHistory(): b0<ApiResult<List<String>>>

    /**
     * 清空搜索历史
     */
    @GET("ms-user/user-tag/del-search-history")
    fun cleanHistory(): b0<ApiResult<Entity>>

    /**
     * 新增用户标签
     */
    @POST("ms-user/user-tag/add-tags/{path}")
    fun addTag(
        @Path("path") userId: String?,
        @Body tagBoList: ArrayList<AddTagReq>
    ): b0<ApiResult<Entity>>

    /**
     * 修改排序用户标签
     */
    @POST("ms-user/user-tag/sort-tags/{path}")
    fun updateSortTag(
        @Body userList: ArrayList<Any>,
        @Path("path") userId: String?
    ): b0<ApiResult<Entity>>

    /**
     * 修改用户标签
     */
    @POST("ms-user/user-tag/modify-my-tags")
    fun modifyTag(@Body tagBo: AddTagReq): b0<ApiResult<Entity>>

    /**
     * 创建自定义标签
     */
    @POST("ms-user/user-tag/create-my-tags")
    fun createTag(@Query("tagName") tagName: String?, @Query("sort") sort: Int = 0): b0<ApiResult<Entity>>

    /**
     * 删除自定义标签
     */
    @POST("ms-user/user-tag/delete-my-tags")
    fun deleteCreateTag(@Body tagCodes: ArrayList<String?>): b0<ApiResult<Entity>>

    /**
     *删除用户标签
     */
    @POST("ms-user/user-tag/delete-tags/{path}")
    fun deleteTag(
        @Path("path") userId: String?,
        @Body tagBoList: ArrayList<String?>
    ): b0<ApiResult<Entity>>

    /**
     * 授权查询用户信息
     */
    @GET("ms-user/user-center/get-users/{path}")
    fun queryUserInfo(@Path("path") id: String?): b0<ApiResult<DoctorUserBean>>

    /**
     * 关联账号列表
     */
    @GET("ms-user/user-account/list")
    fun getAccount(): b0<ApiResult<List<DoctorUserBean>>>

    /**
     * 关联账号
     */
    @FormUrlEncoded
    @POST("ms-user/user-account/relevance")
    fun relevanceAccount(
        @Query("phone") phone: String,
        @Field("password") password: String
    ): b0<ApiResult<DoctorUserBean>>

    /**
     * Posts with no body, and the target id becomes the last path segment. The leading slash makes
     * Retrofit resolve this call from the host root. The relevance call above is relative to the
     * base URL and sends phone and password instead. A null targetUserId makes Retrofit throw
     * while building the request, because path values may not be null.
     */
    @POST("/ms-user/user-account/relevance/{targetUserId}")
    fun applyQrRelevance(@Path("targetUserId") targetUserId: String?): b0<ApiResult<DoctorUserBean>>

    /**
     * Posts to apply-relevance with the target id in the path and no body, and returns a
     * DoctorUserBean. The path has no leading slash, so it is appended to the base URL path. Path
     * values are URL-encoded, so an id that contains a slash still stays in one segment.
     */
    @POST("ms-user/user-account/apply-relevance/{targetUserId}")
    fun applyRelevance(@Path("targetUserId") targetUserId: String?): b0<ApiResult<DoctorUserBean>>

    /**
     * 是否强制下线
     */
    @GET("ms-user/user-login/get-Login-info")
    fun forcedOffline(
        @Query("id") loginId: String? = UserSession.instance.doctorUser?.loginId
    ): b0<ApiResult<ForcedOfflineBean>>

    /**
     * 切换认证登录
     */
    @POST("ms-user/user-account/switch/login")
    fun switchAccount(@Body req: SwitchReq): b0<ApiResult<DoctorUserBean>>

    /*应验-用户类型*/
    @GET("ms-user/user-login/get-bs-user")
    fun verifyUserType(@Query("phone") phone: String): b0<ApiResult<DoctorUserBean>>

    /*忘记密码-修改密码*/
    @FormUrlEncoded
    @POST("ms-user/user-mange/init-pwd")
    fun initPwd(@Field("pwd") pwd: String): b0<ApiResult<Entity>>

    /**
     *获取用户id二维码
     */
    @POST("ms-user/user-mange/getQRCode/{path}")
    fun getQrCode(@Path("path") userId: String?): b0<ApiResult<String>>

    /**
     *人脸登录
     */
    @Multipart
    @POST("ms-user/user-login/doctor-login-face2")
    fun loginFace(
        @Query("phone") phone: String?,
        @Query("model") model: String?,
        @Query("platform") platform: String? = "android",
        @Part img: MultipartBody.Part
    ): b0<ApiResult<DoctorUserBean>>

    /**
     *用户登录
     */
    @POST("ms-user/user-login/login")
    fun userLogin(@Body req: LoginSmsReq): b0<ApiResult<DoctorUserBean>>

    /**
     *登录
     */
    @POST("ms-user/user-login/doctor-login")
    fun loginPassword(@Body req: LoginReq): b0<ApiResult<DoctorUserBean>>

    /**
     * 查询账号信息
     */
    @GET("ms-message/ct/message/selectRelationAccountInfo")
    fun queryAccountHead(): b0<ApiResult<List<AccountHeadBean>>>

    /**
     * 查询关联账号消息列表
     */
    @GET("ms-message/ct/user/message/doctorAccountMsg")
    fun getAccountMsg(): b0<ApiResult<MutableList<AccountMsgBean>>>

    /**
     * 查询关联账号消息列表
     */
    @GET("ms-message/ct/user/message/doctorAccountMsg")
    fun doctorAccountMsg(): b0<ApiResult<List<AccountDoctorBean>>>

    /**
     * 查询消息通知列表
     */
    @GET("/ms-message/ct/message/selectDoctorMessageNumber")
    fun getMessageNotify(): b0<ApiResult<MessageNotifyBean>>

    /**
     * 开通消息通知
     */
    @POST("/ms-message/ct/message/openMessageByType")
    fun openMsg(@Query("messageType") messageType: String): b0<ApiResult<Entity>>

    /**
     * 查看关联账号列表
     */
    @POST("ms-message/ct/message/openRelationAccountMsg")
    fun openRelationAccount(@Query("relationUserId") relationUserId: String?): b0<ApiResult<Entity>>

    /**
     * 清空消息通知列表
     */
    @POST("ms-message/ct/user/message/readDoctorAccountMsg")
    fun cleanMsg(@Body friendIds: List<String>): b0<ApiResult<Entity>>

    /**
     * 获取用药建议
     */
    @GET("/ms-medical/medUseDrugFrequency/findMedUseDrugFrequencyList")
    fun getMedUseDrugFrequencyList(@Query("medDefaultUseDrugId") id: String?): b0<ApiResult<MutableList<ReminderItem>>>

    /**
     * Reads the usage-way options for one default drug entry. It is keyed by the same
     * medDefaultUseDrugId query as getMedUseDrugFrequencyList and findDosageList, so one id feeds
     * all three lookups. A null id drops the parameter from the query string.
     */
    @GET("/ms-medical/medUseDrugFrequency/findMedUseDrugWayList")
    fun findUseList(@Query("medDefaultUseDrugId") id: String?): b0<ApiResult<List<UseBean>>>

    /**
     * Third lookup on the same key, returning dosage options. The result type here is a read-only
     * List, while the frequency lookup gives a MutableList, so code that wants to edit this result
     * has to copy it first.
     */
    @GET("/ms-medical/medUseDrugFrequency/findMedUseDrugDosageList")
    fun findDosageList(@Query("medDefaultUseDrugId") id: String?): b0<ApiResult<List<DosageBean>>>

    /**
     * 查询用药下一次提醒时间
     */
    @POST("/ms-medical/medUseDrugFrequency/getNextRemind")
    fun getNextRemind(@Body param: NextRemindReq): b0<ApiResult<NextRemindBean?>>

    /**
     * 获取当前用户
     */
    @GET("/ms-user/user-mange/get-current-user")
    fun getCurrentUser(): b0<ApiResult<Entity?>>

    /**
     * 更新下次提醒用药状态
     */
    @POST("/ms-medical/medUserUseDrugRemind/updateWhetherUsed")
    fun updateWhetherUsed(@Body param: WhetherUsedReq): b0<ApiResult<NextRemindBean?>>

    /**
     * 获取用户健康码
     */
    @POST("/ms-medical/healthMedUserInfo/getUserQrCode")
    fun getHealthCode(@Body param: HealthCodeReq): b0<ApiResult<String?>>

    /**
     * 查询用户操作历史
     */
    @POST("/ms-medical/MedicOperationHistory/listOperateHistory")
    fun getOperateHistory(@Body param: OperateHistoryReq): b0<ApiResult<OperateHistoryBean?>>

    /**
     * 查询用户用药详情(走瀑布流)
     */
    @POST("/ms-medical/MedicOperationHistory/getOperateDrugDetail")
    fun getPharmacyDetails(@Body param: DrugUserDetailReq): b0<ApiResult<PharmacyDetailsBean?>>

    /**
     * 查询用户用药详情(走分页)
     */
    @POST("/ms-medical/MedicOperationHistory/getOperateDrugDetailList")
    fun getPharmacyDetailsList(@Body param: DrugUserDetailReq): b0<ApiResult<PharmacyDetailsBean?>>

    /**
     * 分享住院信息给IM好友
     */
    @POST("/ms-medical/MedicOperationHistory/doctorMassTexting")
    fun shareImHospitalize(@Body param: HospitalizeShareReq): b0<ApiResult<Entity?>>

    /**
     * 病历分享判断今日是否已经进入
     */
    @POST("/ms-medical/MedicOperationHistory/getUserImg")
    fun isEnterToday(@Body param: EnterTodayReq): b0<ApiResult<EnterTodayBean?>>

    /**
     * 检查/体检项目
     */
    @POST("/ms-medical/healthExaminationProjectType/getMyExaminationProjectTypeList")
    fun getInspect(@Body param: InspectReq): b0<ApiResult<InspectBean?>>

    /**
     * 检查/体检项目
     */
    @GET("/ms-medical/healthExaminationProjectType/getHealthExaminationProjectTypeList")
    fun getNewMedical (@Query("sex") sex : Int) : b0<ApiResult<MutableList<ExaminationProjectBean>>>

    /**
     * 新增检查/体检项目
     */
    @POST("/ms-medical/healthUserExaminationProcedure/insert")
    fun addMedical(@Body param: AddMedicalReq): b0<ApiResult<Entity?>>

    /**
     * 修改检查/体检项目
     */
    @POST("/ms-medical/healthUserExaminationProcedure/update")
    fun updateMedical(@Body param: UpdateMedicalReq): b0<ApiResult<Entity?>>

    /**
     * 删除检查/体检项目
     */
    @POST("/ms-medical/healthUserExaminationProcedure/del")
    fun delMedical(@Body param: DelMedicalReq): b0<ApiResult<Entity?>>

    /**
     * 查询体检/检查列表
     */
    @POST("/ms-medical/healthUserExaminationProcedure/findUserProcedurePageList")
    fun queryMedical(@Body param: QueryMedicalReq): b0<ApiResult<MedicalListBean?>>

    /**
     * 获取体检/检查详情
     */
    @GET("/ms-medical/healthUserExaminationProcedure/getUpUserExaminationProcedure")
    fun getDetailsMedical(@Query("userExaminationProcedureId") id: String?): b0<ApiResult<MedicalBean?>>

    /**
     * 新增用药提醒
     */
    @POST("/ms-medical/medUserUseDrugRemind/insert")
    fun addPharmacy(@Body req: List<PharmacyBean>): b0<ApiResult<Entity?>>

    /**
     * 更新用药提醒
     */
    @POST("/ms-medical/medUserUseDrugRemind/update")
    fun updatePharmacy(@Body req: UpdatePharmacyReq): b0<ApiResult<Entity?>>

    /**
     * 删除用药提醒
     */
    @POST("/ms-medical/medUserUseDrugRemind/del")
    fun delPharmacy(@Body id: String): b0<ApiResult<Entity?>>

    /**
     * 新增用药提醒模板
     */
    @POST("/ms-medical/medUserUseDrugTemplate/insert")
    fun insertPharmacyModel(@Body req: PharmacyModelBean): b0<ApiResult<Entity?>>

    /**
     * 更新用药提醒模板
     */
    @POST("/ms-medical/medUserUseDrugTemplate/update")
    fun updatePharmacyModel(@Body req: PharmacyModelBean): b0<ApiResult<Entity?>>

    /**
     * 删除用药提醒模板
     */
    @POST("/ms-medical/medUserUseDrugTemplate/del")
    fun delPharmacyModel(@Body id: PharmacyDelBean?): b0<ApiResult<Entity?>>

    /**
     * 获取多人用药详情
     */
    @POST("/ms-medical/medUserUseDrugRemind/findUserUseDrugRemindPageList")
    fun getDetails4User(@Body bean: Drug4UserReq): b0<ApiResult<MutableList<PharmacyBean>>>

    /**
     * 查询系统字典
     */
    @GET("/ms-medical/medUserUseDrugRemind/getDicItemsByCategory")
    fun getDictByCode(@Query("categoryCode") code: String?): b0<ApiResult<MutableList<DictBean>>>

    /**
     * 获取提醒日期列表
     */
    @POST("/ms-medical/medUserUseDrugRemind/getHaveRemindDate")
    fun getRemindDate(@Body param: RemindDateReq): b0<ApiResult<RemindDateBean?>>

    /**
     * 根据 wikiDrugInfoId 查询
     */
    @GET("/ms-medical/medDefaultUseDrugEntity/getMedDefaultUseDrug")
    fun getDrugDetails(@Query("wikiDrugInfoId") id: String?): b0<ApiResult<DrugDetailsBean?>>

    /**
     * Looks up one drug in the knowledge service by its id. This uses a different service prefix
     * from getDrugDetails, which queries the medical service by wikiDrugInfoId. The DrugBean
     * inside ApiResult is nullable, so callers check it before use.
     */
    @GET("/ms-knowledge/wiki/drug/info/selectDrugInfo")
    fun getDrugById(@Query("id") id: String?): b0<ApiResult<DrugBean?>>

    /**
     * Takes no parameters and returns the whole drug list as one MutableList with no paging
     * fields. searchDrug is the call that narrows results by posting a SearchDrugReq body.
     */
    @GET("/ms-knowledge/wiki/drug/info/selectDrugListByAbc")
    fun getDrugList(): b0<ApiResult<MutableList<DrugBean>>>

    /**
     * 清空搜药记录
     */
    @POST("/ms-medical/MedicOperationHistory/delUserHistorySearch")
    fun delMedicalHistory(): b0<ApiResult<List<String>>>

    /**
     * 搜药记录
     */
    @GET("/ms-medical/MedicOperationHistory/getUserHistorySearchList")
    fun searchMedicalHistory(): b0<ApiResult<List<String>>>

    /**
     * 获取用药模板列表
     */
    @POST("/ms-medical/medUserUseDrugTemplate/findUserUseDrugTemplateList")
    fun getPharmacyModel(@Body req: PagePharmacyBean): b0<ApiResult<MutableList<PharmacyModelBean>>>

    /**
     * 设置模板排序
     */
    @POST("/ms-medical/medUserUseDrugTemplate/upOrderIndex")
    fun sortPharmacyModel(@Body req: PharmacySortBeanReq): b0<ApiResult<Entity?>>

    /**
     * 删除搜索伙伴时的搜索历史
     */
    @POST("/ms-user/user-im/del-search-friends-history")
    fun delSearchFriendsHistory(): b0<ApiResult<SearchUserBean?>>

    /**
     * 模糊查询好友
     */
    @GET("/ms-user/user-im/search-friends-by-type")
    fun getComprehensiveByTextALL(
        @Query("keywords") keywords: String,
        @Query("searchType") searchType: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 100
    ): b0<ApiResult<SearchUserBean?>>

    /**
     * 模糊查询好友
     */
    @GET("/ms-user/user-im/search-friends-index")
    fun getComprehensiveByText(@Query("keywords") keywords: String): b0<ApiResult<List<DoctorUserBean>>>

    /**
     * 添加申请列表
     */
    @GET("/ms-user/user-im/list-friend-apply")
    fun getAddApplyList(@Query("type") type: Int = 0): b0<ApiResult<List<DoctorUserBean>>>

    /**
     * 获取待处理总数
     */
    @GET("/ms-user/user-im/friend-apply-undo-count")
    fun getApplyCount(): b0<ApiResult<ApplyCountBean?>>

    /**
     * 处理添加申请
     */
    @POST("/ms-user/user-im/deal-friend-apply/{friendId}")
    fun dealFriendApply(
        @Path("friendId") friendId: String?,
        @Query("agree") agree: Int
    ): b0<ApiResult<Entity?>>

    /**
     * 添加好友
     */
    @POST("/ms-user/user-im/add/{targetUserId}")
    fun addUser(@Path("targetUserId") targetUserId: String?): b0<ApiResult<Entity?>>

    /**
     * Posts to add-friend-apply with the friend id in the path and no body. addUser instead posts
     * to add with a target id. Both return a nullable Entity in ApiResult. Retrofit rejects a null
     * friendId while building the request.
     */
    @POST("/ms-user/user-im/add-friend-apply/{friendId}")
    fun addUserApply(@Path("friendId") friendId: String?): b0<ApiResult<Entity?>>

    /**
     * 常用语
     */
    @GET("/ms-user/user-im/list-useful-words")
    fun selectCommonWords(): b0<ApiResult<ArrayList<CommonWordBean?>>>

    /**
     * Sends the whole list of SortCommonWordBody items as one body, serialized in the list's
     * order. An empty list still sends a request with an empty array.
     */
    @POST("/ms-user/user-im/sort-useful-words")
    fun sortCommonWords(@Body req: List<SortCommonWordBody>): b0<ApiResult<Entity?>>

    /**
     * The id is a non-null String placed in the path, so Kotlin rejects a null at compile time.
     * Retrofit URL-encodes the id as a single segment. No body is sent with this POST.
     */
    @POST("/ms-user/user-im/delete-useful-words/{id}")
    fun deleteCommonWords(@Path("id") id: String): b0<ApiResult<Entity?>>

    /**
     * Editing and adding take the same CommonWordBody type and differ only in endpoint. The method
     * chosen therefore decides alone whether the body goes to edit-useful-words-new or
     * add-useful-words-new.
     */
    @POST("/ms-user/user-im/edit-useful-words-new")
    fun editCommonWords(@Body req: CommonWordBody): b0<ApiResult<Entity?>>

    /**
     * Creation counterpart of editCommonWords, posting the same body type to add-useful-words-new.
     * It returns only a nullable Entity, so the saved words are read through selectCommonWords,
     * whose ArrayList elements may be null.
     */
    @POST("/ms-user/user-im/add-useful-words-new")
    fun addCommonWords(@Body req: CommonWordBody): b0<ApiResult<Entity?>>

    /**
     * 联系人搜索历史
     */
    @GET("/ms-user/user-im/search-users-history")
    fun searchContactHistory(): b0<ApiResult<List<String>>>

    /**
     * 搜索联系人
     */
    @GET("/ms-user/user-im/friends")
    fun requestSearchContact(
        @Query("keywords") text: String? = null,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): b0<ApiResult<SearchUserBean>>

    /**
     * 删除搜索联系人时的搜索历史
     */
    @POST("/ms-user/user-im/del-search-users-history")
    fun delSearchContactHistory(): b0<ApiResult<SearchUserBean>>

    /**
     * 设置备注
     */
    @POST("/ms-user/user-im/set-remark/{targetUserId}")
    fun setRemark(
        @Path("targetUserId") targetUserId: String?,
        @Query("remark") remark: String?
    ): b0<ApiResult<Entity?>>

    /**
     * 获取用户信息
     */
    @GET("/ms-user/user-mange/get-base-user/{userId}")
    fun getUserInfo(@Path("userId") userId: String?): b0<ApiResult<DoctorUserBean?>>

    /**
     * 获取医生信息
     */
    @GET("/ms-user/user-mange/get-doctor/{userId}")
    fun getDoctorInfo(@Path("userId") userId: String?): b0<ApiResult<DoctorUserBean?>>

    /**
     * 获取聊天历史消息时间
     */
    @GET("/ms-message/ct/user/message/getFirstMsgDateTime")
    fun getFirstMsgDateTime(@Query("friendId") friendId: String?): b0<ApiResult<Long?>>

    /**
     * 好友聊天历史消息记录
     */
    @POST("/ms-message/ct/user/message/{path}")
    fun getChatHistory(
        @Body msgQuery: HistoryReq,
        @Path("path") path: String = "getSystemMsg"
    ): b0<ApiResult<ChatListBean>>

    /**
     * Calls the same getSystemMsg endpoint that getChatHistory uses by default. Here the body is a
     * HistoryByTextReq rather than a HistoryReq, and the path is fixed instead of being a
     * parameter. The result type, ChatListBean, matches getChatHistory.
     */
    @POST("/ms-message/ct/user/message/getSystemMsg")
    fun getChatHistoryByText(@Body msgQuery: HistoryByTextReq): b0<ApiResult<ChatListBean>>

    /**
     * Shares the {path} template with getChatHistory but defaults to getFriendMsg. It decodes the
     * response as a plain List of ChatEntity instead of a ChatListBean. The argument fills one
     * segment, and Retrofit encodes any slash in it, so it must name a single endpoint. For
     * example, "getFriendMsg" gives /ms-message/ct/user/message/getFriendMsg.
     */
    @POST("/ms-message/ct/user/message/{path}")
    fun getChatHistorySort(
        @Body msgQuery: HistoryReq,
        @Path("path") path: String = "getFriendMsg"
    ): b0<ApiResult<List<ChatEntity>>>

    /**
     * 发送消息
     */
    @POST("/ms-message/ct/user/message/addUserMsg")
    fun addUserMsg(@Body msgBo: SendMsgBean): b0<ApiResult<Entity?>>

    /**
     * 撤回消息
     */
    @POST("/ms-message/ct/user/message/callBackUserMsg")
    fun revokeUserMsg(@Body msgBo: SendMsgBean): b0<ApiResult<Entity?>>

    /**
     * 删除好友
     */
    @POST("/ms-user/user-im/delete/{targetUserId}")
    fun delUser(@Path("targetUserId") targetUserId: String?): b0<ApiResult<Entity?>>

    /**
     * 分页获取聊天消息
     */
    @GET("/ms-message/ct/user/im/getUserMsgPage")
    fun getUserMsgPage(
        @Query("friendId") friendId: String? = null,
        @Query("id") id: String? = null
    ): b0<ApiResult<List<ChatEntity>>>

    /*群发列表*/
    /**
     * 获取群发信息
     */
    @POST("/ms-message/ct/user/message/getDoctorMassTexting")
    fun getGroupSendList(@Body req: PageBody): b0<ApiResult<GroupSendPageBean?>>

    /**
     * 发送群发消息
     */
    @POST("/ms-message/ct/user/message/doctorMassTexting")
    fun sendGroupMessage(@Body req: GroupSendBody): b0<ApiResult<Entity?>>

    /**
     * 清空群发信息
     */
    @POST("/ms-message/ct/user/message/emptyDoctorMassTexting")
    fun clearGroupSend(): b0<ApiResult<Entity?>>

    /**
     * 搜索伙伴
     */
    @GET("/ms-user/user-im/search-users")
    fun searchUser(
        @Query("text") text: String?,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): b0<ApiResult<SearchUserBean?>>

    /**
     * 根据手机号查询医生信息
     */
    @GET("/ms-user/user-account/search")
    fun searchDoctor(@Query("phone") phone: String?): b0<ApiResult<DoctorUserBean>>

    /**
     *删除关联账号
     */
    @POST("ms-user/user-account/dissociated/{path}")
    fun dissociatedAccount(@Path("path") targetUserId: String?): b0<ApiResult<Entity?>>

    /**
     * Both applyId and status go into the path, with the Int written as its decimal text. So
     * applyId "a1" and status 1 give ms-user/user-account/deal-relevance/a1/1. No body is sent,
     * and a null applyId makes Retrofit throw while building the request.
     */
    @POST("ms-user/user-account/deal-relevance/{applyId}/{status}")
    fun receiveRelevance(
        @Path("applyId") applyId: String?,
        @Path("status") status: Int
    ): b0<ApiResult<DoctorUserBean>>

    /**
     * Returns the relevance entries as a MutableList of RelevanceAccountBean. The request built
     * here carries no user id, query or body, so it is identical for every caller.
     */
    @GET("/ms-user/user-account/list-relevance-to-me")
    fun receiveRelevanceList(): b0<ApiResult<MutableList<RelevanceAccountBean>>>

    /**
     * Posts the ids as the body in the list's order, so the ordering of relevanceUserIds is the
     * only data sent. For example, ["b","a"] and ["a","b"] are different requests. The parameter
     * type is ArrayList, so a caller holding a List has to copy it first.
     */
    @POST("/ms-user/user-account/sort")
    fun sortRelevance(@Body relevanceUserIds: ArrayList<String>): b0<ApiResult<DoctorUserBean>>

    /**
     * 搜索历史
     */
    @GET("/ms-knowledge/home/old/search/selectUserSearchList")
    fun searchDrugHistory(@Query("location") location: String): b0<ApiResult<MutableList<String>>>

    /*搜索药品*/
    @POST("/ms-knowledge/wiki/drug/info/selectDrugInfoPage")
    fun searchDrug(@Body bean: SearchDrugReq): b0<ApiResult<SearchDrugBean>>

    /**
     * 搜索某个分组的好友
     */
    @GET("/ms-user/user-im/search-friends-by-tags")
    fun searchFriendByTags(@Query("tags") tags: String?): b0<ApiResult<MutableList<DoctorUserBean?>?>>

    /*好友搜索历史*/
    @GET("/ms-user/user-im/search-friends-history")
    fun searchFriendsHistory(): b0<ApiResult<List<String>>>

    /**
     * 患者档案
     */
    @GET("/ms-medical/userArchives/getArchives")
    fun getArchives(@Query("userId") userId: String?): b0<ApiResult<ArchiveBody>>

    /**
     * Posts an ImageBody and returns an ImageRspBody. It shares the userArchives prefix with
     * getArchives, getItems, insert and update.
     */
    @POST("/ms-medical/userArchives/getArchivesImgPage")
    fun getImages(@Body req: ImageBody): b0<ApiResult<ImageRspBody>>

    /**
     * Takes no arguments, so nothing in this request selects a user. getArchives, by contrast,
     * passes userId as a query.
     */
    @GET("/ms-medical/userArchives/getArchivesItems")
    fun getItems(): b0<ApiResult<ItemBody>>

    /**
     * Creates an archive from a NewArchiveBody. Reading goes through getArchives with ArchiveBody,
     * and changes go through updateArchives with UpdateArchiveBody, so the three requests use
     * three distinct types.
     */
    @POST("/ms-medical/userArchives/insert")
    fun addArchives(@Body req: NewArchiveBody): b0<ApiResult<Entity>>

    /**
     * Sends an UpdateArchiveBody and returns a non-null Entity in ApiResult. Most medical calls
     * here, such as addMedical and updateMedical, declare a nullable Entity instead.
     */
    @POST("/ms-medical/userArchives/update")
    fun updateArchives(@Body req: UpdateArchiveBody): b0<ApiResult<Entity>>

    /**
     * 旅程
     */
    @POST("/ms-medical/trip/saveNodeData")
    fun saveNodeData(@Body req: JourneyNodeReq): b0<ApiResult<Entity>>

    /**
     * Belongs to the trip group with saveNodeData, savePoint and saveTripBranch. Each of these
     * posts one body to its own endpoint under /ms-medical/trip and returns ApiResult of Entity.
     * Nothing in this interface enforces an order among them.
     */
    @POST("/ms-medical/trip/initTripCoordinate")
    fun initTripCoordinate(@Body req: TripCoordinateReq): b0<ApiResult<Entity>>

    /**
     * Sends a JoyPointReq to savePoint. Like the other trip calls, it posts a serialized body and
     * expects ApiResult of a non-null Entity.
     */
    @POST("/ms-medical/trip/savePoint")
    fun savePoint(@Body req: JoyPointReq): b0<ApiResult<Entity>>

    /**
     * Sends the whole list of CoordinateBean items in one body, serialized in list order. An empty
     * list still produces a request with an empty array. The ArrayList parameter type means a
     * caller holding a List has to copy it first.
     */
    @POST("/ms-medical/trip/saveTripBranch")
    fun saveTripBranch(@Body branchs: ArrayList<CoordinateBean>): b0<ApiResult<Entity>>

    /**
     * 撤销注销
     */
    @POST("ms-user/user-mange/revocation-confirm")
    fun revocationConfirm(): b0<ApiResult<Entity>>

}
