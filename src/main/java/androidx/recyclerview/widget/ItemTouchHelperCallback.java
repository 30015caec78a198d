/*
 * Runs drag-to-reorder for a RecyclerView. ItemTouchHelper asks getMovementFlags whether a drag
 * may start and canDropOver whether it may land; onMove shifts the shared items list and tells the
 * adapter; clearView reports one sort event when the drag ends. The moved flag carries state from
 * onMove to clearView, so a drag that never changed the order reports nothing. Long-press dragging
 * and swiping are both off, so a drag starts only through an explicit startDrag call. The items
 * list is held by reference and changed in place, so it must be the same list the adapter shows.
 */
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 拖动排序：交换 items 中的位置并通知 adapter，拖动结束后回调 OnItemSortListener。
 * verticalOnly 只能上下拖动（纵向列表），否则四个方向（网格、横向列表）；
 * dragEnabled 是否可拖动；fixedFirst 第一项固定不动（也不能被别的项替换）
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter<?> adapter;
    private final List<T> items;
    private final boolean verticalOnly;
    private final boolean dragEnabled;
    private final boolean fixedFirst;
    private final OnItemSortListener listener;
    /**
     * Set by every successful onMove and cleared in clearView, so the listener fires once per drag
     * however many slots the item crossed.
     */
    private boolean moved;

    public ItemTouchHelperCallback(RecyclerView.Adapter<?> adapter, List<T> items, boolean verticalOnly,
            boolean dragEnabled, boolean fixedFirst, OnItemSortListener listener) {
        this.adapter = adapter;
        this.items = items;
        this.verticalOnly = verticalOnly;
        this.dragEnabled = dragEnabled;
        this.fixedFirst = fixedFirst;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A disabled callback, or a pinned first row, returns zero flags, so ItemTouchHelper never
        // starts a drag on that holder.
        if (!dragEnabled || (fixedFirst && viewHolder.getAdapterPosition() == 0)) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = verticalOnly ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
            @NonNull RecyclerView.ViewHolder target) {
        return !(fixedFirst && target.getAdapterPosition() == 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION (-1) while the adapter is mid-update; refusing
        // the move here leaves both the list and the adapter untouched.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Adjacent swaps shift every item between the two positions by one, which is the change
        // notifyItemMoved describes. For example, moving from 1 to 3 on [A,B,C,D] swaps (1,2) and
        // then (2,3), giving [A,C,D,B].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 由 OnRecyclerItemClickListener 的长按调用 startDrag
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            moved = false;
            if (listener != null) {
                listener.onItemSort();
            }
        }
    }
}
