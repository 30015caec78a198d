/*
 * Binds one node of a journey timeline. The node icon shows whether the node's value matches the
 * selected value in AppStore. Tapping the icon or the label reports the position and copies that
 * node's x and y into AppStore's shared coordinate, which is created on first use. It then redraws
 * the list.
 */
package com.android.jxr.journey.binder

import com.android.jxr.R
import com.android.jxr.databinding.BinderTimeLineBinding
import com.bean.CoordinateBean
import com.bean.CustomItems
import com.common.base.BaseItemViewBinder
import app.image.ViewUtils
import click.bindClick
import app.listener.ItemClickListener
import store.AppStore

class TimeLineBinder(private val listener: ItemClickListener) :
    BaseItemViewBinder<CustomItems, BinderTimeLineBinding>() {
    override fun onBindItem(
        position: Int,
        layoutPosition: Int,
        d: CustomItems,
        mBind: BinderTimeLineBinding
    ) {

        (if (d.value == AppStore.getInstance().getSelectedValue()) mBind.nodeView.setImageResource(R.drawable.time_line_oval2) else mBind.nodeView.setImageResource(
            R.drawable.time_line_oval1
        ))
        // The connecting line is hidden on the last node
        if (position + 1 != AppStore.getInstance().journeyCount) {
            // For example, with journeyCount 3, positions 0 and 1 show the line and position 2
            // hides it.
            ViewUtils.setVisible(mBind.lineView, true)
        } else {
            ViewUtils.setVisible(mBind.lineView, false)
        }
        mBind.nodeText.text = d.name
        // The icon and the label start the same selection for the position captured here.
        mBind.nodeView.bindClick { selectPoint(position) }
        mBind.nodeText.bindClick { selectPoint(position) }
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_time_line
    }

    override fun getViewType(): Int {
        return 27
    }

    /**
     * p indexes the current node's tripFlowDownFormVos directly. With no current node or list,
     * only the listener call happens.
     */
    private fun selectPoint(p: Int) {
        listener.onItemClick(p)
        AppStore
            .getInstance()
            .getCurrentNode()?.tripFlowDownFormVos?.let {
                val x =it[p].x
                val y = it[p].y
                val currentCoordinate= AppStore
                    .getInstance().coordinate ?: CoordinateBean().also { created ->
                        AppStore.getInstance().coordinate = created
                    }
                currentCoordinate.coordinateX=x
                currentCoordinate.coordinateY=y
                // Redraws every item so each node rebinds against AppStore's current state.
                adapter.notifyDataSetChanged()
            }




    }
}
