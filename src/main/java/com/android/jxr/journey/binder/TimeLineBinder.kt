package com.android.jxr.journey.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderTimeLineBinding
import com.bean.CoordinateBean
import com.bean.CustomItems
import com.common.base.BaseItemViewBinder
import com.utils.ViewUtil
import helper.onClick
import listener.TimeLineListener
import store.AppStore

class TimeLineBinder(private val listener: TimeLineListener) :
    BaseItemViewBinder<CustomItems, BinderTimeLineBinding>() {
    override fun bindView(
        position: Int,
        layoutPosition: Int,
        d: CustomItems,
        mBind: BinderTimeLineBinding
    ) {

        (if (d.value == AppStore.getInstance().getSelectedValue()) mBind.nodeView.setImageResource(R.drawable.time_line_oval2) else mBind.nodeView.setImageResource(
            R.drawable.time_line_oval1
        ))
        // The connecting line is hidden on the last node
        if (position + 1 != AppStore.getInstance().pointCount) {
            ViewUtil.setVisible(mBind.lineView, true)
        } else {
            ViewUtil.setVisible(mBind.lineView, false)
        }
        mBind.nodeView.onClick { selectPoint(position) }
        mBind.nodeText.onClick { selectPoint(position) }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_time_line
    }

    override fun getItemViewType(): Int {
        return 27
    }

    private fun selectPoint(p: Int) {
        listener.onNodeClick(p)
        AppStore
            .getInstance()
            .getTripInfo().tripFlowDownFormVos?.let {
                val x =it[p].x
                val y = it[p].y
                val currentCoordinate= AppStore
                    .getInstance().coordinate ?: CoordinateBean().also { created ->
                        AppStore.getInstance().coordinate = created
                    }
                currentCoordinate.coordinateX=x
                currentCoordinate.coordinateY=y
                adapter.notifyDataSetChanged()
            }




    }
}
