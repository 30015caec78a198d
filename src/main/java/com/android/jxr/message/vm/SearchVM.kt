/*
 * Drives a search screen: each public method sends one request through the shared commService, and
 * its callback turns the response into calls on the SearchNavigator plus updates to three
 * observable flags the layout can bind to. Every request is built the same way: get the call,
 * apply RxTransformer's transformer, tie the subscription to autoDisposable2(), and wrap a
 * BaseCallBack in Destiny. The search and load methods log each failure and then report it through
 * navigator.onError(). The clear methods change no state here and leave the outcome to their
 * callback objects. Nothing here orders or cancels one request against another, so several
 * requests in flight may update the same flags.
 */
package com.android.jxr.message.vm

import android.content.Context
import androidx.databinding.ObservableField
import app.image.Logger
import app.account.UserSession
import com.android.jxr.common.base.BaseViewModel
import com.bean.ChatEntity
import com.bean.ChatListBean
import com.bean.DoctorUserBean
import com.bean.DrugBean
import com.bean.OperateHistoryBean
import com.bean.OperateHistoryRecord
import com.bean.SearchDrugBean
import com.bean.SearchDrugReq
import com.bean.SearchUserBean
import com.bean.TagBean
import com.bean.body.HistoryByTextReq
import com.bean.body.OperateHistoryReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import app.tag.AppConfig
import glide.api.RxTransformer

/**
 * The navigator receives every result; context is handed to BaseViewModel and not kept by this
 * class.
 */
class SearchVM constructor(context: Context?, mNavigator: SearchNavigator) : BaseViewModel(context) {
    /**
     * Flags for data binding; the code sets loading true in some history loaders and false in
     * others, as noted at each callback.
     */
    var loading: ObservableField<Boolean?> = ObservableField()
    var emptyState: ObservableField<Boolean> = ObservableField()
    var historyVisible: ObservableField<Boolean> = ObservableField()
    /**
     * Kept for the whole life of the view model; every success and failure path reports through
     * it.
     */
    private val navigator: SearchNavigator = mNavigator

    /**
     * Gives all three flags a defined false value before any binding reads them, since a fresh
     * ObservableField holds null.
     */
    init {
        loading.set(false)
        emptyState.set(false)
        historyVisible.set(false)
    }

    /**
     * Asks the server to drop the search history; the response goes only to CleanHistoryCallback,
     * so no flag changes and no navigator call follows here.
     */
    fun clearHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.cleanHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(CleanHistoryCallback()))
    }


    /**
     * Fire-and-forget like clearHistory; the result is handled by DelContactHistoryCallback.
     */
    fun clearContactHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.delSearchContactHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(DelContactHistoryCallback()))
    }

    /**
     * Fire-and-forget; DelFriendsHistoryCallback ignores success and only logs a failure.
     */
    fun clearFriendsHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.delSearchFriendsHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(DelFriendsHistoryCallback()))
    }

    /**
     * Fire-and-forget; the response is handed to a SearchCallback instance.
     */
    fun clearMedicalHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.delMedicalHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(SearchCallback()))
    }

    /**
     * Requests one page of chat messages that match text for userId; pageNo defaults to 1 and a
     * null text is sent unchanged in the body's content field. No flag is touched here, and
     * records, which may be null, goes straight to the navigator.
     */
    fun searchChatHistory(text: String?, pageNo: Int = 1, userId: String) {
        val service = ApiClient.getInstance().commService
        val body = HistoryByTextReq(userId, pageNo, content = text)
        val call = service.getChatHistoryByText(body)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<ChatListBean> {
                override fun success(bean: ChatListBean) {
                    navigator.showChatResults(bean.records)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }


    /**
     * Sends the raw text to the comprehensive search and rebuilds the flat response into a grouped
     * list whose group set depends on whether the signed-in user is a doctor.
     */
    fun searchComprehensive(text: String) {
        val service = ApiClient.getInstance().commService
        val call = service.getComprehensiveByText(text)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<DoctorUserBean>> {
                // loading is cleared only on success; the failure path below leaves it as it was.
                override fun success(list: List<DoctorUserBean>) {
                    loading.set(false)
                    if (!list.isEmpty()) {
                        emptyState.set(false)
                        // Groups results by result type; each group is preceded by its type as a header entry
                        val mList = ArrayList<Any>()
                        // Doctors get at most two groups, resultType 0 then 1, and every other
                        // type is dropped. Example: beans A(1), B(0), C(1), D(5) give ["0", B,
                        // "1", A, C], and D is left out.
                        if (UserSession.instance.isDoctor()) {
                            val subList0: MutableList<DoctorUserBean> = ArrayList()
                            val subList1: MutableList<DoctorUserBean> = ArrayList()
                            for (userBean in list) {
                                if (userBean.resultType == 0) {
                                    subList0.add(userBean)
                                } else if (userBean.resultType == 1) {
                                    subList1.add(userBean)
                                }
                            }
                            if (!subList0.isEmpty()) {
                                mList.add("0")
                                for (bean in subList0) {
                                    // userType is overwritten on the beans from the response list
                                    // itself, set to the type of the group they landed in.
                                    bean.userType = 0
                                }
                                mList.addAll(subList0)
                            }
                            if (!subList1.isEmpty()) {
                                mList.add("1")
                                for (bean in subList1) {
                                    bean.userType = 1
                                }
                                mList.addAll(subList1)
                            }
                        } else {
                            val subList0: MutableList<DoctorUserBean> = ArrayList()
                            val subList1: MutableList<DoctorUserBean> = ArrayList()
                            val subList2: MutableList<DoctorUserBean> = ArrayList()
                            val subList3: MutableList<DoctorUserBean> = ArrayList()
                            for (bean in list) {
                                if (bean.resultType == 0) {
                                    subList0.add(bean)
                                } else if (bean.resultType == 2) {
                                    subList1.add(bean)
                                } else if (bean.resultType == 3) {
                                    subList2.add(bean)
                                } else if (bean.resultType == 4) {
                                    subList3.add(bean)
                                }
                            }
                            if (!subList0.isEmpty()) {
                                mList.add("0")
                                for (userBean in subList0) {
                                    userBean.userType = 0
                                }
                                mList.addAll(subList0)
                            }
                            if (!subList1.isEmpty()) {
                                mList.add("2")
                                for (userBean in subList1) {
                                    userBean.userType = 2
                                }
                                mList.addAll(subList1)
                            }
                            if (!subList2.isEmpty()) {
                                mList.add("3")
                                for (userBean in subList2) {
                                    userBean.userType = 3
                                }
                                mList.addAll(subList2)
                            }
                            if (!subList3.isEmpty()) {
                                mList.add("4")
                                for (userBean in subList3) {
                                    userBean.userType = 4
                                }
                                mList.addAll(subList3)
                            }
                        }
                        // The list mixes String headers with DoctorUserBean rows, hence
                        // ArrayList<Any>. If every bean had a dropped type, this list is empty,
                        // yet emptyState stays false because only an empty response raises it.
                        navigator.showDoctorGroups(mList)
                    } else {
                        // An empty response is passed on as null and raises emptyState.
                        navigator.showDoctorGroups(null)
                        emptyState.set(true)
                    }
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }


    /**
     * The search words come from AppConfig.instance.searchText, not from a parameter, so that
     * value must be set before this is called. searchType and pageNo are echoed back so the
     * receiver knows which type and page the records belong to.
     */
    fun loadAllUsers(searchType: Int, pageNo: Int = 1) {
        val service = ApiClient.getInstance().commService
        val keywords = AppConfig.instance.searchText
        val call = service.getComprehensiveByTextALL(keywords, searchType, pageNo)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchUserBean> {
                override fun success(list: SearchUserBean) {
                    navigator.showUserResults(list.records, pageNo, searchType)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Always asks for page 1, so only the first page of contacts is ever loaded here.
     */
    fun searchContact(text: String?) {
        val service = ApiClient.getInstance().commService
        val call = service.requestSearchContact(text, 1)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchUserBean> {
                override fun success(list: SearchUserBean) {
                    // True only when records is a non-null empty list: [] gives true, while null
                    // and [u] both give false.
                    emptyState.set(list.records?.isNotEmpty() == false)
                    loading.set(false)
                    navigator.showContactResults(list.records)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Loads the contact search history labels; no text is sent.
     */
    fun loadContactHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.searchContactHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<String>> {
                override fun success(list: List<String>) {
                    if (!list.isEmpty()) {
                        var mList = list
                        // Shows at most the first 10 labels; subList is a view over the response
                        // list, so 14 entries become indices 0 to 9.
                        if (list.size > 10) {
                            mList = list.subList(0, 10)
                        }
                        navigator.showHistoryLabels(mList)
                        return
                    }
                    // loading is cleared only when there is no history; when labels exist it is
                    // left unchanged.
                    loading.set(false)
                }


                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Looks up one doctor by phone number and either opens that doctor or shows a toast.
     */
    fun searchDoctorByPhone(phone: String) {
        val service = ApiClient.getInstance().commService
        val call = service.searchDoctor(phone)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<DoctorUserBean> {
                // Any successful response hides the empty state, even one that finds no user.
                override fun success(bean: DoctorUserBean) {
                    emptyState.set(false)
                    // A null or empty id means no match, which is reported by the toast below
                    // instead of navigation.
                    if (bean.id?.isNotEmpty() == true) {
                        navigator.openDoctor(bean.id)
                        return
                    }
                    showToastText("该用户不存在")
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    // Only a failed request raises emptyState in this method.
                    emptyState.set(true)
                    navigator.onError()
                }
            }))
    }


    /**
     * Sends the prepared request as is; records may be null and is passed on unchanged.
     */
    fun searchDrug2(req: SearchDrugReq) {
        val service = ApiClient.getInstance().commService
        val call = service.searchDrug(req)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchDrugBean> {
                override fun success(bean: SearchDrugBean) {
                    navigator.showDrugResults(bean.records)
                    loading.set(false)
                }

                // On failure the navigator gets null results and loading is reset, the same calls
                // a success with no records would make, followed by onError.
                override fun failed(message: String) {
                    Logger.error(message)
                    loading.set(false)
                    navigator.showDrugResults(null)
                    navigator.onError()
                }
            }))
    }

    /**
     * location is forwarded to the history request unchanged.
     */
    fun loadDrugHistory(location: String) {
        val service = ApiClient.getInstance().commService
        val call = service.searchDrugHistory(location)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<String>> {
                override fun success(list: List<String>) {
                    // Non-empty history sets loading to true and shows at most the first 10
                    // entries; an empty list changes no flag and makes no navigator call.
                    if (!list.isEmpty()) {
                        loading.set(true)
                        if (list.size > 10) {
                            navigator.showDrugHistory(list.subList(0, 10))
                        } else {
                            navigator.showDrugHistory(list)
                        }
                    }
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Loads friend search history labels into the same showHistoryLabels target that the contact,
     * medical and tag loaders use.
     */
    fun loadFriendsHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.searchFriendsHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<String>> {
                override fun success(list: List<String>) {
                    // Same cap of 10 as the other history loaders. Unlike loadContactHistory, a
                    // non-empty list sets loading to true, and an empty list leaves every flag as
                    // it is.
                    if (!list.isEmpty()) {
                        loading.set(true)
                        var mList = list
                        if (list.size > 10) {
                            mList = list.subList(0, 10)
                        }
                        navigator.showHistoryLabels(mList)
                    }
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * actionType and text, sent as userName, choose the records; pageNo defaults to 1 and is
     * echoed back with them.
     */
    fun loadOperateHistory(actionType: Int, pageNo: Int = 1, text: String) {
        val service = ApiClient.getInstance().commService
        val body = OperateHistoryReq(actionType, pageNo = pageNo, userName = text)
        val call = service.getOperateHistory(body)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<OperateHistoryBean> {
                override fun success(bean: OperateHistoryBean) {
                    loading.set(false)
                    // historyVisible is raised on success and again on failure, so the history
                    // area is shown either way; loading is cleared only here.
                    historyVisible.set(true)
                    navigator.showOperateHistory(bean.records, pageNo)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    historyVisible.set(true)
                    navigator.onError()
                }
            }))
    }

    /**
     * Loads medical search history labels.
     */
    fun loadMedicalHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.searchMedicalHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<String>> {
                override fun success(list: List<String>) {
                    // Sets loading true when labels exist and false when none do, covering both
                    // branches, unlike the friends and tag loaders.
                    if (!list.isEmpty()) {
                        loading.set(true)
                        var mList = list
                        if (list.size > 10) {
                            mList = list.subList(0, 10)
                        }
                        navigator.showHistoryLabels(mList)
                        return
                    }
                    loading.set(false)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }


    /**
     * The tag list is passed on unfiltered, even when empty, and loading is cleared first;
     * emptyState is not touched.
     */
    fun searchTag2(text: String) {
        val service = ApiClient.getInstance().commService
        val call = service.searchTag(text)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<TagBean>> {
                override fun success(list: List<TagBean>) {
                    loading.set(false)
                    navigator.showTagResults(list)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Loads tag history labels with the same rules as loadFriendsHistory: at most 10 are shown,
     * loading is set true only when some exist, and an empty list does nothing.
     */
    fun loadTagHistory() {
        val service = ApiClient.getInstance().commService
        val call = service.searchTagHistory()
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<List<String>> {
                override fun success(list: List<String>) {
                    if (!list.isEmpty()) {
                        loading.set(true)
                        var mList = list
                        if (list.size > 10) {
                            mList = list.subList(0, 10)
                        }
                        navigator.showHistoryLabels(mList)
                    }
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }


    /**
     * emptyState follows the same rule as searchContact: only a non-null empty records list sets
     * it to true.
     */
    fun searchUser(phone: String) {
        val service = ApiClient.getInstance().commService
        val call = service.searchUser(phone)
        call.compose(RxTransformer().transformer()).`as`(autoDisposable2())
            .subscribe(Destiny(object : BaseCallBack<SearchUserBean> {
                override fun success(bean: SearchUserBean) {
                    emptyState.set(bean.records?.isNotEmpty() == false)
                    loading.set(false)
                    navigator.showSearchUsers(bean.records)
                }

                override fun failed(message: String) {
                    Logger.error(message)
                    navigator.onError()
                }
            }))
    }

    /**
     * Implemented by the screen. Each method takes one kind of result, and onError is called after
     * logging on every failure path of the search and load methods.
     */
    interface SearchNavigator {
        fun showTagResults(list: List<TagBean>)
        fun showContactResults(users: List<DoctorUserBean>?)
        fun showHistoryLabels(labels: List<String>)
        fun showDrugResults(list: List<DrugBean>?)
        fun showDrugHistory(list: List<String>?)
        fun showChatResults(chats: List<ChatEntity>?)
        fun showOperateHistory(list: List<OperateHistoryRecord>?, pageNo: Int)
        /**
         * Receives String headers mixed with DoctorUserBean rows, or null when the response list
         * was empty.
         */
        fun showDoctorGroups(list: ArrayList<Any>?)
        /**
         * Called only with a non-empty id, after searchDoctorByPhone has checked it.
         */
        fun openDoctor(id: String?)
        fun onError()

        /**
         * pageNo and searchType are the values loadAllUsers was called with.
         */
        fun showUserResults(records: List<DoctorUserBean>?, pageNo: Int, searchType: Int)

        fun showSearchUsers(users: List<DoctorUserBean>?)

    }
}
