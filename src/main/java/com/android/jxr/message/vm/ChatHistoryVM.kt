/*
 * Loads the chat history with one friend from the server and turns each batch of raw messages into
 * a display list of time strings and mine/other message beans. That list is handed to the
 * navigator on the UI thread. There are three fetches: a paged history that can be filtered to one
 * date, a list sorted around a message id, and a user message page starting from an id. The last
 * two share one conversion, which also reports where the anchor message sits. A year-month-day
 * picker, bounded below by the first message time fetched earlier, starts a date search, and
 * searchActive records that state so the picker button can cancel the search instead.
 */
package com.android.jxr.message.vm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.android.jxr.R
import com.android.jxr.common.base.BaseViewModel
import com.android.jxr.message.ui.SearchFragment
import com.bean.ChatEntity
import com.bean.ChatListBean
import com.bean.ChatMineBean
import com.bean.ChatOtherBean
import com.bean.body.HistoryReq
import com.network.api.ApiClient
import com.network.callback.BaseCallBack
import com.network.commen.Destiny
import com.bigkoo.pickerview.view.TimePickerView
import click.bindClick
import app.image.DateUtils
import app.account.UserSession
import glide.api.RxTransformer
import app.image.Logger
import app.image.TaskScheduler
import app.image.ViewUtils
import app.util.ClickDebouncer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.bigkoo.pickerview.builder.TimePickerBuilder

class ChatHistoryVM(context: Context?, private val mNavigator: ChatHistoryNavigator) : BaseViewModel(
    context
) {
    /**
     * Id of the friend that every request asks about. Set it before any load call, since each call
     * reads it at that moment and sends it as is, null included.
     */
    var friendId: String? = null
    /**
     * Passed unchanged to the search screen opened by onSearchClick.
     */
    var keyword: String? = null
    /**
     * True while the list on screen came from a date search. It starts false in init and only
     * becomes true after a successful loadChatHistory with a non-empty date.
     */
    var searchActive = ObservableField<Boolean>()
    /**
     * Lower bound of the picker range, filled by loadFirstMsgTime; while it is still 0 the range
     * starts at Date(0).
     */
    private var firstMsgTime:Long = 0
    /**
     * Built lazily by initTimePicker and reused afterwards.
     */
    private var timePicker: TimePickerView? = null

    /**
     * List results are posted through runOnUiThread, while onLoadFailed is called directly from a
     * request's failure callback.
     */
    interface ChatHistoryNavigator {

        /**
         * pages is the page count from the server response.
         */
        fun onChatListLoaded(lists: List<Any>, pages: Int)

        /**
         * position is the index of the anchor message in lists, or -1; first carries the isSearch
         * flag through unchanged.
         */
        fun onSortedHistoryLoaded(lists: List<Any>, sort: Int, position: Int, first: Boolean)

        fun onLoadFailed()

        fun onSearchCancelled()
    }

    init {
        // Set explicitly so that get() returns false rather than null before any search.
        searchActive.set(false)
    }

    // Builds the date picker once, limited to the range from the first message up to today.
    private fun initTimePicker(){
        // Because the picker is reused, its range is fixed on the first call: if loadFirstMsgTime
        // has not succeeded by then, the lower bound stays at Date(0) for good.
        if (timePicker != null) return
        // The initial selection is the current moment.
        val date = Calendar.getInstance()
        val selStart = Calendar.getInstance()
        selStart.time = Date(firstMsgTime)
        val selEnd = Calendar.getInstance()
        selEnd.time = Date()

        // Picking a date reloads page 1 of the history filtered to that day, with the date
        // formatted by the yyyy-MM-dd pattern.
        timePicker = TimePickerBuilder(context) { date1, _ ->
            loadChatHistory(searchDate = SimpleDateFormat("yyyy-MM-dd").format(date1))
        }
            .setDate(date)
            .setRangDate(selStart, selEnd)
            .setLayoutRes(R.layout.pickerview_custom_time) { view ->
                val tvSubmit = view.findViewById<View>(R.id.tv_finish)
                val ivCancel = view.findViewById<View>(R.id.iv_cancel)
                // The custom layout supplies its own buttons, so confirm has to call returnData
                // itself to fire the selection callback before the picker is dismissed.
                tvSubmit?.bindClick {
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                ivCancel?.bindClick {
                    timePicker?.dismiss()
                }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(getColor2(R.color.c_eeeeee))
            .build()
    }

    /**
     * Fetches one page of history, restricted to one day when searchDate is non-empty. On success
     * the search flag follows whether a date was given, so a plain reload clears it.
     */
    fun loadChatHistory(page: Int = 1, searchDate:String? = null) {
        ApiClient.getInstance().commService.getChatHistory(HistoryReq(friendId, pageNo=page, dateTime = searchDate))
                .compose(RxTransformer().transformer<ChatListBean>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<ChatListBean> {
                    override fun success(d: ChatListBean) {
                        searchActive.set(searchDate.isNullOrEmpty().not())
                        buildChatList(d)
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                        mNavigator.onLoadFailed()
                    }

                })
                )
    }

    /**
     * Turns a page of records into the display list off the UI thread. A formatted time string
     * goes before each message whose msgTime exceeds the previous message's by more than 300.
     * Since lastTime starts at 0, the first message gets one whenever its msgTime is above 300.
     * For example, times 1000, 1200 and 1600 give label, msg, msg, label, msg. Null or empty
     * records still deliver an empty list.
     */
    private fun buildChatList(data: ChatListBean) {
        TaskScheduler.getInstance().execute {
            val showList = mutableListOf<Any>()
            var lastTime = 0L
            if (data.records.isNullOrEmpty().not()) {
                data.records!!.forEach {
                    if ((it.msgTime - lastTime) > 300) {
                        val timeStr = DateUtils.formatTime(it.msgTime)
                        showList.add(timeStr)
                    }
                    lastTime = it.msgTime
                    // Messages whose fromAccount equals the logged-in doctor's id become
                    // ChatMineBean and all others ChatOtherBean; both copy the same set of fields.
                    if (it.fromAccount== UserSession.instance.doctorUser?.id){
                        val mine = ChatMineBean()
                        mine._id = it._id
                        mine.callbackCommand = it.callbackCommand
                        mine.fromAccount = it.fromAccount
                        mine.msgKey = it.msgKey
                        mine.avatarUrl = it.avatarUrl
                        mine.friendName = it.friendName
                        mine.msgRandom = it.msgRandom
                        mine.msgSeq = it.msgSeq
                        mine.msgTime = it.msgTime
                        mine.msgType = it.msgType
                        mine.timCustom = it.timCustom
                        mine.second = it.second
                        mine.text = it.text
                        mine.toAccount = it.toAccount
                        mine.url = it.url
                        mine.emojiIndex = it.emojiIndex
                        mine.emojiName = it.emojiName
                        mine.height = it.height
                        mine.width = it.width
                        mine.thumbWidth = it.thumbWidth
                        mine.thumbHeight = it.thumbHeight
                        mine.thumbUrl = it.thumbUrl
                        showList.add(mine)
                    }else{
                        val other = ChatOtherBean()
                        other._id = it._id
                        other.callbackCommand = it.callbackCommand
                        other.fromAccount = it.fromAccount
                        other.avatarUrl = it.avatarUrl
                        other.friendName = it.friendName
                        other.msgKey = it.msgKey
                        other.msgRandom = it.msgRandom
                        other.msgSeq = it.msgSeq
                        other.msgTime = it.msgTime
                        other.msgType = it.msgType
                        other.second = it.second
                        other.text = it.text
                        other.timCustom = it.timCustom
                        other.toAccount = it.toAccount
                        other.url = it.url
                        other.emojiIndex = it.emojiIndex
                        other.emojiName = it.emojiName
                        other.height = it.height
                        other.width = it.width
                        other.thumbWidth = it.thumbWidth
                        other.thumbHeight = it.thumbHeight
                        other.thumbUrl = it.thumbUrl
                        showList.add(other)
                    }
                }
            }
            // The navigator gets the list on the UI thread, together with the server's page count.
            runOnUiThread {
                mNavigator.onChatListLoaded(showList, data.pages)
            }
        }
    }

    /**
     * Fetches messages ordered around msgId using sortType (default 2) and keeps msgId so that the
     * conversion can find the anchor's position.
     */
    fun loadMessagesById(msgId: String? = null, sortType :Int = 2, isSearch: Boolean = false) {
        ApiClient.getInstance().commService.getChatHistorySort(HistoryReq(friendId, _id = msgId, sort = sortType))
                .compose(RxTransformer().transformer<List<ChatEntity>>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<ChatEntity>> {
                    override fun success(d: List<ChatEntity>) {
                        convertHistoryList(d, msgId, sortType, isSearch)
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                        mNavigator.onLoadFailed()
                    }
                })
                )
    }

     /**
      * Same gap-label and mine/other rules as buildChatList, applied to a plain list, plus
      * locating the anchor on the same background thread.
      */
     private fun convertHistoryList(data: List<ChatEntity>, msgId: String?, sortType :Int, isSearch: Boolean) {
         TaskScheduler.getInstance().execute {
             // Stays -1 when data is empty or no entry matches msgId.
             var firstIndex = -1
             val showList = mutableListOf<Any>()
             if (data.isNotEmpty()) {
                 var lastTime = 0L
                 data.forEach {
                     if ((it.msgTime - lastTime) > 300) {
                         val timeStr = DateUtils.formatTime(it.msgTime)
                         showList.add(timeStr)
                     }
                     lastTime = it.msgTime
                     if (it.fromAccount == UserSession.instance.doctorUser?.id) {
                         val mine = ChatMineBean()
                         mine._id = it._id
                         mine.callbackCommand = it.callbackCommand
                         mine.fromAccount = it.fromAccount
                         mine.msgKey = it.msgKey
                         mine.msgRandom = it.msgRandom
                         mine.msgSeq = it.msgSeq
                         mine.msgTime = it.msgTime
                         mine.msgType = it.msgType
                         mine.timCustom = it.timCustom
                         mine.second = it.second
                         mine.text = it.text
                         mine.toAccount = it.toAccount
                         mine.url = it.url
                         mine.avatarUrl = it.avatarUrl
                         mine.friendName = it.friendName
                         mine.emojiIndex = it.emojiIndex
                         mine.emojiName = it.emojiName
                         mine.height = it.height
                         mine.width = it.width
                         mine.thumbWidth = it.thumbWidth
                         mine.thumbHeight = it.thumbHeight
                         mine.thumbUrl = it.thumbUrl
                         showList.add(mine)
                     } else {
                         val other = ChatOtherBean()
                         other._id = it._id
                         other.callbackCommand = it.callbackCommand
                         other.fromAccount = it.fromAccount
                         other.friendName = it.friendName
                         other.avatarUrl = it.avatarUrl
                         other.msgKey = it.msgKey
                         other.msgRandom = it.msgRandom
                         other.msgSeq = it.msgSeq
                         other.msgTime = it.msgTime
                         other.msgType = it.msgType
                         other.timCustom = it.timCustom
                         other.second = it.second
                         other.text = it.text
                         other.toAccount = it.toAccount
                         other.url = it.url
                         other.emojiIndex = it.emojiIndex
                         other.emojiName = it.emojiName
                         other.height = it.height
                         other.width = it.width
                         other.thumbWidth = it.thumbWidth
                         other.thumbHeight = it.thumbHeight
                         other.thumbUrl = it.thumbUrl
                         showList.add(other)
                     }
                 }
                 // The index counts the inserted time strings too. For label, msgA, label, msgB
                 // with msgB matching, firstIndex is 3. Only the first match is used, and a null
                 // msgId matches an entry whose _id is null.
                 showList.firstOrNull { s -> s is ChatEntity && s._id == msgId }?.let {
                     firstIndex = showList.indexOf(it)
                 }
             }
             runOnUiThread {
                 mNavigator.onSortedHistoryLoaded(showList, sortType, firstIndex, isSearch)
             }
         }
    }

    /**
     * Stores the time of the friend's first message for the picker's lower bound. A failure is
     * only logged and leaves the earlier value in place.
     */
    fun loadFirstMsgTime(){
        ApiClient.getInstance().commService.getFirstMsgDateTime(friendId)
            .compose(RxTransformer().transformer())
            .`as`(autoDisposable2())
            .subscribe(Destiny(object :BaseCallBack<Long>{
                override fun success(data: Long) {
                    firstMsgTime = data
                }
                override fun failed(e: String) {
                    Logger.error(e)
                }
            }))
    }

    /**
     * Fetches the user's message page starting from msgId (null for the default page) and converts
     * it, always reporting sort type 1 to the navigator.
     */
    fun loadMessages(msgId: String?=null, isSearch: Boolean = false) {
        ApiClient.getInstance().commService.getUserMsgPage(friendId, msgId)
                .compose(RxTransformer().transformer<List<ChatEntity>>())
                .`as`(autoDisposable2())
                .subscribe(Destiny(object : BaseCallBack<List<ChatEntity>> {
                    override fun success(d: List<ChatEntity>) {
                        convertHistoryList(d, msgId, 1, isSearch)
                    }

                    override fun failed(e: String) {
                        Logger.error(e)
                        mNavigator.onLoadFailed()
                    }

                })
                )
    }

    /**
     * Debounced; opens the search screen in mode 2 for this friend with the current keyword.
     */
    fun onSearchClick(v:View){
        if(ClickDebouncer.isFastClick(v))return
        SearchFragment.startWithUser(context, 2, friendId, keyword)
    }

    fun onPickerClick(v:View){
        if (ClickDebouncer.isFastClick(v)) return
        // During a date search the picker button cancels instead: it clears the flag, tells the
        // view, and reloads the default message page with isSearch true rather than opening the
        // picker.
        if (true == searchActive.get()) {
            searchActive.set(false)
            mNavigator.onSearchCancelled()
            loadMessages(isSearch = true)
        }else{
            initTimePicker()
            timePicker?.show()
        }
    }

    override fun onDetach() {
        // Stops the background scheduler that the conversions run on, before the base class
        // detaches.
        TaskScheduler.getInstance().shutdown()
        super.onDetach()
    }
}
