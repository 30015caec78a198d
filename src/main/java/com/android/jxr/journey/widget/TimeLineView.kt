/*
 * Shows `CustomItems` in a `MultiTypeRecyclerView`, with each item drawn by a `TimeLineBinder`
 * that gets this view as its click listener. `initView` reads `rv`, so `findViewById` must run
 * before it. `bindItems` appends items to the list the adapter holds and stores the caller's
 * listener. An item click is forwarded to that listener without its position.
 */
package com.android.jxr.journey.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.CommonLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.MultiTypeRecyclerView
import store.AppStore
import com.android.jxr.R
import com.android.jxr.journey.binder.TimeLineBinder
import com.bean.CustomItems
import com.common.base.BaseFrameLayout2
import app.listener.ItemClickListener

class TimeLineView : BaseFrameLayout2, ItemClickListener {

    private lateinit var mListener: OnItemClickListener

    private lateinit var rv: MultiTypeRecyclerView

    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var mList: ArrayList<Any>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun findViewById(view: View) {
        rv = view.findViewById(R.id.line_recycler_view)!!
    }

    override fun initView() {
        mList = ArrayList(4)
        // MultiTypeAdapter 初始化
        mAdapter = MultiTypeAdapter()
        // Initialising the timeline clears any coordinate left in `AppStore`.
        AppStore.getInstance().coordinate = null
        // MultiTypeAdapter 注册项目的类型和Binder类,一一对应
        mAdapter.register(
            CustomItems::class.java, TimeLineBinder(this)
        )
        // The adapter holds this same list, so items added later appear after
        // `notifyDataSetChanged`.
        mAdapter.items = mList
        rv.setHasFixedSize(true)
        rv.layoutManager = CommonLayoutManager(context)
        rv.adapter = mAdapter

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_time_line
    }

    /**
     * This appends rather than replaces, so a second call adds its items after the first.
     * `journeyCount` becomes the size of the latest array, not the list's total. A null array
     * still stores the listener but leaves the list unchanged.
     */
    fun bindItems(array: List<CustomItems>?, l: OnItemClickListener) {
        mListener = l
        if (array != null) {
            AppStore.getInstance().journeyCount = array.size
            mList.addAll(array)
            mAdapter.notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    /**
     * If `bindItems` has not run, `mListener` is uninitialised, and this throws
     * `UninitializedPropertyAccessException`.
     */
    override fun onItemClick(position: Int) {
        mListener.onItemClick()
    }


}
