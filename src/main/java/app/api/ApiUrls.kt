/*
 * Resolves the server addresses the app talks to, and holds the fixed request paths and H5 page
 * routes that are joined onto them. Each base-URL getter first checks the jxr.server system
 * property. When that property is set and non-blank, the same server is used for API, service,
 * WebSocket and OSS. Otherwise the getter maps the private currentEnv code to one of four
 * hard-coded bases. setTestEnvironment changes currentEnv for later getter calls, but not for the
 * four agreement page URLs, which are built once when the object is initialised and then picked by
 * the session's doctor flag.
 */
package app.api

import app.account.UserSession

/**
 * Kotlin creates this singleton on first access and runs its property initialisers in declaration
 * order. So jxr.server must already be set by then if the agreement URLs are to point at that
 * server.
 */
object ApiUrls {
    /** 
     * 环境标识
     */
    private const val ENV_DEV = 0       // 开发环境
    /**
     * The environment codes are plain Ints compared in each when below. currentEnv holds one of
     * them, and any value outside 0..3 falls through to the else branch, which returns the default
     * entry.
     */
    private const val ENV_STAGING = 1   // 预发环境
    /**
     * ENV_DEFAULT is the starting value of currentEnv. It is also the one code for which
     * isTestEnvironment reads false.
     */
    private const val ENV_DEFAULT = 2   // 默认环境
    private const val ENV_PROD = 3      // 生产环境

    /**
     * 当前环境标识
     */
    private var currentEnv = ENV_DEFAULT

    /**
     * 测试环境下是否使用预发环境（否则使用开发环境）
     */
    private var isTestEnv = false

    // 各环境下的 API 基础 URL 配置
    private const val DEV_API_BASE_URL = "http://192.168.8.241:8000"
    /**
     * Every base here ends at the port with no trailing slash. The ms-… request paths below are
     * not joined onto these bases anywhere in this object.
     */
    private const val STAGING_API_BASE_URL = "http://203.0.113.10:8000"
    /**
     * Of the four API bases, only the default one uses https; the other three use plain http.
     */
    private const val DEFAULT_API_BASE_URL = "https://app-server.example:9000"
    private const val PROD_API_BASE_URL = "http://203.0.113.20:8000"
    
    // 各环境下的 Service 基础 URL 配置
    private const val DEV_SERVICE_BASE_URL = "http://192.168.8.241:8090"
    /**
     * The agreement page URLs are built from these service bases. They are read only once, while
     * the object initialises, so an environment switch after that does not reach those pages.
     */
    private const val STAGING_SERVICE_BASE_URL = "http://203.0.113.10:8090"
    private const val DEFAULT_SERVICE_BASE_URL = "http://app-server.example:9089"
    private const val PROD_SERVICE_BASE_URL = "http://203.0.113.20:8091"
    
    // 各环境下的 WebSocket URL 配置
    private const val DEV_WEB_SOCKET_URL = "ws://192.168.8.241:8003/ms-websocket/webSocket/"
    /**
     * Three of the four WebSocket URLs end in a slash. The default one and the jxr.server-derived
     * form do not, so anything appended to getWebSocketUrl() meets both shapes.
     */
    private const val STAGING_WEB_SOCKET_URL = "ws://203.0.113.10:8003/ms-websocket/webSocket/"
    private const val DEFAULT_WEB_SOCKET_URL = "ws://app-server.example:8003/ms-websocket/webSocket"
    /**
     * Only the port differs from the dev and staging entries; the /ms-websocket/webSocket path is
     * the same in all four constants.
     */
    private const val PROD_WEB_SOCKET_URL = "ws://203.0.113.20:8013/ms-websocket/webSocket/"

    /**
     * OSS Endpoint
     */
    private const val OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"

    /**
     * 设置了 jxr.server（如 http://127.0.0.1:34567）时，API、H5 与 WebSocket 都使用该服务器
     */
    private fun server(): String? = System.getProperty("jxr.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * 获取当前 API 基础 URL
     */
    fun getApiBaseUrl(): String = server() ?: when (currentEnv) {
        ENV_DEV -> DEV_API_BASE_URL
        ENV_STAGING -> STAGING_API_BASE_URL
        ENV_DEFAULT -> DEFAULT_API_BASE_URL
        ENV_PROD -> PROD_API_BASE_URL
        else -> DEFAULT_API_BASE_URL
    }
    
    /**
     * 获取当前 Service 基础 URL
     */
    fun getServiceBaseUrl(): String = server() ?: when (currentEnv) {
        // The agreement URL initialisers further down also call getServiceBaseUrl. Whatever it
        // returns at first access of ApiUrls is therefore frozen into those four fields, unlike
        // the live values returned to other callers.
        ENV_DEV -> DEV_SERVICE_BASE_URL
        ENV_STAGING -> STAGING_SERVICE_BASE_URL
        ENV_DEFAULT -> DEFAULT_SERVICE_BASE_URL
        ENV_PROD -> PROD_SERVICE_BASE_URL
        else -> DEFAULT_SERVICE_BASE_URL
    }
    
    /**
     * 获取当前 WebSocket URL
     */
    fun getWebSocketUrl(): String = server()?.let { "ws://${it.substringAfter("://")}/ms-websocket/webSocket" } ?: when (currentEnv) {
        ENV_DEV -> DEV_WEB_SOCKET_URL
        ENV_STAGING -> STAGING_WEB_SOCKET_URL
        ENV_DEFAULT -> DEFAULT_WEB_SOCKET_URL
        ENV_PROD -> PROD_WEB_SOCKET_URL
        else -> DEFAULT_WEB_SOCKET_URL
    }

    /**
     * 切换环境（用于调试和测试）
     * @param useTest true 为测试环境，false 为默认环境
     */
    fun setTestEnvironment(useTest: Boolean) {
        // 测试环境下按 isTestEnv 选择预发或开发环境
        currentEnv = if (useTest) {
            // isTestEnv chooses between staging (true) and dev (false). It starts false, so
            // useTest=true gives ENV_DEV unless isTestEnv was changed beforehand.
            if (isTestEnv) ENV_STAGING else ENV_DEV
        } else {
            // useTest=false restores ENV_DEFAULT, after which isTestEnvironment reads false. A set
            // jxr.server property still wins in every getter whichever code is chosen here.
            ENV_DEFAULT
        }
    }

    /**
     * B 端用户协议页面 URL（按初始化时的环境生成）
     */
    private var userAgreementBUrl = "${getServiceBaseUrl()}/sign/userAgreement_B.html"

    /**
     * B 端隐私协议页面 URL（按初始化时的环境生成）
     */
    private val privacyAgreementBUrl = "${getServiceBaseUrl()}/sign/privacyAgreement_B.html"

    /**
     * C 端用户协议页面 URL（按初始化时的环境生成）
     */
    private var userAgreementCUrl =  "${getServiceBaseUrl()}/sign/userAgreement_C.html"

    /**
     * C 端隐私协议页面 URL（按初始化时的环境生成）
     */
    private var privacyAgreementCUrl = "${getServiceBaseUrl()}/sign/privacyAgreement_C.html"

    /**
     * 获取用户协议页面 URL（根据用户角色B端或C端）
     */
    fun getUserAgreementUrl(): String {
        // isDoctor() on the session selects the B-side page, and every other session gets the
        // C-side page. The URL itself was fixed at initialisation, so calling setTestEnvironment
        // afterwards does not change the host returned here.
        return if (UserSession.instance.isDoctor()){
            // These fields are declared after currentEnv, so their initialisers see ENV_DEFAULT.
            // If they were moved above it, currentEnv would still read its JVM default of 0 during
            // their initialisation, which is ENV_DEV, and the pages would be built on the dev
            // service base.
            userAgreementBUrl
        }else {
            userAgreementCUrl
        }
    }

    /**
     * 获取隐私协议页面 URL（根据用户角色B端或C端）
     */
    fun getPrivacyAgreementUrl(): String {
        // This uses the same doctor check as getUserAgreementUrl. For one session state, both
        // agreement pages therefore come from the same side, B or C.
        return  if (UserSession.instance.isDoctor())
            privacyAgreementBUrl else privacyAgreementCUrl
    }

    /**
     * The getter returns true for the dev, staging and prod codes alike, that is, for any
     * currentEnv other than 2. It ignores jxr.server, so it can read false while every getter is
     * returning the override server.
     */
    val isTestEnvironment: Boolean
        /**
         * 检查是否为非默认环境
         */
        get() = currentEnv != ENV_DEFAULT

    /**
     * H5 跳转：用户主页路径
     * @param type 1：医生主页，其他：用户个人主页
     * @param id 用户 ID
     */
    fun getUserHomeUrl(type: Int, id: String?): String {
        // Only type 1 selects the doctor page. Every other value, including 0 and negative
        // numbers, selects the user index page.
        val path = if (type == 1) "my/doctor" else "circle/userIndex/index"
        // The result is a hash route with no host. For example, type=1 and id="42" give
        // /#/pages/my/doctor?id=42&type=friend&back=1. Kotlin string templates turn a null id into
        // the text null, giving id=null.
        return "/#/pages/$path?id=$id&type=friend&back=1"
    }

    /**
     * 获取 OSS Endpoint
     */
    fun getOssEndpoint(): String = server() ?: OSS_ENDPOINT


    // 系统消息页面
    const val systemMessagesPagePath = "/#/pages/index/message/messagesType?type=system&back=1"
    
    // 社区消息页面
    const val communityMessagesPagePath = "/#/pages/index/message/messagesType?type=community&back=1"
    
    // 站内消息页面
    const val siteMessagesPagePath = "/#/pages/index/message/messagesType?type=site&back=1"
    
    /*系统消息*/
    // 获取系统消息
    const val systemMsgPath = "/ms-message/ct/user/message/getSystemMsg"
    // 设置系统消息已读状态
    const val readDoctorAccountMsgPath = "ms-message/ct/user/message/readDoctorAccountMsg"
    // 获取医生账号消息
    const val doctorAccountMsgPath = "ms-message/ct/user/message/doctorAccountMsg"
    // 获取医生账号消息列表
    const val doctorAccountMsgListPath = "ms-message/ct/user/message/doctorAccountMsg"
    
    /*群发消息*/
    // 查询群发消息列表
    const val getDoctorMassTextingPath = "/ms-message/ct/user/message/getDoctorMassTexting"
    // 群发消息
    const val doctorMassTextingPath = "/ms-message/ct/user/message/doctorMassTexting"
    // 清空群发消息
    const val emptyDoctorMassTextingPath = "/ms-message/ct/user/message/emptyDoctorMassTexting"
    
    /*用户自由消息*/
    // 获取用户自由消息列表
    const val userMsgPagePath = "/ms-message/ct/user/im/getUserMsgPage"
    // 新增用户自由消息
    const val addUserMsgPath = "/ms-message/ct/user/message/addUserMsg"
    // 回调用户消息
    const val callBackUserMsgPath = "/ms-message/ct/user/message/callBackUserMsg"
    // 查询当前用户第一条用户自由消息的时间
    const val firstMsgDateTimePath = "/ms-message/ct/user/message/getFirstMsgDateTime"
    
    /*站内消息*/
    // 查询关联账号消息信息
    const val relationAccountInfoPath = "ms-message/ct/message/selectRelationAccountInfo"
    // 打开关联账号消息
    const val openRelationAccountMsgPath = "ms-message/ct/message/openRelationAccountMsg"
    // 查询医生消息数量
    const val doctorMessageNumberPath = "/ms-message/ct/message/selectDoctorMessageNumber"
    // 按类型打开消息
    const val openMessageByTypePath = "/ms-message/ct/message/openMessageByType"
    
    /*健康百科*/
    // 获取药品信息
    const val drugInfoPath = "/ms-knowledge/wiki/drug/info/selectDrugInfo"
    // 获取药品分页信息
    const val drugInfoPagePath = "/ms-knowledge/wiki/drug/info/selectDrugInfoPage"
    // 按字母选择药品列表
    const val drugListByAbcPath = "/ms-knowledge/wiki/drug/info/selectDrugListByAbc"
    // 获取用户的搜索记录
    const val userSearchListPath = "/ms-knowledge/home/old/search/selectUserSearchList"
    
    /*我的*/
    // 我的-（根据用户id获取用户基本信息）
    const val baseUserPath = "/ms-user/user-mange/get-base-user/{userId}"
    // 通过医生ID获取医生信息
    const val doctorPath = "/ms-user/user-mange/get-doctor/{userId}"
    // 我的-反馈信息提交
    const val feedbackUserPath = "ms-user/user-mange/feedback"
    // 反馈图片上传
    const val feedbackUploadsPath = "ms-user/user-mange/feedback-uploads2"
    // 我的页面
    const val myIndexPagePath = "/#/pages/my/index"
    // 医生页面
    const val myDoctorPagePath = "/#/pages/my/doctor"
    // 个人医生页面
    const val personalDoctorPagePath = "/#/pages/my/personal/doctor?back=1"
    // 用户协议页面
    const val userAgreementPagePath = "/#/pages/my/setting/userAgreement/index?back=1"
    // 法律声明页面
    const val legalNoticePagePath = "/#/pages/my/setting/legalNotice/index?back=1"
    // 药品详情页面（后接药品 id）
    const val drugDetailPagePath = "/#/pages/index/drug/drugDetail?back=1&id="
    // 医院页面（后接医院 id）
    const val hospitalPagePath = "/#/pages/hospital/index?back=1&id="

    /*登录*/
    // 登录
    const val loginPath = "ms-user/user-login/login"
    // 搜索账号
    const val accountSearchPath ="/ms-user/user-account/search"
    // 获取应用信息
    const val appInfoPath = "ms-user/user-login/get-app-info"
    // 医生登录
    const val doctorLoginPath = "ms-user/user-login/doctor-login"
    /*用户相关*/
    // 发送短信验证码
    const val sendSmsPath = "ms-user/user-login/send-sms"
    // 获取登录信息
    const val loginInfoPath = "ms-user/user-login/get-Login-info"
    // 获取当前用户信息
    const val currentUserPath = "/ms-user/user-mange/get-current-user"
    // 用户退出登录
    const val logoutPath = "ms-user/user-mange/logout"
    // 用户头像上传
    const val avatarUploadPath = "ms-user/user-mange/avatar-upload2"
    // 用户封面上传
    const val coverUploadPath = "ms-user/user-mange/cover-upload2"
    // 获取 B 端用户
    const val getBsUserPath = "ms-user/user-login/get-bs-user"
    // 医生人脸登录
    const val doctorLoginFace2Path = "ms-user/user-login/doctor-login-face2"
    
    /*消息通知提醒*/
    // 用户消息
    const val userMsgPath = "/ms-message/ct/user/message/{path}"
    // 获取未处理的好友申请数量
    const val friendApplyUndoCountPath = "/ms-user/user-im/friend-apply-undo-count"

    /*关联账号*/
    // 账号关联
    const val relevancePath = "ms-user/user-account/relevance"
    // 关联目标账号（需指定目标ID）
    const val relevanceTargetPath = "/ms-user/user-account/relevance/{targetUserId}"
    // 关联目标账号（需指定目标ID）
    const val relevanceTargetUrlPath = "ms-user/user-account/relevance/{targetUserId}"
    // 申请关联目标账号
    const val applyRelevancePath = "ms-user/user-account/apply-relevance/{targetUserId}"
    // 处理关联申请
    const val dealRelevancePath = "ms-user/user-account/deal-relevance/{applyId}/{status}"
    // 关联到我的账号列表
    const val listRelevanceToMePath = "/ms-user/user-account/list-relevance-to-me"
    // 获取关联账号列表
    const val accountListPath = "ms-user/user-account/list"
    // 切换登录账号
    const val switchLoginPath = "ms-user/user-account/switch/login"
    // 解除账号关联
    const val dissociatedPath = "ms-user/user-account/dissociated/{path}"

    /*论坛博文*/
    // 写博文
    const val writeArticlePath = "ms-forum/forum/article/write"
    // 修改博文
    const val updateArticlePath = "ms-forum/forum/article/updateArticle"
    // 上传图片列表
    const val uploadImgListPath = "ms-forum/forum/article/uploadImgList"
    // 获取博文详情
    const val forumArticleDetailsPath = "ms-forum/forum/article/getForumArticleDetails"
    
    /*日记笔记*/
    // 获取日记笔记列表分页
    const val diaryNotebookListPagePath = "ms-forum/article/diary/notebook/getArticleDiaryNotebookListPage"
    // 新增日记笔记
    const val insertDiaryNotebookPath = "ms-forum/article/diary/notebook/insert"
    // 上传日记图片
    const val diaryNotebookUploadImgPath = "ms-forum/article/diary/notebook/uploadImg"

    /*用药提醒*/
    // 获取有提醒的日期
    const val haveRemindDatePath = "/ms-medical/medUserUseDrugRemind/getHaveRemindDate"
    // 修改用药提醒是否已用
    const val updateWhetherUsedPath = "/ms-medical/medUserUseDrugRemind/updateWhetherUsed"
    // 下一次用药时间
    const val nextRemindPath = "/ms-medical/medUseDrugFrequency/getNextRemind"
    // 用药频率列表
    const val drugFrequencyListPath = "/ms-medical/medUseDrugFrequency/findMedUseDrugFrequencyList"
    // 每次用量列表
    const val drugDosageListPath = "/ms-medical/medUseDrugFrequency/findMedUseDrugDosageList"
    // 用药方式列表
    const val drugWayListPath = "/ms-medical/medUseDrugFrequency/findMedUseDrugWayList"
    // 新增用药提醒
    const val insertDrugRemindPath = "/ms-medical/medUserUseDrugRemind/insert"
    // 用药提醒分页列表
    const val drugRemindPageListPath = "/ms-medical/medUserUseDrugRemind/findUserUseDrugRemindPageList"
    // 根据大类编码查询数据字典
    const val dicItemsByCategoryPath = "/ms-medical/medUserUseDrugRemind/getDicItemsByCategory"
    // 修改用药提醒
    const val updateDrugRemindPath = "/ms-medical/medUserUseDrugRemind/update"
    // 删除用药提醒
    const val deleteDrugRemindPath = "/ms-medical/medUserUseDrugRemind/del"
    
    /*用药模板*/
    // 获取用户模板列表
    const val drugTemplateListPath = "/ms-medical/medUserUseDrugTemplate/findUserUseDrugTemplateList"
    // 新增用药模版
    const val insertDrugTemplatePath = "/ms-medical/medUserUseDrugTemplate/insert"
    // 修改用药模版
    const val updateDrugTemplatePath = "/ms-medical/medUserUseDrugTemplate/update"
    // 删除用药模版
    const val deleteDrugTemplatePath = "/ms-medical/medUserUseDrugTemplate/del"
    // 修改用药模版排序
    const val upOrderIndexPath = "/ms-medical/medUserUseDrugTemplate/upOrderIndex"
    
    /*默认用药*/
    // 获取默认用药
    const val defaultUseDrugPath = "/ms-medical/medDefaultUseDrugEntity/getMedDefaultUseDrug"
    
    /*手术清单*/
    // 获取最近一次手术或检查
    const val upUserExaminationProcedurePath = "/ms-medical/healthUserExaminationProcedure/getUpUserExaminationProcedure"
    // 新增用户手术或检查信息
    const val insertExaminationProcedurePath = "/ms-medical/healthUserExaminationProcedure/insert"
    // 获取当前用户的手术或检查列表信息
    const val userProcedurePageListPath = "/ms-medical/healthUserExaminationProcedure/findUserProcedurePageList"
    // 修改用户手术检查信息
    const val updateExaminationProcedurePath = "/ms-medical/healthUserExaminationProcedure/update"
    // 删除用户手术检查信息
    const val deleteExaminationProcedurePath = "/ms-medical/healthUserExaminationProcedure/del"
    
    /*操作清单*/
    // 获取当前登录用户的二维码
    const val userQrCodePath = "/ms-medical/healthMedUserInfo/getUserQrCode"
    // 操作记录列表分页
    const val listOperateHistoryPath = "/ms-medical/MedicOperationHistory/listOperateHistory"
    // 获取用户图片
    const val userImgPath = "/ms-medical/MedicOperationHistory/getUserImg"
    // 我的历史记录查询列表
    const val userHistorySearchListPath = "/ms-medical/MedicOperationHistory/getUserHistorySearchList"
    // 删除操作历史查询的历史记录
    const val delUserHistorySearchPath = "/ms-medical/MedicOperationHistory/delUserHistorySearch"
    // 获取操作记录详情
    const val operateDrugDetailPath = "/ms-medical/MedicOperationHistory/getOperateDrugDetail"
    // 获取操作记录详情列表
    const val operateDrugDetailListPath = "/ms-medical/MedicOperationHistory/getOperateDrugDetailList"
    // 操作记录群发接口
    const val operationDoctorMassTextingPath = "/ms-medical/MedicOperationHistory/doctorMassTexting"
    
    /*检查项目*/
    // 获取检查项目列表
    const val examinationProjectTypeListPath = "/ms-medical/healthExaminationProjectType/getHealthExaminationProjectTypeList"
    // 获取我的检查项目列表
    const val myExaminationProjectTypeListPath = "/ms-medical/healthExaminationProjectType/getMyExaminationProjectTypeList"
    
    /*问卷*/
    // 首页页面
    const val indexPagePath = "/#/pages/index/index"
    // 问卷选择性别页面
    const val chooseGenderPagePath = "/#/pages/questionnaire/chooseGender/index"
    
    /*论坛圈子*/
    // 圈子页面
    const val circleIndexPagePath = "/#/pages/circle/index"
    // 获取圈子帖子列表
    const val articleCircleListPath = "ms-forum/forum/circle/getArticleCircleList"
    // 获取心情表情列表
    const val moodEmoticonsListPath = "ms-forum/forum/emoticons/getMoodEmoticonsList"
    // 根据位置获取城市
    const val cityByLocationPath = "ms-forum/forum/city/getCityByLocation"
    // 根据经纬度获取所属当前位置（高德地图API）
    const val geocodeRegeoPath = "ms-forum/forum/city/getAutonaviGeocodeRegeo"
    // 根据经纬度获取身边可选区域
    const val placeAroundPath = "ms-forum/forum/city/getPlaceAround"
    // 根据省查询医院
    const val provinceHospitalListPath = "ms-forum/forum/hospital/getProvinceHospitalList"
    // 发帖话题搜索
    const val topicsSearchPagePath = "ms-forum/forum/topics/getTopicsSearchPage"
    // 新增话题
    const val writeTopicPath = "ms-forum/forum/topics/write"
    
    // 获取距离最近的医院
    const val shortestDistanceHospitalPath = "ms-forum/forum/hospital/getShortestDistanceHospital"
    // 天气信息
    const val weatherInfoPath = "ms-forum/forum/city/getWeatherInfo"
    
    /*用户常用语*/
    // 获取用户常用语列表
    const val usefulWordsListPath = "/ms-user/user-im/list-useful-words"
    // 新增常用语
    const val addUsefulWordsPath = "/ms-user/user-im/add-useful-words-new"
    // 编辑常用语
    const val editUsefulWordsPath = "/ms-user/user-im/edit-useful-words-new"
    // 删除常用语
    const val deleteUsefulWordsPath = "/ms-user/user-im/delete-useful-words/{id}"
    // 账号排序
    const val accountSortPath = "/ms-user/user-account/sort"
    // 常用语排序
    const val sortUsefulWordsPath = "/ms-user/user-im/sort-useful-words"
    
    /*标签*/
    // 获取我的用户标签
    const val tagsPath = "ms-user/user-tag/get-tags/{path}"
    // 获取根标签
    const val rootTagsPath = "ms-user/user-tag/get-root-tags"
    // 获取字典标签
    const val dicTagsPath = "ms-user/user-tag/get-dic-tags"
    // 搜索字典标签
    const val searchDicTagsPath = "ms-user/user-tag/search-dic-tags"
    // 获取我的搜索历史记录
    const val tagSearchHistoryPath = "ms-user/user-tag/tag-search-history"
    // 删除我的搜索历史记录
    const val delSearchHistoryPath = "ms-user/user-tag/del-search-history"
    // 添加我的标签
    const val addTagsPath = "ms-user/user-tag/add-tags/{path}"
    // 创建我的标签
    const val createMyTagsPath = "ms-user/user-tag/create-my-tags"
    // 删除我的标签
    const val deleteTagsPath = "ms-user/user-tag/delete-tags/{path}"
    // 排序我的标签
    const val sortTagsPath = "ms-user/user-tag/sort-tags/{path}"
    // 修改创建的标签
    const val modifyMyTagsPath = "ms-user/user-tag/modify-my-tags"
    // 删除创建的标签
    const val deleteMyTagsPath = "ms-user/user-tag/delete-my-tags"
    
    /*更多联系人*/
    // 申请添加好友
    const val addFriendApplyPath = "/ms-user/user-im/add-friend-apply/{friendId}"
    // 申请列表
    const val listFriendApplyPath = "/ms-user/user-im/list-friend-apply"
    // 处理好友申请
    const val dealFriendApplyPath = "/ms-user/user-im/deal-friend-apply/{friendId}"
    // 获取二维码
    const val qrCodePath = "ms-user/user-mange/getQRCode/{path}"
    // 获取用户信息
    const val getUsersPath = "ms-user/user-center/get-users/{path}"
    // 好友搜索历史
    const val searchFriendsHistoryPath = "/ms-user/user-im/search-friends-history"
    // 删除好友搜索历史
    const val deleteSearchFriendsHistoryPath = "/ms-user/user-im/del-search-friends-history"
    // 按类型查询好友
    const val searchFriendsByTypePath = "/ms-user/user-im/search-friends-by-type"
    // 根据首字母进行搜索
    const val searchFriendsIndexPath = "/ms-user/user-im/search-friends-index"
    // 获取更多联系人的好友列表
    const val friendsPath = "/ms-user/user-im/friends"
    // 根据标签检索好友列表
    const val searchFriendsByTagsPath = "/ms-user/user-im/search-friends-by-tags"
    // 添加好友
    const val addFriendPath = "/ms-user/user-im/add/{targetUserId}"
    // 删除好友
    const val deleteFriendPath = "/ms-user/user-im/delete/{targetUserId}"
    // 设置好友备注
    const val setRemarkPath = "/ms-user/user-im/set-remark/{targetUserId}"
    // 搜索用户
    const val searchUsersPath = "/ms-user/user-im/search-users"
    // 用户搜索历史
    const val searchUsersHistoryPath = "/ms-user/user-im/search-users-history"
    // 删除用户搜索历史
    const val deleteSearchUsersHistoryPath = "/ms-user/user-im/del-search-users-history"
    
    /*个人中心（其他）*/
    // 设置首次登入密码
    const val initPwdPath = "ms-user/user-mange/init-pwd"
    // 意见反馈
    const val feedbackPath = "ms-user/user-mange/feedback"
}
