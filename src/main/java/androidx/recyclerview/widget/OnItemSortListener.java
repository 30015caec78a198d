/*
 * Callback fired once, after a drag that changed the item order has ended.
 */
package androidx.recyclerview.widget;

/**
 * 拖动排序结束
 */
public interface OnItemSortListener {
    void onItemSort();
}
