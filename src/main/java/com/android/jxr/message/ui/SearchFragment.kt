/*
 * Runs one search screen whose setup and behaviour are picked by the integer searchType argument:
 * tags, chat history with one user, contacts, phone lookup, a combined people search, medical
 * history, drugs, or doctor lookup by phone. initView fills in the hint, input limits, item
 * binders and layout for the chosen type. A search key press, a chosen history label or a page or
 * tab change calls search(), which hands the query to a SearchVM method. SearchVM then calls back
 * one of the show methods, which fill the shared recycler list. AppConfig.instance.searchText
 * holds the last query so that paging and tab switches can run it again, and pageNo keeps a
 * separate page counter for each medical-history tab.
 */
package com.android.jxr.message.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.CommonGridLayoutManager
import androidx.recyclerview.widget.CommonLayoutManager

import app.api.ApiUrls

import event.RxBus

import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentSearchBinding
import com.android.jxr.kit.binder.KitHomeBinder
import com.android.jxr.kit.binder.SearchDrugBinder
import com.android.jxr.kit.event.PharmacyModelEvent
import com.android.jxr.kit.ui.MedicalDetailsFragment
import com.android.jxr.kit.ui.PharmacyFragment
import com.android.jxr.kit.widgets.TabView
import com.android.jxr.message.binder.ComprehensiveHeadBinder
import com.android.jxr.message.binder.SearChatBinder
import com.android.jxr.message.binder.SearComprehensiveBinder
import com.android.jxr.message.binder.SearchConsBinder
import com.android.jxr.message.binder.TagBinder
import com.android.jxr.message.vm.SearchVM
import com.android.jxr.web.WebFragment
import com.bean.ChatEntity
import com.bean.DoctorUserBean
import com.bean.DrugBean
import com.bean.OperateHistoryRecord
import com.bean.SearchDrugReq
import com.bean.TagBean
import com.common.RefreshRecyclerView
import com.common.SpaceItemDecoration
import com.event.OnHistoryEvent

import click.bindClick

import callback.LabelListener

import app.listener.ActionListener

import app.navigation.Navigator

import app.account.UserSession

import app.tag.AppConfig
import app.tag.UserHelper

import listeners.MoreClickListener

import app.image.DateUtils
import app.image.ViewUtils
import app.util.ClickDebouncer

class SearchFragment :
    BaseCommonFragment<FragmentSearchBinding, SearchVM>(),
    TextWatcher,
    TextView.OnEditorActionListener,
    SearchVM.SearchNavigator,
    ActionListener,
    MoreClickListener,
    LabelListener {
    /**
     * Set from the arguments and matched against the SEARCH_TYPE constants in every dispatching
     * method. Any value that matches none of them gets no binder, no history and no search.
     */
    private var searchType = 0
    /**
     * Used only by the chat search, as the account whose history is searched. It stays empty
     * unless startWithUser supplied it.
     */
    private var userId = ""
    private var userName = ""
    /**
     * Kept as a field so that search and onLabelChosen can hand it the current keyword before
     * results arrive.
     */
    private var tagBinder = TagBinder(this, null, 1)

    /**
     * Filled by addTabs in tab order, so a list index equals the tab's view tag.
     */
    private val tabViews = ArrayList<TabView>()
    /**
     * Page counters for the three medical-history tabs. Keeping one per tab lets a tab switch go
     * back to that tab's own page; the pageNo property picks between them.
     */
    private var allTabPage = 1 //默认是第一页
    private var medicalTabPage = 1 //默认是第一页
    private var pharmacyTabPage = 1 //默认是第一页

    // 当前标签 -1全部 1体检行程 0用药提醒
    private var currentTab = -1

    /**
     * Reads userId and userName only when searchType is present. Bundle.getString with a default
     * also returns "" for a key stored with a null value, as startWithUser can do.
     */
    override fun readArguments() {
        arguments?.let {
            if (it.containsKey("searchType")) {
                searchType = it.getInt("searchType")
                userId = it.getString("userId", "")
                userName = it.getString("userName", "")
            }
        }
    }

    public override fun getVariableId() = 13

    public override fun getLayoutId() = R.layout.fragment_search

    public override fun createViewModel() = SearchVM(context, this)

    override fun isTitleBarShown() = false

    /**
     * Wires the buttons, the text watcher and the recycler, then shapes the screen by searchType.
     * Only chat, medical history and drug enable load-more, and the combined search also turns
     * pull-to-refresh off.
     */
    override fun initView() {
        binding.cancelView.bindClick {
            hideKeyboard()
            close()
        }
        // setText("") fires the text watcher, whose empty-text branch already clears the list and
        // reloads history. The steps below then clear selections and reload for the types not
        // returned early.
        binding.cleanView.bindClick {
            binding.searchEdit.setText("")
            binding.recyclerView.list.clear()
            binding.recyclerView.notifyDataChanged()
            if (searchType == SEARCH_TYPE_PHONE2 ||
                searchType == SEARCH_TYPE_MEDICAL_HISTORY ||
                searchType == SEARCH_TYPE_CHAT
            ) {
                return@bindClick
            }
            AppConfig.instance.reset()
            UserHelper.instance.clearUsers()
            viewModel.emptyState.set(false)
            viewModel.loading.set(true)
            loadData()
        }
        binding.searchEdit.addTextChangedListener(this)
        binding.searchEdit.setOnEditorActionListener(this)
        // Clears the stored history for the current type and empties the label view. Drug, chat
        // and the second phone type have no branch here, so for them only the shown labels go.
        binding.historyTitle.bindClick {
            viewModel.loading.set(false)
            binding.breakLayout.removeAllViews()
            when (searchType) {
                SEARCH_TYPE_TAG -> viewModel.clearHistory()
                SEARCH_TYPE_CONTACT -> viewModel.clearContactHistory()
                SEARCH_TYPE_ALL -> viewModel.clearFriendsHistory()
                SEARCH_TYPE_MEDICAL_HISTORY -> viewModel.clearMedicalHistory()
                SEARCH_TYPE_PHONE -> viewModel.clearContactHistory()
            }
        }
        binding.recyclerView.apply {
            setPullRefreshEnabled(true)
            setLoadingMoreEnabled(false)
            // Both callbacks store the list's page number through pageNo and rerun the last stored
            // query. For medical history that page lands in the current tab's counter.
            addOnScrollListener(object : RefreshRecyclerView.PageLoadListener {
                override fun onLoadMore(curPage: Int) {
                    this@SearchFragment.pageNo = curPage
                    search(AppConfig.instance.searchText)
                }

                override fun onRefresh(curPage: Int) {
                    this@SearchFragment.pageNo = curPage
                    search(AppConfig.instance.searchText)
                }
            })
            when (searchType) {
                SEARCH_TYPE_TAG -> {
                    binding.searchEdit.setHint(R.string.search_tag)
                    registerItemBinder(TagBean::class.java, tagBinder)
                    // A four-column grid, plus two spacing decorations built with different
                    // arguments.
                    setLayoutManager(CommonGridLayoutManager(this@SearchFragment.context, 4))
                    rv.addItemDecoration(
                        SpaceItemDecoration(this@SearchFragment.context, 0, 7)
                    )
                    rv.addItemDecoration(
                        SpaceItemDecoration(this@SearchFragment.context, 1, 12)
                    )
                }

                SEARCH_TYPE_CONTACT -> {
                    registerItemBinder(
                        DoctorUserBean::class.java,
                        SearchConsBinder(this@SearchFragment)
                    )
                    setLayoutManager(CommonLayoutManager(this@SearchFragment.context))
                }

                SEARCH_TYPE_CHAT -> {
                    setLoadingMoreEnabled(true)
                    binding.searchEdit.hint =
                        String.format(getStringRes(R.string.search_user_history), userName)
                    registerItemBinder(ChatEntity::class.java, SearChatBinder(this@SearchFragment))
                    setLayoutManager(CommonLayoutManager(this@SearchFragment.context))
                }

                SEARCH_TYPE_PHONE -> {
                    // The fragment hides its title bar by default, so this type builds and shows
                    // it before setting the title.
                    setupTitleBar()
                    showTitleBar()
                    getTitleBar().setTitleText(R.string.add_friend)
                    binding.searchEdit.setHint(R.string.search_phone)
                    // LengthFilter caps input at 11 characters; the phone input type only changes
                    // the keyboard and does not reject other characters.
                    binding.searchEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                    binding.searchEdit.inputType = InputType.TYPE_CLASS_PHONE
                }

                SEARCH_TYPE_ALL -> {
                    setPullRefreshEnabled(false)
                    setLoadingMoreEnabled(false)
                    binding.searchEdit.setHint(
                        if (UserSession.instance.isDoctor()) {
                            R.string.search_hint
                        } else {
                            R.string.search_user_more
                        }
                    )
                    registerItemBinder(
                        DoctorUserBean::class.java,
                        SearComprehensiveBinder(this@SearchFragment)
                    )
                    registerItemBinder(
                        String::class.java,
                        ComprehensiveHeadBinder(this@SearchFragment)
                    )
                    setLayoutManager(CommonLayoutManager(this@SearchFragment.context))
                }

                SEARCH_TYPE_MEDICAL_HISTORY -> {
                    setLoadingMoreEnabled(true)
                    binding.searchEdit.setHint(R.string.search_name)
                    registerItemBinder(
                        OperateHistoryRecord::class.java,
                        KitHomeBinder(1, this@SearchFragment)
                    )
                    rv.addItemDecoration(
                        SpaceItemDecoration(this@SearchFragment.context, 1, 20)
                    )
                    setLayoutManager(CommonLayoutManager(this@SearchFragment.context))

                    // Only the medical-history type gets the tab strip.
                    addTabs()
                }

                SEARCH_TYPE_PHONE2 -> {
                    binding.searchEdit.setHint(R.string.cell_phone)
                    getTitleBar().setTitleText(R.string.doctor_relevance)
                    binding.searchEdit.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.searchEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                }

                SEARCH_TYPE_DRUG -> {
                    setLoadingMoreEnabled(true)
                    binding.searchEdit.setHint(R.string.search_drug)
                    registerItemBinder(DrugBean::class.java, SearchDrugBinder(this@SearchFragment))
                    setLayoutManager(CommonLayoutManager(this@SearchFragment.context))
                }
            }
        }
        showKeyboard(binding.searchEdit)
    }

    /**
     * Creates one TabView per label, tagged 0, 1, 2, and starts with tab 0 selected. currentTab
     * keeps its initial -1, which matches tab 0.
     */
    private fun addTabs() {
        val tabs = arrayOf("全部", "体检行程", "用药提醒")
        for (i in tabs.indices) {
            val tabView = TabView(context)
            tabView.tag = i
            tabView.setText(tabs[i])
            tabView.setOnClickListener(::onClick)
            tabViews.add(tabView)
            binding.placeView.addView(tabView)
        }
        selectTab(0)
    }

    /**
     * Debounced tab click. It maps the view tag to currentTab, restyles the tabs and reruns the
     * stored query. Because pageNo reads the new tab's counter, that tab resumes its own page.
     */
    private fun onClick(v: View) {
        if (ClickDebouncer.isFastClick(v)) {
            return
        }

        // 标签位置 0/1/2 对应 currentTab -1/1/0
        when {
            v.tag == 0 -> currentTab = -1

            v.tag == 1 -> currentTab = 1

            v.tag == 2 -> currentTab = 0
        }
        // The tags were set as Int in addTabs, so this cast holds for tab views.
        val tag = v.tag as Int
        selectTab(tag)
        search(AppConfig.instance.searchText)
    }

    /**
     * Only the tab at index gets the selected state, the underline and bold text; the rest get
     * normal text.
     */
    private fun selectTab(index: Int) {
        for (i in tabViews.indices) {
            tabViews[i].setTabSelected(i == index)
            tabViews[i].setLineVisible(i == index)
            tabViews[i].setTypeface(if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Sends the query to the SearchVM call for searchType. Chat, combined, medical history and
     * drug also store the text, so paging and tab switches can repeat it. Tag, contact and both
     * phone types do not store it.
     */
    private fun search(text: String) {
        when (searchType) {
            SEARCH_TYPE_TAG -> {
                tagBinder.setKeyword(text)
                viewModel.searchTag2(text)
            }

            SEARCH_TYPE_CHAT -> {
                viewModel.searchChatHistory(text, pageNo, userId)
                AppConfig.instance.searchText = text
            }

            SEARCH_TYPE_CONTACT -> viewModel.searchContact(text)
            SEARCH_TYPE_PHONE -> viewModel.searchUser(text)
            SEARCH_TYPE_ALL -> {
                viewModel.searchComprehensive(text)
                AppConfig.instance.searchText = text
            }

            SEARCH_TYPE_MEDICAL_HISTORY -> {
                viewModel.loadOperateHistory(currentTab, pageNo, text)
                AppConfig.instance.searchText = text
            }

            SEARCH_TYPE_DRUG -> {
                val req = SearchDrugReq().apply {
                    // Written with the outer reference so the request gets the fragment's pageNo
                    // rather than any pageNo on SearchDrugReq itself.
                    pageNo = this@SearchFragment.pageNo
                    productName = text
                }
                viewModel.searchDrug2(req)
                AppConfig.instance.searchText = text
            }

            SEARCH_TYPE_PHONE2 -> {
                viewModel.searchDoctorByPhone(text)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The Elvis operator binds tighter than >, so a null or empty text hides the clear button.
        ViewUtils.setVisible(binding.cleanView, s?.length ?: 0 > 0)
        // Emptying the box brings back the history view: the loading and empty flags are reset,
        // the results are dropped and loadData reloads the labels.
        if (s != null && s.toString().isEmpty()) {
            viewModel.loading.set(true)
            viewModel.emptyState.set(false)
            binding.recyclerView.list.clear()
            binding.recyclerView.notifyDataChanged()
            loadData()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Reads and writes the counter for currentTab: -1 is allTabPage, 1 is medicalTabPage, and any
     * other value (0) is pharmacyTabPage. currentTab changes only through tab clicks, so every
     * type except medical history uses allTabPage.
     */
    private var pageNo: Int
        get() = when (currentTab) {
            -1 -> {
                allTabPage
            }

            1 -> {
                medicalTabPage
            }

            else -> {
                pharmacyTabPage
            }
        }
        set(value) {
            when (currentTab) {
                -1 -> allTabPage = value
                1 -> medicalTabPage = value
                else -> pharmacyTabPage = value
            }
        }

    /*
     * 加载历史记录
     * */
    override fun loadData() {
        // Chat and the second phone type have no history to load. Contact and phone share the
        // contact history, and drug asks for the history stored under "drugWiki".
        when (searchType) {
            SEARCH_TYPE_TAG -> viewModel.loadTagHistory()
            SEARCH_TYPE_CONTACT -> viewModel.loadContactHistory()
            SEARCH_TYPE_PHONE -> viewModel.loadContactHistory()
            SEARCH_TYPE_ALL -> viewModel.loadFriendsHistory()
            SEARCH_TYPE_MEDICAL_HISTORY -> viewModel.loadMedicalHistory()
            SEARCH_TYPE_DRUG -> viewModel.loadDrugHistory("drugWiki")
        }
    }

    override fun showHistoryLabels(labels: List<String>) {
        // Unlike showDrugHistory, this also sets the loading flag before handing the labels to the
        // label view with this fragment as listener.
        viewModel.loading.set(true)
        binding.breakLayout.setLabels(labels, this)
    }

    override fun showDrugHistory(list: List<String>?) {
        binding.breakLayout.setLabels(list, this)
    }

    // 展示搜索完毕数据
    override fun showChatResults(chats: List<ChatEntity>?) {
        resetList()
        chats?.let { binding.recyclerView.list.addAll(it) }
        binding.recyclerView.notifyDataChanged()
    }

    /**
     * The list is cleared a second time after resetList, so group results always replace the list
     * on any page.
     */
    override fun showDoctorGroups(list: ArrayList<Any>?) {
        resetList()
        binding.recyclerView.list.clear()
        list?.takeIf { it.isNotEmpty() }?.let { binding.recyclerView.list.addAll(it) }
        binding.recyclerView.notifyDataChanged()
    }

    override fun showUserResults(
        records: List<DoctorUserBean>?,
        pageNo: Int,
        searchType: Int
    ) {
        // An empty or null result still refreshes, so the rows cleared by resetList on page 1
        // disappear.
        resetList()
        if (records.isNullOrEmpty()) {
            binding.recyclerView.notifyDataChanged()
            return
        }
        // Marks each record with the searchType argument passed in. That parameter hides the field
        // of the same name.
        records.forEach { it.userType = searchType }
        binding.recyclerView.list.addAll(records)
        binding.recyclerView.notifyDataChanged()
    }

    override fun showOperateHistory(list: List<OperateHistoryRecord>?, pageNo: Int) {
        resetList()
        // this.pageNo is the current tab's counter, not the pageNo parameter.
        if (this.pageNo == 1) {
            binding.recyclerView.list.clear()
        }
        list?.takeIf { it.isNotEmpty() }?.let { binding.recyclerView.list.addAll(it) }
        binding.recyclerView.notifyDataChanged()
        // Picks the empty text by tab; for example, tab index 2 sets currentTab to 0, which falls
        // to the else branch. The message only shows when the list ends up empty.
        val message = when (currentTab) {
            -1 -> R.string.empty_medical_search
            1 -> R.string.empty_today_medical
            else -> R.string.empty_today_pharmacy
        }
        binding.recyclerView.setEmptyMessage(
            getStringRes(message),
            binding.recyclerView.list == null || binding.recyclerView.list.isEmpty()
        )
    }

    override fun showContactResults(users: List<DoctorUserBean>?) {
        resetList()
        users?.let { binding.recyclerView.list.addAll(it) }
        binding.recyclerView.notifyDataChanged()
    }

    fun stopRefreshing() {
        binding.recyclerView.notifyDataChanged()
    }

    /**
     * Only stops the refresh or load-more indicator; rows already shown stay.
     */
    override fun onError() {
        binding.recyclerView.finishLoading()
    }

    override fun showTagResults(list: List<TagBean>) {
        resetList()
        binding.recyclerView.list.addAll(list)
        binding.recyclerView.notifyDataChanged()
    }

    /**
     * Opens the doctor page in the web view, clears the empty state and closes this screen.
     */
    override fun openDoctor(id: String?) {
        val url = "/#/pages/my/doctor?id=" + id + "&type=search&back=1"
        WebFragment.openPath(context, url)
        viewModel.emptyState.set(false)
        close()
    }

    /**
     * Only the first user is opened: a whetherDoctor value of 1 opens the doctor page, and any
     * other value opens the user page. A null or empty list sets emptyState instead.
     */
    override fun showSearchUsers(users: List<DoctorUserBean>?) {
        val suc = users != null && users.isNotEmpty()
        if (suc) {
            var url =
                "/#/pages/" +
                (if (users!![0].whetherDoctor == 1) "my/doctor" else "circle/userIndex/index") +
                "?id=" + users[0].id
            url = url + "&type=search&back=1"
            WebFragment.openPath(context, url)
        } else {
            viewModel.emptyState.set(true)
        }
    }

    // 点击标签项
    override fun onLabelChosen(label: String) {
        AppConfig.instance.searchText = label
        binding.searchEdit.setText(label)
        binding.searchEdit.setSelection(label.length)
        // Tag, contact and combined call SearchVM directly; drug, medical history and phone go
        // through search(). Chat and the second phone type only get the text filled in.
        when (searchType) {
            SEARCH_TYPE_TAG -> {
                tagBinder.setKeyword(label)
                viewModel.searchTag2(label)
            }
            SEARCH_TYPE_CONTACT -> viewModel.searchContact(label)
            SEARCH_TYPE_ALL -> viewModel.searchComprehensive(label)
            SEARCH_TYPE_DRUG,
            SEARCH_TYPE_MEDICAL_HISTORY,
            SEARCH_TYPE_PHONE -> search(label)
        }
    }

    override fun showDrugResults(lists: List<DrugBean>?) {
        resetList()
        // Page 1 replaces the list and later pages append. The empty-list check runs after the
        // merge, so the message only shows when nothing at all is listed.
        if (pageNo == 1) {
            binding.recyclerView.list.clear()
        }
        lists?.takeIf { it.isNotEmpty() }?.let { binding.recyclerView.list.addAll(it) }
        binding.recyclerView.setEmptyMessage(
            "暂无药品信息",
            binding.recyclerView.list == null || binding.recyclerView.list.isEmpty()
        )
        binding.recyclerView.notifyDataChanged()
    }

    /**
     * Stops the loading indicators and clears the rows only when the list's own page is 1. Callers
     * then add new results, so page 1 replaces and later pages append.
     */
    private fun resetList() {
        binding.recyclerView.finishLoading()
        if (binding.recyclerView.mCurPage == 1) {
            binding.recyclerView.list.clear()
        }
    }

    /**
     * Contact selections held in UserHelper outlive this screen; every other type clears them.
     */
    public override fun onDestroy() {
        if (searchType != SEARCH_TYPE_CONTACT) {
            UserHelper.instance.clearUsers()
        }
        super.onDestroy()
    }

    /**
     * Only the search action runs a query and reports the event as handled; any other action
     * returns false and is left to the system.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val text = v?.text.toString()
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                search(text)
                return true
            }
            else -> return false
        }
    }

    /**
     * After any branch the list is redrawn, so selections toggled for tag and contact show at
     * once.
     */
    override fun onItemClick(position: Int, payload: Any?) {
        when (searchType) {
            SEARCH_TYPE_TAG -> {
                if (payload is TagBean) {
                    AppConfig.instance.toggleTag(payload)
                }
            }

            SEARCH_TYPE_CONTACT -> {
                if (payload is DoctorUserBean) {
                    UserHelper.instance.toggleUser(payload)
                }
            }

            // The first argument to getUserHomeUrl is 0 when the viewer is a doctor and 1
            // otherwise.
            SEARCH_TYPE_ALL -> if (payload is DoctorUserBean) {
                val url = if (UserSession.instance.isDoctor()) {
                    ApiUrls.getUserHomeUrl(0, payload.id)
                } else {
                    ApiUrls.getUserHomeUrl(1, payload.id)
                }

                WebFragment.openPath(context, url, null)
            }

            SEARCH_TYPE_CHAT -> if (payload is ChatEntity) {
                RxBus.instance.post(OnHistoryEvent())
                val current = UserSession.instance.doctorUser
                // Opens the other party of the chat. If the current user's id equals toAccount,
                // for example a message sent to us, the peer is fromAccount; otherwise it is
                // toAccount.
                val userId = current?.id
                val friendId = payload.toAccount
                val id =
                    if (userId == friendId) payload.fromAccount else friendId
                ChatHistoryFragment.start(
                    context,
                    payload.friendName,
                    id,
                    payload._id,
                    1
                )
                close()
            }

            SEARCH_TYPE_MEDICAL_HISTORY -> if (payload is OperateHistoryRecord) {
                // actionType 0 opens the pharmacy screen with type 1; any other value opens
                // medical details.
                if (payload.actionType == 0) {
                    PharmacyFragment.launchWithType(
                        context,
                        1,
                        payload.title,
                        payload.userId
                    )
                } else {
                    MedicalDetailsFragment.start(
                        context,
                        0,
                        payload.title,
                        payload.userId,
                        DateUtils.formatTime(
                            payload.createTime * 1000,
                            "yyyy-MM-dd"
                        ),
                        refId = payload.refId
                    )
                }
                close()
            }

            // Closes even when the payload is not a DrugBean. A chosen drug is posted as a
            // PharmacyModelEvent with type 1 for whatever screen listens for it.
            SEARCH_TYPE_DRUG -> {
                ViewUtils.hideKeyboard(binding.searchEdit)
                if (payload is DrugBean) {
                    // 此处type=1
                    val event = PharmacyModelEvent()
                    event.id = payload.id
                    event.type = 1
                    RxBus.instance.post(event)
                }
                close()
            }
        }
        binding.recyclerView.notifyDataChanged()
    }

    /**
     * Hides the keyboard and asks SearchVM for the full list of users of the given type.
     */
    override fun onMoreClick(type: Int) {
        hideKeyboard()
        viewModel.loadAllUsers(type)
    }

    companion object {
        /**
         * Values callers pass as searchType; every dispatching when in this fragment matches on
         * these.
         */
        private const val SEARCH_TYPE_TAG = 1
        private const val SEARCH_TYPE_CHAT = 2
        private const val SEARCH_TYPE_CONTACT = 3
        private const val SEARCH_TYPE_PHONE = 4
        private const val SEARCH_TYPE_ALL = 5
        private const val SEARCH_TYPE_MEDICAL_HISTORY = 6
        private const val SEARCH_TYPE_DRUG = 7
        private const val SEARCH_TYPE_PHONE2 = 8

        /**
         * Opens the screen with only searchType, so userId and userName stay empty.
         */
        fun start(
            context: Context?,
            searchType: Int
        ) {
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            Navigator.navigate(context, SearchFragment::class.java, bundle)
        }

        /**
         * Used for chat search, which needs the user whose history is searched and the name shown
         * in the hint.
         */
        fun startWithUser(
            context: Context?,
            searchType: Int,
            userId: String?,
            userName: String?
        ) {
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            bundle.putString("userId", userId)
            bundle.putString("userName", userName)
            Navigator.navigate(context, SearchFragment::class.java, bundle)
        }
    }
}
