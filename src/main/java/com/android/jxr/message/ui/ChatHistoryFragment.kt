/*
 * Shows the chat history with one user in a pull-to-refresh list, using the user name, user id,
 * starting message id and type that start packs into the arguments. initData asks ChatHistoryVM
 * for the first page, and the VM answers through the navigator callbacks, which replace, append to
 * or prepend to the list. Pull-to-refresh pages from the id of the first message item. For type 1,
 * load-more also pages from the last item's id, so the list grows in both directions around a
 * given message. An OnHistoryEvent on RxBus closes the screen, and onDestroy disposes that
 * subscription.
 */
package com.android.jxr.message.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.CommonLayoutManager
import event.RxBus
import app.result.IMessage
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.databinding.FragmentCharHistoryBinding
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageListAdapter
import com.android.jxr.message.binder.ChatMineBinder
import com.android.jxr.message.binder.ChatOtherBinder
import com.android.jxr.message.binder.ChatTimeBinder
import com.android.jxr.message.vm.ChatHistoryVM
import com.bean.ChatMineBean
import com.bean.ChatOtherBean
import com.common.RefreshRecyclerView
import com.event.OnHistoryEvent
import click.bindClick
import app.navigation.Navigator
import io.reactivex.disposables.Disposable
import app.image.Logger
import app.image.StyledText

class ChatHistoryFragment : BaseCommonFragment<FragmentCharHistoryBinding, ChatHistoryVM>(),
    ChatHistoryVM.ChatHistoryNavigator {
    private var adapter: MessageListAdapter? = null
    private var userName: String = ""
    private var userId: String = ""
    private var lastMessageId: String = ""
    private var chatType = 0
    private lateinit var eventBus: Disposable

    override fun readArguments() {
        val bundle : Bundle? = arguments
        // The !! operators throw if the fragment has no arguments. getString with a default turns
        // a missing or null value into "", so a null userName from start becomes an empty string.
        userName = bundle?.getString("userName","")!!
        userId = bundle?.getString("userId","")!!
        lastMessageId = bundle?.getString("_id","")!!
        // getInt returns 0 when the key is missing, which selects the non-type-1 paging path.
        chatType = bundle?.getInt("type")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_char_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.c_f5f5f5)
    }

    override fun createViewModel(): ChatHistoryVM {
        return ChatHistoryVM(context, this)
    }

    override fun initView() {
        val title : String = String.format(getStringRes(R.string.chat_history), userName)
        StyledText.highlightWords(binding.titleText, title, 12, 4, title.length, R.color.c_999999, -1)
        binding.backIcon.bindClick {
            close()
        }
        val refreshView = binding.recyclerView
        refreshView.setRefreshLayoutBg(R.color.c_f5f5f5)
        refreshView.setPullRefreshEnabled(true)
        // Only type 1 can load forward from a message id; every other type pages only through
        // pull-to-refresh.
        refreshView.setLoadingMoreEnabled(if (chatType == 1) true else false)
        // The list holds three item kinds: the other user's messages, the user's own messages, and
        // String items that ChatTimeBinder renders as time separators.
        refreshView.registerItemBinder(ChatOtherBean::class.java, ChatOtherBinder())
        refreshView.registerItemBinder(ChatMineBean::class.java, ChatMineBinder())
        refreshView.registerItemBinder(String::class.java, ChatTimeBinder())
        refreshView.addOnScrollListener(object : RefreshRecyclerView.PageLoadListener {
            override fun onLoadMore(curPage: Int) {

                // While a search is active, paging is suppressed and finishLoading only stops the
                // loading indicator.
                if (viewModel.searchActive.get() == true) {
                    refreshView.finishLoading()
                    return
                }
                if (chatType == 1) {
                    val item: Any = refreshView.list[refreshView.list.size - 1]

                    // If the last item is a time separator, lastMessageId keeps its previous value
                    // and paging repeats from that id.
                    if (item !is String) {
                        (item as? ChatOtherBean)?._id?.let {
                            lastMessageId = it
                        }
                        (item as? ChatMineBean)?._id?.let {
                            lastMessageId = it
                        }
                    }
                    // This call passes 0 and refresh passes 1. onSortedHistoryLoaded prepends when
                    // its sort is 1 and appends otherwise.
                    viewModel.loadMessagesById(lastMessageId, 0)
                }
            }

            override fun onRefresh(curPage: Int) {
                if (viewModel.searchActive.get() == true) {
                    refreshView.finishLoading()
                    return
                }

                // With fewer than two items there may be no message to page from, for example a
                // lone time separator.
                if (refreshView.list.size < 2) {
                    refreshView.finishLoading()
                    return
                }
                // A leading time separator is skipped. For example, ["10:00", msgA, ...] pages
                // from msgA's id.
                val item: Any = if (refreshView.list[0] is String) {
                    refreshView.list[1]
                } else {
                    refreshView.list[0]
                }
                (item as? ChatOtherBean)?._id?.let {
                    lastMessageId = it
                }
                (item as? ChatMineBean)?._id?.let {
                    lastMessageId = it
                }
                if (chatType == 1) {
                    viewModel.loadMessagesById(lastMessageId, 1)
                } else {
                    viewModel.loadMessages(lastMessageId)
                }
            }
        })
        refreshView.setLayoutManager(CommonLayoutManager(context))
        subscribeEvents()
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initData() {
        viewModel.friendId = userId
        viewModel.keyword = userName
        // Requests the first message time before loading the first page of messages.
        viewModel.loadFirstMsgTime()
        if (chatType == 1) {
            // The first load passes isSearch = true. Later loads from paging rely on the VM's
            // default for that parameter.
            viewModel.loadMessagesById(lastMessageId, isSearch = true)
        } else {
            viewModel.loadMessages(isSearch = true)
        }
    }

    fun showMessages(msg: List<IMessage>, cur: Int) {
        adapter?.addMessages(cur,msg)
    }

    override fun getVariableId(): Int {
        return 4
    }

    @SuppressLint("AutoDispose")
    private fun subscribeEvents() {
        // eventBus is assigned only here, so onDestroy relies on initView having run first.
        eventBus = RxBus.instance.toObservable(OnHistoryEvent::class.java)
            .subscribe {
                close()
            }
    }

    /**
     * With sort 1 the batch goes in front, otherwise at the end. For example, 20 older items
     * prepended to 30 give 50 items with the old first item at index 20. When scrollBottom is set,
     * a position of -1 scrolls to the end of the list; any other value scrolls to that position.
     */
    override fun onSortedHistoryLoaded(lists: List<Any>, sort: Int, position: Int, scrollBottom: Boolean) {
        val refreshView = binding.recyclerView
        refreshView.finishLoading()
        if (lists.isNotEmpty()) {
            if (sort == 1) {
                refreshView.list.addAll(0, lists)
            } else {
                refreshView.list.addAll(lists)
            }
            refreshView.notifyDataChanged()
            if (scrollBottom) {
                Logger.errorWithTag(tagName, "size:${refreshView.list.size}、position:$position")
                if (position == -1) {
                    refreshView.smoothScrollToPosition(refreshView.list.size)
                } else {
                    refreshView.smoothScrollToTop(position)
                }
            }
        }
    }

    /**
     * Page 1 clears the list before adding, so a first page replaces the current content and later
     * pages append. An empty result clears the list on any page.
     */
    override fun onChatListLoaded(lists: List<Any>, pages: Int) {
        val recyclerView = binding.recyclerView
        recyclerView?.let {
            recyclerView.finishLoading()
            if (lists.isNotEmpty()) {
                if (recyclerView.mCurPage == 1) {
                    recyclerView.list.clear()
                }
                recyclerView.list.addAll(lists)
                recyclerView.notifyDataChanged()
            } else {
                recyclerView.list.clear()
                recyclerView.notifyDataChanged()
            }
        }
    }

    override fun onLoadFailed() {
        binding.recyclerView.finishLoading()
    }
    override fun onDestroy() {
        super.onDestroy()
        RxBus.instance.disposeOne(eventBus)
    }

    companion object {
        /**
         * messageId defaults to "" and type defaults to 0, so callers that pass neither get the
         * plain history mode.
         */
        fun start(context: Context?, userName: String?, userId: String?, messageId: String? ="", type: Int = 0) {
            val bundle = Bundle()
            bundle.putString("userName",userName)
            bundle.putString("userId",userId)
            bundle.putString("_id",messageId)
            bundle.putInt("type",type)
            Navigator.navigate(context, ChatHistoryFragment::class.java, bundle)
        }
    }

    /**
     * Drops all loaded items when the VM reports that the search was cancelled.
     */
    override fun onSearchCancelled() {
        binding.recyclerView?.list?.clear()
    }
}
