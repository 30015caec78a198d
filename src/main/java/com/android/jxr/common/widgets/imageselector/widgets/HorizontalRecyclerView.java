/*
 * A horizontal list in which a LinearSnapHelper settles the nearest item at the center. selectItem
 * smooth-scrolls to a position. If the adapter implements SelectionListener, it is told which
 * on-screen holder lost the selection and which gained it.
 */
package com.android.jxr.common.widgets.imageselector.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动、选中项停在中间的列表(拍照模式菜单)
 */
public class HorizontalRecyclerView extends RecyclerView {

    public interface SelectionListener {
        void onSelectionChanged(boolean selected, int oldPosition, RecyclerView.ViewHolder holder, int width);

        View getItemView();
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * -1 means nothing is selected yet, so the first selectItem sends no deselect callback.
     */
    private int selectedPosition = -1;

    public HorizontalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * 滚动到 position 并通知新旧选中项
     */
    public void selectItem(int position) {
        Adapter<?> adapter = getAdapter();
        // A missing adapter or an out-of-range position is ignored and the selection stays
        // unchanged.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        smoothScrollToPosition(position);
        if (adapter instanceof SelectionListener) {
            SelectionListener listener = (SelectionListener) adapter;
            // findViewHolderForAdapterPosition returns null for items not laid out, so off-screen
            // items get no callback. Both calls pass the previous position. Reselecting the same
            // position fires false and then true on the same holder.
            ViewHolder oldHolder = old >= 0 ? findViewHolderForAdapterPosition(old) : null;
            if (oldHolder != null) {
                listener.onSelectionChanged(false, old, oldHolder, oldHolder.itemView.getWidth());
            }
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                listener.onSelectionChanged(true, old, holder, holder.itemView.getWidth());
            }
        }
    }
}
