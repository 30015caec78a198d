/*
 * A RecyclerView subclass whose only addition is moveToPosition. That method jumps without
 * animation so that the given position sits flush with the list's start edge.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 列表控件：MultiTypeAdapter 的载体
 */
public class MultiTypeRecyclerView extends RecyclerView {

    public MultiTypeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MultiTypeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTypeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 滚动到 position，使其显示在列表开头
     */
    public void moveToPosition(LinearLayoutManager manager, int position) {
        // A null manager or a negative position is ignored, so callers can pass -1 without
        // checking it first.
        if (manager != null && position >= 0) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
}
