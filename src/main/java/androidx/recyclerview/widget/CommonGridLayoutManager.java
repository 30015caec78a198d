/*
 * A GridLayoutManager whose vertical scrolling can be turned off once, at construction. The
 * two-argument constructor leaves scrolling on, and canScrollVertically combines the flag with the
 * grid's own answer.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * 网格列表通用的 GridLayoutManager，scrollEnabled 为 false 时列表自身不滚动（拖动排序的网格）
 */
public class CommonGridLayoutManager extends GridLayoutManager {

    private final boolean scrollEnabled;

    public CommonGridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, true);
    }

    public CommonGridLayoutManager(Context context, int spanCount, boolean scrollEnabled) {
        super(context, spanCount);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
