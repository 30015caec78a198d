/*
 * Wraps a SmartRefreshLayout around a multi-type RecyclerView, with an empty-state text view and
 * an optional skeleton placeholder, and drives page-based loading through a caller-supplied
 * PageLoadListener. findViewById must bind the three views before initView runs, because initView
 * configures refreshLayout and then builds the adapter on recycler. Pull-to-refresh resets
 * mCurPage to 1 and asks the listener for that page. Load-more advances mCurPage up to pages and
 * holds the loading flag until finishLoading or finishLoadingDelayed clears it. Callers fill list
 * directly, since it is the adapter's backing list, and then call notifyDataChanged, which also
 * removes any skeleton.
 */
package com.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.drakeet.multitype.ItemViewBinder
import androidx.recyclerview.widget.LayoutAnimationHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.MultiTypeRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.image.StateViewHelper
import app.image.TaskScheduler
import app.image.ViewUtils
import com.common.base.BaseFrameLayout2
import com.orange.base_library.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obrora.CompatTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RefreshRecyclerView: BaseFrameLayout2 {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recycler: MultiTypeRecyclerView
    private lateinit var emptyView: CompatTextView
    private var adapter:  MultiTypeAdapter? =null
    /**
     * This is the same instance given to adapter.items in initAdapter, so edits here show up after
     * a notify call; being lateinit, reading it before initView throws.
     */
    lateinit var list: ArrayList<Any>
    var mCurPage = 1
    var mSize = 20
    /**
     * Upper bound for mCurPage: with the default 5, load-more requests pages 2 through 5, and any
     * further pull only closes the footer.
     */
    var pages = 5
    /**
     * Set when a load-more request is issued and cleared by the finish methods, so a second
     * onLoadMore while one is pending just closes the footer instead of skipping a page.
     */
    private var loading = false
    private var listener:PageLoadListener?=null
    private var pullRefreshEnabled: Boolean = false
    private var loadingMoreEnabled: Boolean = false
    var mManager: RecyclerView.LayoutManager? = null
    private var skeleton: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun initAdapter(){
        adapter =  MultiTypeAdapter()
        list = arrayListOf()
        recycler.setHasFixedSize(true)
        adapter?.items = list
        recycler.adapter = adapter

        recycler.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 300
            // A zero remove duration makes removed rows vanish at once, while adds, changes and
            // moves animate over 300 ms.
            removeDuration = 0
            changeDuration = 300
            moveDuration = 300
        }

    }

    fun addOnScrollListener(addOnScrollListener: PageLoadListener) {
        listener = addOnScrollListener
    }

    fun runLayoutAnimation() {
        val controller = LayoutAnimationHelper.makeLayoutAnimationController(1f)
        recycler.layoutAnimation = controller
        // The layout animation only plays on the next layout pass, so the full notify forces one
        // to run it.
        adapter?.notifyDataSetChanged()
    }

    override fun findViewById(v: View) {
        refreshLayout = v.findViewById(R.id.refreshLayout)
        recycler = v.findViewById(R.id.recycler)
        emptyView = v.findViewById(R.id.empty_view) as CompatTextView
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        mManager = manager
        recycler.layoutManager = manager
    }

    override fun getLayoutResId() = R.layout.recycler_common

    fun smoothScrollToPosition(position: Int) {
        val firstVisiblePos = recycler.getChildLayoutPosition(recycler.getChildAt(0))
        val lastVisiblePos = recycler.getChildLayoutPosition(recycler.getChildAt(recycler.childCount - 1))
        if (position < firstVisiblePos || position > lastVisiblePos) {// 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            recycler.smoothScrollToPosition(position)
        } else {//否则就使用recyclerView.smoothScrollBy来滑动到指定位置
            // With first visible position 10 and target 13, move is 3, and that child's top is its
            // offset from the list's top edge, so scrolling by it lifts the target row to the top.
            val move= position-firstVisiblePos
            val top = recycler.getChildAt(move).top
            recycler.smoothScrollBy(0, top)
        }
    }

    override fun initView() {
        mCurPage = 1
        StateViewHelper.bind(
            StateViewHelper.StateViewConfig(context, 1775818730, 64542698, 8,3, false),
            emptyView)
        // Both gestures start disabled; setLoadingMoreEnabled and setPullRefreshEnabled switch
        // them on and also set the flags checked in the callbacks below.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        refreshLayout.setEnableScrollContentWhenLoaded(true)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The page resets even when refresh is disabled, so the next load-more starts
                // again from page 2.
                mCurPage=1
                if (pullRefreshEnabled) {
                    listener?.onRefresh(mCurPage)
                } else {
                    // Closing the header here keeps the refresh indicator from spinning when no
                    // listener call will follow.
                    finishLoading()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (!loading && loadingMoreEnabled) {
                    // With mCurPage 5 and pages 5, the request is refused and only the footer
                    // closes.
                    if (mCurPage < pages) {
                        mCurPage++
                        loading = true

                        listener?.onLoadMore(mCurPage)
                    } else {
                        finishLoading()
                    }
                } else {
                    finishLoading()
                }
            }
        })
        // Runs last, after recycler has been bound by findViewById.
        initAdapter()
    }

    fun smoothScrollToTop(position: Int) {
        val scroller = LinearTopSmoothScroller(context)
        // LinearTopSmoothScroller snaps the target row to the top edge; with no layout manager
        // set, the safe call skips the scroll.
        scroller.targetPosition = position
        recycler.layoutManager?.startSmoothScroll(scroller)
    }
    fun notifyDataChanged() {
        // Unlike notifyListChanged, this also removes the skeleton, so use it when real data first
        // arrives.
        hideSkeleton()
        adapter?.notifyDataSetChanged()
    }
    fun notifyListChanged() {
        adapter?.notifyDataSetChanged()
    }
    fun finishLoading() {
        hideSkeleton()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        loading = false
    }
    /**
     * This variant leaves the skeleton in place and clears loading at once, even though the header
     * and footer close only after the delay.
     */
    fun finishLoadingDelayed(delayed: Int) {
        refreshLayout.finishRefresh(delayed)
        refreshLayout.finishLoadMore(delayed)
        loading = false
    }

    fun setEmptyMessage(empty: String, visible: Boolean) {
        emptyView.text = empty
        ViewUtils.setVisible(emptyView, visible)
    }

    fun setBackgroundColorRes(bgColor: Int) {
        refreshLayout.setBackgroundColor(bgColor)
    }

    fun setLoadingMoreEnabled(loadingMoreEnabled: Boolean) {
        this.loadingMoreEnabled = loadingMoreEnabled
        this.refreshLayout.setEnableLoadMore(loadingMoreEnabled)
    }

    fun setPullRefreshEnabled(pull: Boolean) {
        this.pullRefreshEnabled = pull
        this.refreshLayout.setEnableRefresh(pull)
        this.refreshLayout.setEnableOverScrollDrag(pull)
    }

    fun setRefreshLayoutBg(res: Int) {
        refreshLayout.setBackgroundResource(res)
        refreshLayout.setPrimaryColors(res)
    }

    /**
     * 数据到来前显示骨架占位：铺几行 layoutRes，列表刷新或加载结束时移除
     */
    fun showSkeleton(layoutRes: Int, hasHeader: Boolean = false, shimmerColor: Int = 0) {
        // Removing any previous skeleton first keeps repeated calls from stacking placeholders.
        hideSkeleton()
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        // shimmerColor is a color resource id; 0 leaves the rows without a background.
        if (shimmerColor != 0) {
            rows.setBackgroundColor(ContextCompat.getColor(context, shimmerColor))
        }
        // This inflates 6 rows by default and 7 with hasHeader; each inflate attaches its row to
        // the vertical container.
        repeat(if (hasHeader) SKELETON_ROWS + 1 else SKELETON_ROWS) {
            LayoutInflater.from(context).inflate(layoutRes, rows, true)
        }
        // Added as an extra child filling this view, so it covers the list until hideSkeleton
        // removes it.
        addView(rows, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        skeleton = rows
    }

    private fun hideSkeleton() {
        skeleton?.let { removeView(it) }
        skeleton = null
    }

    val rv: MultiTypeRecyclerView get() {
        return recycler
    }

    companion object {
        private const val SKELETON_ROWS = 6
    }

    /**
     * onRefresh always receives 1, and onLoadMore receives the already-incremented page.
     */
    interface PageLoadListener{
        fun onRefresh(page:Int)
        fun onLoadMore(page:Int)
    }

    class LinearTopSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    fun <T : Any> registerItemBinder(clazz: Class<T>, binder: ItemViewBinder<T, *>) {
        // adapter is created in initView, so before that the safe call drops the registration
        // silently.
        adapter?.register(clazz, binder)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Shuts down the TaskScheduler singleton, then empties the backing list and notifies so
        // the adapter matches the empty list.
        TaskScheduler.getInstance().shutdown()
        list.clear()
        adapter?.notifyDataSetChanged()
    }


}
