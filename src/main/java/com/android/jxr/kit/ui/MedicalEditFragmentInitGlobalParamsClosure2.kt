/*
 * Starts dragging a row with the given ItemTouchHelper on long press, but only while GuideCache
 * reports sorted mode; otherwise long presses do nothing, and plain item clicks are ignored.
 */
package com.android.jxr.kit.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.MultiTypeRecyclerView
import androidx.recyclerview.widget.OnRecyclerItemClickListener
import androidx.recyclerview.widget.RecyclerView
import app.daldanex.GuideCache

class MedicalEditFragmentInitGlobalParamsClosure2(private val touchHelper: ItemTouchHelper, rv: MultiTypeRecyclerView) : OnRecyclerItemClickListener(rv) {

    override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {

    }

    override fun onLongClick(viewHolder: RecyclerView.ViewHolder) {
        var lazyInstance = GuideCache.instance
        if (lazyInstance.isSorted()) { touchHelper.startDrag(viewHolder) }
    }
}
