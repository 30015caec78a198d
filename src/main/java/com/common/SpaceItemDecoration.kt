/*
 * Adds a fixed gap between list items. The dp value is converted to pixels once, and the gap goes
 * on the left or top edge so the first column or row stays flush.
 */
package com.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表条目间距（dp）：orientation 为 0 时是同一行相邻条目的横向间距，为 1 时是相邻两行的纵向间距；
 * spanCount 为网格的列数（不传时取 GridLayoutManager 的列数）
 */
class SpaceItemDecoration @JvmOverloads constructor(
    context: Context?,
    private val orientation: Int,
    space: Int,
    private val spanCount: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Rounded to the nearest pixel, so 10dp at density 2.75 gives 28px; a null context uses
     * density 1.
     */
    private val spacePx = ((context?.resources?.displayMetrics?.density ?: 1f) * space + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val span = if (spanCount > 0) spanCount else manager.spanCount
            if (orientation == 0) {
                // Every item outside the first column gets the gap. With 3 columns, positions 1,
                // 2, 4 and 5 get it but 0 and 3 do not. This assumes each item takes one span.
                if (position % span != 0) {
                    outRect.left = spacePx
                }
            } else if (position >= span) {
                outRect.top = spacePx
            }
        } else if (position > 0) {
            if (orientation == 0) {
                outRect.left = spacePx
            } else {
                outRect.top = spacePx
            }
        }
    }
}
